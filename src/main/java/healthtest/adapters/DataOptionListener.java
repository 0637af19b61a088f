package healthtest.adapters;

import android.view.View;

import app.data.model.HeaderTestData;

/**
 * Click listener shared by several buttons; {@code kind} selects which callback
 * of the data's listener is run.
 */
public final class DataOptionListener implements View.OnClickListener {
    public final int kind;
    public final HeaderTestData data;

    public DataOptionListener(HeaderTestData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 run the secondary callback; kind 1 and every other value run the primary
        // one, so adding a new kind needs its own case.
        switch (kind) {
            case 0:
                data.getListener().onRetry();
                return;
            case 1:
                data.getListener().onBack();
                return;
            case 2:
                data.getListener().onRetry();
                return;
            default:
                data.getListener().onBack();
                return;
        }
    }
}
