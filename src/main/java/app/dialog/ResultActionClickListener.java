/*
 * Handles the action buttons of a result screen. The kind picks which optional callback from the
 * shared ResultData is fired, and the owning fragment is dismissed afterwards. Kind 0 fires the
 * add-to-calendar callback's onDone; every other kind fires the second listener's onAction. A null
 * callback is skipped, but the dismiss still happens.
 */
package app.dialog;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

import kotlin.jvm.internal.Intrinsics;

public final class ResultActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the optional callbacks the branches read; it must not be null, or the click throws at
     * the null check.
     */
    public final ResultData resultData;
    /**
     * The fragment dismissed after each click, once its callback has run.
     */
    public final ResultScreenFragment owner;

    /**
     * The owner parameter is written with its fully qualified name, but it is the same
     * ResultScreenFragment type as the field.
     */
    public ResultActionClickListener(final ResultData resultData, final app.dialog.ResultScreenFragment owner, final int kind) {
        this.kind = kind;
        this.resultData = resultData;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                    final ResultData resultData = this.resultData;
                    final ResultScreenFragment resultScreenFragment = this.owner;
                    final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                    Intrinsics.checkNotNullParameter(resultData, "$resultData");
                    Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                    final ResultScreenFragment.SimpleCallback addBookingCalendarListener = resultData.getAddBookingCalendarListener();
                    if (addBookingCalendarListener != null) {
                        addBookingCalendarListener.onDone();
                    }
                    // Dismissing after the callback means the callback runs while the fragment is
                    // still showing.
                    resultScreenFragment.dismiss();
                }
                break;
            default: {
                    final ResultData resultData = this.resultData;
                    final ResultScreenFragment resultScreenFragment = this.owner;
                    final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                    Intrinsics.checkNotNullParameter(resultData, "$resultData");
                    Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                    final ResultScreenFragment.ActionCallback listener2 = resultData.getListener2();
                    if (listener2 != null) {
                        listener2.onAction();
                    }
                    resultScreenFragment.dismiss();
                }
        }
    }
}
