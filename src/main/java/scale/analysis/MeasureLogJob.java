/*
 * Runnable that acts only if the analyzer has a listener at run time: it logs the ScaleResult's
 * string form and then delivers the result to onMeasure. With no listener, nothing is logged or
 * called.
 */
package scale.analysis;

import logging.AppLog;
import model.ScaleResult;

/**
 * 记录测量日志 + 回调
 */
public final class MeasureLogJob implements Runnable {
    public final ScaleAnalyzer analyzer;
    public final ScaleResult result;

    public MeasureLogJob(ScaleAnalyzer analyzer, ScaleResult result) {
        this.analyzer = analyzer;
        this.result = result;
    }

    @Override
    public final void run() {
        if (analyzer.listener != null) {
            AppLog.log("ScaleBytesAnalysis", new StringBuilder("----接收到了B16测量数据：").append(result).toString());
            analyzer.listener.onMeasure(result);
        }
    }
}
