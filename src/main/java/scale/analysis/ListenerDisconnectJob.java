/*
 * Runnable that, when run, reads the analyzer's current listener and calls onDisconnect on it,
 * skipping the call when no listener is set.
 */
package scale.analysis;

import callback.ScaleListener;

/**
 * 通知回调
 */
public final class ListenerDisconnectJob implements Runnable {
    public final ScaleAnalyzer analyzer;

    public ListenerDisconnectJob(ScaleAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onDisconnect();
        }
    }
}
