package app.induction.nav;

import android.view.View;

/**
 * Click listener whose two shared instances consume the click without doing anything.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener FIRST = new NoOpClickListener(0);
    public static final NoOpClickListener SECOND = new NoOpClickListener(1);
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * The kind is kept but never read, so FIRST and SECOND behave the same.
     */
    @Override
    public final void onClick(View view) {
        // Both variants deliberately ignore the click
    }
}
