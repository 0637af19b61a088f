package callback;

import model.ScaleRecord;
import model.ScaleResult;

/**
 * Told what the scale's packet parser (scale.analysis.ScaleAnalyzer) reads: the steps of a weighing,
 * its body-fat result and the records the scale kept. Each but the reading is ignored unless overridden.
 */
public interface ScaleListener {
    default void onStart() {
    }

    default void onCall() {
    }

    default void onCancel() {
    }

    default void onDisconnect() {
    }

    default void onHeart() {
    }

    default void onTime(long time) {
    }

    default void onFat(ScaleResult result) {
    }

    void onMeasure(ScaleResult result);

    default void onRecord(ScaleRecord record) {
    }
}
