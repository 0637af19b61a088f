package healthtest.adapters;

import android.view.View;

import app.data.model.TabHeaderTestData;

/**
 * Click listener shared by several buttons; {@code kind} selects which callback
 * of the header's listener is run.
 */
public final class HeaderOptionListener implements View.OnClickListener {
    public final int kind;
    public final TabHeaderTestData headerTestData;

    public HeaderOptionListener(TabHeaderTestData headerTestData, int kind) {
        this.kind = kind;
        this.headerTestData = headerTestData;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 runs the primary callback; kind 0 and every other value run the secondary
        // one.
        switch (kind) {
            case 0:
                headerTestData.getListener().onRetry();
                return;
            case 1:
                headerTestData.getListener().onBack();
                return;
            default:
                headerTestData.getListener().onRetry();
                return;
        }
    }
}
