package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A {@link Handler} bound to the {@link Looper} passed in, optionally delivering messages to a
 * {@link Handler.Callback}.
 */
public class LooperHandler extends Handler {

    /**
     * Uses the provided {@link Looper} and hands messages to the given callback.
     *
     * @param looper The looper to run on.
     * @param callback The callback interface in which to handle messages.
     */
    public LooperHandler(Looper looper, Callback callback) {
        // Messages go to the callback first; this handler's own handleMessage runs only when the
        // callback returns false.
        super(looper, callback);
    }

    /**
     * Uses the provided {@link Looper} instead of the default one.
     *
     * @param looper The looper to run on.
     */
    public LooperHandler(Looper looper) {
        // Without a callback, every message goes to handleMessage.
        super(looper);
    }
}
