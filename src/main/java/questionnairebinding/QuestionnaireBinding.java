package questionnairebinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import formbinding.FormPagerBinding;

/**
 * Binding of fragment_questionnaire: the back/next buttons row and the form content. The
 * dispatchers and the page callback read the same views under the other names below (the back
 * button is btn_form_left, the next/save button btn_form_right).
 */
public final class QuestionnaireBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnFormLeft;
    public final Button btnFormRight;
    public final FormPagerBinding contentQuestionnaire;
    public final LinearLayout layoutButtons;
    public final Button buttonBack;
    public final Button buttonNext;
    public final Button btnNext;
    public final FormPagerBinding content;
    public final FormPagerBinding header;
    public final FormPagerBinding pagerLayout;

    public QuestionnaireBinding(ConstraintLayout rootView, Button btnFormLeft, Button btnFormRight,
                                FormPagerBinding contentQuestionnaire, LinearLayout layoutButtons) {
        this.rootView = rootView;
        this.btnFormLeft = btnFormLeft;
        this.btnFormRight = btnFormRight;
        this.contentQuestionnaire = contentQuestionnaire;
        this.layoutButtons = layoutButtons;
        this.buttonBack = btnFormLeft;
        this.buttonNext = btnFormRight;
        this.btnNext = btnFormRight;
        this.content = contentQuestionnaire;
        this.header = contentQuestionnaire;
        this.pagerLayout = contentQuestionnaire;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
