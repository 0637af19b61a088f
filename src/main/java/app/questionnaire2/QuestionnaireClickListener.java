/*
 * Handles the questionnaire fragment's buttons, with classId 0 sending the form and any other
 * value moving the pager forward. Sending first hides the bottom button row with a slide-down
 * animation. It then shows the frame layout and hides the constraint layout inside the pager
 * content, and finally asks the view model to send the form for the selected questionnaire's id.
 * The matching back action is case 0 of FragmentClickListener, which moves the same pager one page
 * back.
 */
package app.questionnaire2;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.proyecto.fitnessone.R;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;

import questionnairebinding.QuestionnaireBinding;
import formbinding.FormPagerBinding;
import app.questionnaires.viewmodel.QuestionnaireFormViewModel;
import app.questionnaires.viewmodel.SaveFormCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireClickListener implements View.OnClickListener {
    /**
     * 0 selects sending; negatives and every other value move forward.
     */
    public final int classId;
    public final QuestionnaireFragment this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                QuestionnaireFragment fragment = this.this$0;
                int defaultValue = QuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                QuestionnaireBinding questionnaireBinding = fragment.binding;
                // The binding is re-read and null-checked before each view change. If it is null
                // at a later step, the call throws after the earlier view changes have already
                // run, and the form is not sent.
                if (questionnaireBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout layoutButtons = (LinearLayout) questionnaireBinding.layoutButtons;
                Intrinsics.checkNotNullExpressionValue(layoutButtons, "binding.layoutButtons");
                layoutButtons.startAnimation(AnimationUtils.loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_down));
                // 8 is View.GONE. The row is hidden right after the animation starts, without
                // waiting for it to end.
                layoutButtons.setVisibility(8);
                QuestionnaireBinding questionnaireBinding2 = fragment.binding;
                if (questionnaireBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) ((FormPagerBinding) questionnaireBinding2.content).frameLayout).setVisibility(0);
                QuestionnaireBinding questionnaireBinding3 = fragment.binding;
                if (questionnaireBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) ((FormPagerBinding) questionnaireBinding3.content).constraintLayout).setVisibility(8);
                QuestionnaireFormViewModel viewModel = fragment.getViewModel();
                // The id comes from the navigation arguments' selected questionnaire, not from the
                // current pager page.
                int idQuestionnaire = fragment.getQuestionnaireArgs().getQuestionnaireSelected().getIdQuestionnaire();
                viewModel.sendForm(idQuestionnaire);
                break;
            default:
                QuestionnaireFragment questionnaireFragment = this.this$0;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                QuestionnaireBinding questionnaireBinding4 = questionnaireFragment.binding;
                if (questionnaireBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager2 = (ViewPager2) ((FormPagerBinding) questionnaireBinding4.content).viewPager;
                // Moves one page forward with smooth scrolling. Past the last page, ViewPager2
                // clamps to the last item, so the tap does nothing there.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                break;
        }
    }

    public QuestionnaireClickListener(QuestionnaireFragment questionnaireFragment, int classId) {
        this.classId = classId;
        this.this$0 = questionnaireFragment;
    }
}
