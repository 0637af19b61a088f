/*
 * Runnable that, when run, reads the analyzer's current listener and calls its onCall method,
 * doing nothing if no listener is set.
 */
package scale.analysis;

import callback.ScaleListener;

/**
 * 通知回调
 */
public final class ListenerCallJob implements Runnable {
    public final ScaleAnalyzer analyzer;

    public ListenerCallJob(ScaleAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onCall();
        }
    }
}
