package induction;

import android.view.View;

/**
 * Set on the induction assistant snackbar's background so a tap on it does nothing and does not
 * reach the list behind it.
 */
public final class SnackbarBackgroundClickListener implements View.OnClickListener {
    public static final SnackbarBackgroundClickListener INSTANCE = new SnackbarBackgroundClickListener();

    @Override
    public final void onClick(View view) {
    }
}
