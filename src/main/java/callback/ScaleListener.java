package callback;

import model.ScaleRecord;
import model.ScaleResult;

/**
 * Told what the scale's packet parser (scale.analysis.ScaleAnalyzer) reads: the steps of a weighing,
 * its body-fat result and the records the scale kept.
 */
public interface ScaleListener {
    void onStart();

    void onCall();

    void onCancel();

    void onDisconnect();

    void onHeart();

    void onTime(long time);

    void onFat(ScaleResult result);

    void onMeasure(ScaleResult result);

    void onRecord(ScaleRecord record);
}
