package healthtest.adapters;

import android.view.View;

import app.data.model.HeaderTestData;

/**
 * Click listener shared by several buttons; {@code kind} selects which callback
 * of the data's listener is run.
 */
public final class DataMultiListener implements View.OnClickListener {
    public final int kind;
    public final HeaderTestData data;

    public DataMultiListener(HeaderTestData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 run the primary callback, kind 1 runs the secondary one, and kind 3 or any
        // other value falls through to the secondary one.
        switch (kind) {
            case 0:
                data.getListener().onBack();
                return;
            case 1:
                data.getListener().onRetry();
                return;
            case 2:
                data.getListener().onBack();
                return;
            default:
                data.getListener().onRetry();
                return;
        }
    }
}
