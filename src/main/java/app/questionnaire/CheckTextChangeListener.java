/*
 * Reacts to one option's compound button in a questionnaire form: it recolors and enables or
 * disables that option's input, clears its text when unchecked, then stores the recomputed answers
 * on the host's question and sends a broadcast with a fixed action.
 */
package app.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;

import binding.FormOptionBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.fitnessone.R;

public final class CheckTextChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FormOptionBinding checkBinding;

    public final QuestionnaireAnswerCollector host;
    public final int position;
    public final TextInputEditText resultEditText;
    public final Context context;

    public CheckTextChangeListener( FormOptionBinding checkBinding, QuestionnaireAnswerCollector host, int position, TextInputEditText resultEditText, Context context) {
        this.checkBinding = checkBinding;
        this.host = host;
        this.position = position;
        this.resultEditText = resultEditText;
        this.context = context;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextInputLayout textInputLayout = (TextInputLayout) checkBinding.cardView;
        // The color is resolved with the context of the option view at position, so position must
        // be a valid index into getOptionViews.
        Context viewContext = host.getOptionViews().get(position).getContext();
        int idColorResource = isChecked ? R.color.white : R.color.corporate_text_color;

        // Clearing comes before collectAnswers, so the stored result already sees the emptied
        // field.
        if (!isChecked) {
            resultEditText.setText("");
        }

        textInputLayout.setBoxBackgroundColor(ContextCompat.getColor(viewContext, idColorResource));
        checkBinding.iconView.setEnabled(isChecked);

        host.getQuestion().setResult(host.collectAnswers());
        // The broadcast goes out only after setResult, and it uses the context passed in rather
        // than the view's.
        context.sendBroadcast(new Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"));
    }
}
