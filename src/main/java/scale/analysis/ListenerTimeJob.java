/*
 * Runnable holding an analyzer and a long time value; when run it passes that value to the current
 * listener's onTime, skipping the call if none is set.
 */
package scale.analysis;

import callback.ScaleListener;

/**
 * 通知回调
 */
public final class ListenerTimeJob implements Runnable {
    public final ScaleAnalyzer analyzer;
    public final long time;

    public ListenerTimeJob(ScaleAnalyzer analyzer, long time) {
        this.analyzer = analyzer;
        this.time = time;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onTime(time);
        }
    }
}
