package app.heartbeat;

import java.util.concurrent.ThreadFactory;

/* Thread factory that names the threads of the heartbeat executor. */
public final class HeartbeatThreadFactory implements ThreadFactory {
    /**
     * The factory keeps no state, so this one shared instance serves every caller.
     */
    public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread gets the same name, so they cannot be told apart by name.
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
