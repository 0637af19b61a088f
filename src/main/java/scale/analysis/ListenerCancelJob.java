/*
 * Runnable that, when run, reads the analyzer's current listener and calls onCancel on it,
 * skipping the call if the listener is null.
 */
package scale.analysis;

import callback.ScaleListener;

/**
 * 通知回调（取消）
 */
public final class ListenerCancelJob implements Runnable {
    public final ScaleAnalyzer analyzer;

    public ListenerCancelJob(ScaleAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
