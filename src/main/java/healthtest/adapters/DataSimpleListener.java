package healthtest.adapters;

import android.view.View;

import app.data.model.HeaderTestData;

/**
 * Click listener shared by several buttons; every {@code kind} runs the same
 * callback of the data's listener.
 */
public final class DataSimpleListener implements View.OnClickListener {
    public final int kind;
    public final HeaderTestData data;

    public DataSimpleListener(HeaderTestData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the secondary callback, so the value of kind never changes what a
        // click does.
        switch (kind) {
            case 0:
                data.getListener().onRetry();
                return;
            default:
                data.getListener().onRetry();
                return;
        }
    }
}
