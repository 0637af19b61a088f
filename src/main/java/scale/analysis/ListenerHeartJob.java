/*
 * Runnable that, when run, calls onHeart on the analyzer's current listener, and does nothing when
 * no listener is set.
 */
package scale.analysis;

import callback.ScaleListener;

public final class ListenerHeartJob implements Runnable {
    public final ScaleAnalyzer analyzer;

    public ListenerHeartJob(ScaleAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void run() {
        ScaleListener listener = analyzer.listener;
        if (listener != null) {
            listener.onHeart();
        }
    }
}
