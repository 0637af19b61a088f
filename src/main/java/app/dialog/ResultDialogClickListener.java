package app.dialog;

import android.view.View;

import com.zalnerix.common.entities.uimodel.commons.ResultData;

/**
 * Click handler for the result dialog. The variant picks which listener of resultData is notified
 * before owner.dismiss() runs.
 */
public final class ResultDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final ResultData resultData;
    public final ResultScreenFragment owner;

    public ResultDialogClickListener(ResultData resultData, ResultScreenFragment owner, int variant) {
        this.variant = variant;
        this.resultData = resultData;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0:
                try {
                    // Variant 0 calls the first callback when present. An exception from it or
                    // from dismiss is swallowed, so if the callback throws, dismiss is skipped.
                    ResultScreenFragment.ActionCallback callback = this.resultData.getListener1();
                    if (callback != null) {
                        callback.onAction();
                    }
                    this.owner.dismiss();
                } catch (Exception e) {
                    // failures of the callback or of the dismissal are ignored
                }
                return;
            default:
                // Any other variant reports option 1 to the option listener. Exceptions here
                // propagate.
                ResultScreenFragment.IntCallback optionListener = this.resultData.getListenerOption();
                if (optionListener != null) {
                    optionListener.onValueSelected(1);
                }
                this.owner.dismiss();
                return;
        }
    }
}
