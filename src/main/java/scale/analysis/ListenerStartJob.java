/*
 * Runnable that, when run, reads the analyzer's current listener and calls onStart on it, skipping
 * the call if none is set.
 */
package scale.analysis;

import callback.ScaleListener;

/**
 * 通知回调（开始）
 */
public final class ListenerStartJob implements Runnable {
    public final ScaleAnalyzer analyzer;

    public ListenerStartJob(ScaleAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onStart();
        }
    }
}
