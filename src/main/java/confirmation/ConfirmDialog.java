package confirmation;

import android.content.Context;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;

import app.dialog.ResultScreenFragment;

/**
 * Asks the member to confirm the change of training plan when workouts were already done with
 * another routine; the first button runs the given action (the routine is then assigned).
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public static ResultScreenFragment newInstance(Context context, ResultScreenFragment.ActionCallback onConfirm) {
        ResultData resultData = new ResultData();
        resultData.setLevel(LevelResultScreen.WARNING);
        resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
        resultData.setTitle(context.getString(R.string.txt_warning));
        resultData.setSubtitle(context.getString(R.string.txt_change_training_plan));
        resultData.setText1(context.getString(R.string.txt_change_training_plan_explanation));
        resultData.setTextButton1(context.getString(R.string.btn_txt_change_training_plan));
        resultData.setTextButton2(context.getString(R.string.btn_txt_cancel));
        resultData.setListener1(onConfirm);
        ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
        resultScreenFragment.setResultData(resultData);
        return resultScreenFragment;
    }
}
