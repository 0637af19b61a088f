/*
 * Runnable holding an analyzer and a ScaleResult; when run it reads the listener at that moment
 * and passes the result to onMeasure, or does nothing if it is null.
 */
package scale.analysis;

import model.ScaleResult;
import callback.ScaleListener;

/**
 * 通知回调（测量结果）
 */
public final class ListenerMeasureJob implements Runnable {
    public final ScaleAnalyzer analyzer;
    public final ScaleResult result;

    public ListenerMeasureJob(ScaleAnalyzer analyzer, ScaleResult result) {
        this.analyzer = analyzer;
        this.result = result;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onMeasure(result);
        }
    }
}
