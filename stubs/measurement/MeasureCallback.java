// Stand-in for the Bluetooth scale's SDK, which no registry serves: the device is not rebuilt here.
// Told the steps of a weighing and its result.
package measurement;

import records.ScaleRecord;
import records.ScaleResult;

public interface MeasureCallback {
    void onStart();

    void onTick(long time);

    void onReady();

    void onRecord(ScaleRecord result);

    void onResult(ScaleResult result);

    void onStop();

    void onFinish();

    void onFailure();

    void onMeasured(ScaleResult measureResult);
}
