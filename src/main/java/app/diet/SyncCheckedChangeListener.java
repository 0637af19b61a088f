/*
 * Handles the validation switch on an intake row. It shows the row's sync progress bar, then
 * forwards the row position, the new checked state and the same bar to the menu listener's
 * onValidationChanged.
 */
package app.diet;

import android.widget.CompoundButton;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class SyncCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final IntakeMenuListener $listener;
    public final int $position;
    public final ProgressBar $pbSync;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ProgressBar pbSync = this.$pbSync;
        Intrinsics.checkNotNullParameter(pbSync, "$pbSync");
        IntakeMenuListener listener = this.$listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // 0 is View.VISIBLE, so the bar is already showing when the listener receives it.
        pbSync.setVisibility(0);
        listener.onValidationChanged(this.$position, isChecked, pbSync);
    }

    public SyncCheckedChangeListener(ProgressBar progressBar, IntakeMenuListener intakeMenuListener, int position) {
        this.$pbSync = progressBar;
        this.$listener = intakeMenuListener;
        this.$position = position;
    }
}
