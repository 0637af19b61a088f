package healthtest.adapters;

import android.view.View;

import app.data.model.TabHeaderTestData;

/**
 * Click listener shared by several buttons; every {@code kind} runs the same
 * callback of the header's listener.
 */
public final class HeaderActionListener implements View.OnClickListener {
    public final int kind;
    public final TabHeaderTestData headerTestData;

    public HeaderActionListener(TabHeaderTestData headerTestData, int kind) {
        this.kind = kind;
        this.headerTestData = headerTestData;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the primary callback, so the value of kind never changes what a click
        // does.
        switch (kind) {
            case 0:
                headerTestData.getListener().onBack();
                return;
            default:
                headerTestData.getListener().onBack();
                return;
        }
    }
}
