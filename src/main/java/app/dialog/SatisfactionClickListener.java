/*
 * Reports a chosen satisfaction level from a result screen. The listener is built with the
 * ResultData, the Satisfaction it stands for, and the owning fragment. A click passes that
 * satisfaction to the optional satisfaction callback and then dismisses the fragment. The two
 * branches do the same thing, so kind does not change the outcome here.
 */
package app.dialog;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.Satisfaction;

import kotlin.jvm.internal.Intrinsics;

public final class SatisfactionClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultData resultData;
    /**
     * The level reported on click; each listener instance carries a single value, so a separate
     * listener is needed for each level offered.
     */
    public final Satisfaction satisfaction;
    /**
     * The fragment dismissed after the satisfaction has been reported.
     */
    public final ResultScreenFragment owner;

    public SatisfactionClickListener(final ResultData resultData, final Satisfaction satisfaction, final app.dialog.ResultScreenFragment owner, final int kind) {
        this.kind = kind;
        this.resultData = resultData;
        this.satisfaction = satisfaction;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final ResultData resultData = this.resultData;
                final Satisfaction satisfaction = this.satisfaction;
                final ResultScreenFragment resultScreenFragment = this.owner;
                final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                Intrinsics.checkNotNullParameter(resultData, "$resultData");
                // A null satisfaction fails this check before the callback, so the callback never
                // receives null.
                Intrinsics.checkNotNullParameter(satisfaction, "$satisfaction");
                Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                final ResultScreenFragment.SatisfactionCallback satisfactionListener = resultData.getSatisfactionListener();
                if (satisfactionListener != null) {
                    // With no satisfaction callback set, the click only dismisses the screen.
                    satisfactionListener.onSatisfactionSelected(satisfaction);
                }
                resultScreenFragment.dismiss();
            }
            break;
            // Taken for every kind other than 0, and it does exactly what kind 0 does.
            default: {
                final ResultData resultData = this.resultData;
                final Satisfaction satisfaction = this.satisfaction;
                final ResultScreenFragment resultScreenFragment = this.owner;
                final ResultScreenFragment.Companion companion = ResultScreenFragment.Companion;
                Intrinsics.checkNotNullParameter(resultData, "$resultData");
                Intrinsics.checkNotNullParameter(satisfaction, "$satisfaction");
                Intrinsics.checkNotNullParameter(resultScreenFragment, "this$0");
                final ResultScreenFragment.SatisfactionCallback satisfactionListener = resultData.getSatisfactionListener();
                if (satisfactionListener != null) {
                    satisfactionListener.onSatisfactionSelected(satisfaction);
                }
                resultScreenFragment.dismiss();
            }
        }
    }
}
