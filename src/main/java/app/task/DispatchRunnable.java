package app.task;

/**
 * kind picks which constructor's fields run() reads: 0 for the profile-installer target, 1 for the
 * DRM dispatcher.
 */
public final class DispatchRunnable implements Runnable {
    public final int code;
    public final Object payload;
    public final Object target;
    public final int kind;

    public DispatchRunnable(androidx.profileinstaller.a_2 target, int code, Object payload) {
        this.kind = 0;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DispatchRunnable(com.google.android.exoplayer2.drm.c_2.a_2 dispatcher, com.google.android.exoplayer2.drm.c_2 listener, int state) {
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
                ((androidx.profileinstaller.a_2) this.target).c.a(this.code, this.payload);
                return;
            default:
                com.google.android.exoplayer2.drm.c_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.c_2.a_2) this.target;
                com.google.android.exoplayer2.drm.c_2 listener = (com.google.android.exoplayer2.drm.c_2) this.payload;
                int state = this.code;
                int index = dispatcher.a;
                // l() is called before q(), and q() receives the dispatcher's a and b along with
                // the state.
                listener.l();
                listener.q(dispatcher.a, dispatcher.b, state);
                return;
        }
    }
}
