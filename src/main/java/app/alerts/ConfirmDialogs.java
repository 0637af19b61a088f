package app.alerts;

import android.content.Context;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;

import app.dialog.ResultScreenFragment;

/**
 * The confirmation asked before a new routine replaces the one in progress (self-training lists):
 * the main button runs onAccept, the other one only closes the dialog.
 */
public final class ConfirmDialogs {

    private ConfirmDialogs() {
    }

    public static ResultScreenFragment create(Context context, ResultScreenFragment.ActionCallback onAccept) {
        ResultData resultData = new ResultData();
        resultData.setTitle(context.getString(R.string.txt_warning));
        resultData.setText1(context.getString(R.string.txt_confirm_routine_change));
        resultData.setTextButton1(context.getString(R.string.txt_assign_routine));
        resultData.setTextButton2(context.getString(R.string.txt_change_profile_cancel));
        resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
        resultData.setLevel(LevelResultScreen.WARNING);
        resultData.setListener1(onAccept);
        ResultScreenFragment dialog = new ResultScreenFragment();
        dialog.setResultData(resultData);
        return dialog;
    }
}
