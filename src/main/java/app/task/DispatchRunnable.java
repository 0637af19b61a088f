package app.task;

import androidx.profileinstaller.ProfileInstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * kind picks which constructor's fields run() reads: 0 for the profile-installer diagnostics
 * callback, 1 for the DRM dispatcher.
 */
public final class DispatchRunnable implements Runnable {
    public final int code;
    public final Object payload;
    public final Object target;
    public final int kind;

    public DispatchRunnable(ProfileInstaller.DiagnosticsCallback target, int code, Object payload) {
        this.kind = 0;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DispatchRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int state) {
        this.kind = 1;
        this.target = dispatcher;
        this.payload = listener;
        // For kind 1 the state goes into code, and payload holds the listener.
        this.code = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ProfileInstaller.DiagnosticsCallback) this.target).onResultReceived(this.code, this.payload);
                return;
            default:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.payload;
                int state = this.code;
                // The deprecated two-argument callback runs before the one that also receives the
                // dispatcher's window index and period id along with the state.
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, state);
                return;
        }
    }
}
