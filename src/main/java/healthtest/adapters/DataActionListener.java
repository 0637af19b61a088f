package healthtest.adapters;

import android.view.View;

import app.data.model.HeaderTestData;

/**
 * Click listener shared by several buttons; {@code kind} selects which callback
 * of the data's listener is run.
 */
public final class DataActionListener implements View.OnClickListener {
    public final int kind;
    public final HeaderTestData data;

    public DataActionListener(HeaderTestData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                data.getListener().onBack();
                return;
            case 1:
                data.getListener().onRetry();
                return;
            // Kind 0 and every unlisted kind, including negative ones, run the primary callback;
            // only kind 1 runs the secondary one.
            default:
                data.getListener().onBack();
                return;
        }
    }
}
