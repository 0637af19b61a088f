/*
 * Closes a result screen in one of three ways chosen by kind, each firing an optional callback
 * from ResultData before dismissing the owning fragment. Kind 0 fires the close action, kind 1
 * fires the first listener, and any other kind reports option value 2 to the option callback. A
 * missing callback skips the notification but still dismisses.
 */
package app.dialog;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultData resultData;
    /**
     * The fragment dismissed at the end of every branch.
     */
    public final ResultScreenFragment owner;

    public ResultCloseClickListener(final ResultData resultData, final app.dialog.ResultScreenFragment owner, final int kind) {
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
                    // The close action is optional; when it is null the click only dismisses.
                    final ResultScreenFragment.ActionCallback closeAction = resultData.getCloseAction();
                    if (closeAction != null) {
                        closeAction.onAction();
                    }
                    resultScreenFragment.dismiss();
                }
                break;
            case 1: {
                    final ResultData resultData = this.resultData;
                    final ResultScreenFragment resultScreenFragment = this.owner;
                    final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                    Intrinsics.checkNotNullParameter(resultData, "$resultData");
                    Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                    // Behaves the same as kind 0 of ResultListenerClickListener.
                    final ResultScreenFragment.ActionCallback listener1 = resultData.getListener1();
                    if (listener1 != null) {
                        listener1.onAction();
                    }
                    resultScreenFragment.dismiss();
                }
                break;
            default: {
                    final ResultData resultData = this.resultData;
                    final ResultScreenFragment resultScreenFragment = this.owner;
                    final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                    Intrinsics.checkNotNullParameter(resultData, "$resultData");
                    Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                    // The value 2 is fixed for this branch; ResultListenerClickListener reports 0
                    // through the same callback, so the receiver tells the buttons apart by this
                    // number.
                    final ResultScreenFragment.IntCallback listenerOption = resultData.getListenerOption();
                    if (listenerOption != null) {
                        listenerOption.onValueSelected(2);
                    }
                    resultScreenFragment.dismiss();
                }
        }
    }
}
