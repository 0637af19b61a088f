/*
 * Hands out one shared HeartbeatStorage, creating it on the first get.
 */
package app.heartbeat;

import android.content.Context;

import inject.Provider;

public final class HeartbeatProvider implements Provider {
    public final Context context;

    @Override
    public final Object get() {
        Context context = this.context;
        HeartbeatStorage heartbeatStorage;
        // Locking on the class makes the null check and creation atomic, so concurrent callers get
        // the same instance; only the first caller's context is used.
        synchronized (HeartbeatStorage.class) {
            if (HeartbeatStorage.instance == null) {
                HeartbeatStorage.instance = new HeartbeatStorage(context);
            }
            heartbeatStorage = HeartbeatStorage.instance;
        }
        return heartbeatStorage;
    }

    public HeartbeatProvider(Context context) {
        this.context = context;
    }
}
