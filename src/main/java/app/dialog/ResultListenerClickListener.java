/*
 * Handles a result screen button by firing an optional callback from ResultData and then
 * dismissing the owning fragment. Kind 0 calls the first listener's onAction; any other kind
 * reports option value 0 to the option callback. A null callback is skipped without affecting the
 * dismiss.
 */
package app.dialog;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListenerClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultData resultData;
    /**
     * The fragment closed after the callback in both branches.
     */
    public final ResultScreenFragment owner;

    public ResultListenerClickListener(final ResultData resultData, final ResultScreenFragment owner, final int kind) {
        this.kind = kind;
        this.resultData = resultData;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final ResultData resultData = this.resultData;
                final ResultScreenFragment resultScreenFragment = this.owner;
                final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                Intrinsics.checkNotNullParameter(resultData, "$resultData");
                Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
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
                // Reports 0, whereas ResultCloseClickListener's default branch reports 2 through
                // the same callback.
                final ResultScreenFragment.IntCallback listenerOption = resultData.getListenerOption();
                if (listenerOption != null) {
                    listenerOption.onValueSelected(0);
                }
                resultScreenFragment.dismiss();
            }
        }
    }
}
