/*
 * Runnable holding an analyzer and a ScaleRecord; when run it passes that record to the current
 * listener's onRecord, or does nothing if no listener is set.
 */
package scale.analysis;

import model.ScaleRecord;
import callback.ScaleListener;

/**
 * 通知回调（测量记录）
 */
public final class ListenerErrorJob implements Runnable {
    public final ScaleAnalyzer analyzer;
    public final ScaleRecord record;

    public ListenerErrorJob(ScaleAnalyzer analyzer, ScaleRecord record) {
        this.analyzer = analyzer;
        this.record = record;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onRecord(record);
        }
    }
}
