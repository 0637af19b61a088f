package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import component.Lazy;
import inject.Provider;

/* Controller class for managing heart beat information. */
public final class HeartbeatController implements HeartbeatInfo {
    public Provider<HeartbeatStorage> storageProvider;
    public final Set<HeartbeatSource> sources;
    public static final int VERSION =0;

    /* Returns 4 when both the given and the global heartbeat are due, 3 for the global one only, 2 for the given one only, else 1. */
    @Override
    public final int getHeartbeatCode(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Asking for the code also records today's heartbeat, so a second call on the same day for
        // the same key no longer counts it as due.
        boolean z = this.storageProvider.get().recordHeartbeat(str, currentTimeMillis);
        boolean z2;
        HeartbeatStorage storage = this.storageProvider.get();
        synchronized (storage) {
            // "fire-global" is shared by every key, so it is due at most once per calendar day,
            // whichever key asks first.
            z2 = storage.recordHeartbeat("fire-global", currentTimeMillis);
        }
        if (z && z2) {
            return 4;
        }
        if (z2) {
            return 3;
        }
        return z ? 2 : 1;
    }

    public HeartbeatController(Context context, Set<HeartbeatSource> set) {
        // Lazy defers creating the storage until the first get().
        Lazy<HeartbeatStorage> lazy = new Lazy<>(new HeartbeatProvider(context));
        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartbeatThreadFactory.INSTANCE);
        this.storageProvider = lazy;
        this.sources = set;
    }
}
