/*
 * A single click handler serves many owners: fragments, dialogs, list view holders and callback
 * interfaces. classId picks the branch and this$0 holds the object that branch casts to. Cases 0
 * to 14 each have their own branch, and any other value falls to the plans-and-credits branch, so
 * the classId and object passed at construction must match or the cast throws. The actions range
 * from paging the questionnaire back, confirming account deletion and going back, to toggling shop
 * subfilters, resetting shop and exercise filters, validating or cancelling a workout exercise,
 * and opening the payments web view.
 */
package app.questionnaire2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.PrivacyPolicyFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;

import formbinding.FormPagerBinding;
import app.binding2.CardLayoutBinding;
import questionnairebinding.QuestionnaireBinding;
import app.settings.DeleteAccountClickListener;
import app.dialog.ResultScreenFragment;
import app.shop.dialogs.OrderByShopDialog;
import app.format.LoadingUtil;
import app.format.ResultState;
import app.booking.view.FragmentWaitingListOptionsBinding;
import app.training.adapter.ActivityFilterHolder;
import app.training.adapter.ExerciseViewHolder;
import binding.FragmentSessionsTrainingBinding;
import app.training.series.SerieInfoHolder;
import app.wallet.ui.PlansCreditsFragment;
import schedule.dialog.WaitingListOptionsDialog;
import shop.ui.CategorySelectedProperties;
import shop.ui.CategoryViewHolder;
import shop.ui.ShopSearchViewHolder;
import ui.exercise.ExerciseDialogs;
import view.animation.HideOnAnimationEnd;
import workout.navigation.WorkoutSetListener;
import workout.viewmodel.WorkoutDetailsViewModel;
import training.listeners.ExerciseListener;
import training.listeners.SerieEditListener;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 14, including negatives, run the default
     * branch.
     */
    public final int classId;
    /**
     * Typed as Object because the branches need different types; each branch casts it before use.
     */
    public final Object this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.this$0;
                int questionnaireDefault = QuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                QuestionnaireBinding questionnaireBinding = questionnaireFragment.binding;
                if (questionnaireBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager2 = (ViewPager2) ((FormPagerBinding) questionnaireBinding.content).viewPager;
                // Moves one page back with smooth scrolling. On page 0 the target is -1, which
                // ViewPager2 clamps to the first page, so the tap has no visible effect. The
                // forward counterpart is in QuestionnaireClickListener.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                break;
            case 1:
                DeleteAccountSettingsFragment deleteAccountFragment = (DeleteAccountSettingsFragment) this.this$0;
                int deleteAccountDefault = DeleteAccountSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                String title = deleteAccountFragment.getString(R.string.txt_warning);
                String subtitle = deleteAccountFragment.getString(R.string.btn_txt_delete_account);
                String confirmText = deleteAccountFragment.getString(R.string.txt_delete_account_confirm);
                String yesText = deleteAccountFragment.getString(R.string.btn_txt_yes);
                String noText = deleteAccountFragment.getString(R.string.btn_txt_no);
                // Builds the data for a two-button warning screen from five localized strings:
                // title, subtitle, confirm text, and yes and no labels.
                ResultData resultData = new ResultData();
                resultData.setTitle(title);
                resultData.setSubtitle(subtitle);
                resultData.setText1(confirmText);
                resultData.setTextButton1(yesText);
                resultData.setTextButton2(noText);
                resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                resultData.setLevel(LevelResultScreen.WARNING);
                // Only the first button, labelled yes, gets a listener here: a
                // DeleteAccountClickListener built on this fragment.
                resultData.setListener1(new DeleteAccountClickListener(deleteAccountFragment));
                ResultScreenFragment resultScreenFragment = new ResultScreenFragment();
                resultScreenFragment.setResultData(resultData);
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment, under the tag QUESTION_DELETE_ACCOUNT.
                resultScreenFragment.show(deleteAccountFragment.getChildFragmentManager(), "QUESTION_DELETE_ACCOUNT");
                break;
            case 2:
                PrivacyPolicyFragment privacyFragment = (PrivacyPolicyFragment) this.this$0;
                Intrinsics.checkNotNullParameter(privacyFragment, "this$0");
                ComponentActivity activity = privacyFragment.getActivity();
                // If the fragment has no activity, nothing happens; cases 8 and 9 follow the same
                // pattern.
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            case 3:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
                // 8 is View.GONE. A hidden subfilter list opens with the open-card animation and
                // the arrow rotates right. Any other visibility runs the close path and the arrow
                // rotates left.
                if (((LinearLayout) categoryHolder.getBinding().getSubfilterContainer()).getVisibility() == 8) {
                    LinearLayout subfilterLayout = (LinearLayout) categoryHolder.getBinding().getSubfilterContainer();
                    Intrinsics.checkNotNullExpressionValue(subfilterLayout, "binding.contentSubfilterShopCategory");
                    subfilterLayout.startAnimation(AnimationUtils.loadAnimation(subfilterLayout.getContext(), R.anim.anim_translate_open_card));
                    // Made visible right after the open animation starts, so the layout is not
                    // GONE while the animation plays.
                    subfilterLayout.setVisibility(0);
                    AppCompatImageView arrowIcon = (AppCompatImageView) categoryHolder.getBinding().getArrowView();
                    Intrinsics.checkNotNullExpressionValue(arrowIcon, "binding.ivItemIntakeArrow");
                    arrowIcon.startAnimation(AnimationUtils.loadAnimation(arrowIcon.getContext(), R.anim.anim_rotate_right));
                } else {
                    LinearLayout subfilterLayout = (LinearLayout) categoryHolder.getBinding().getSubfilterContainer();
                    Intrinsics.checkNotNullExpressionValue(subfilterLayout, "binding.contentSubfilterShopCategory");
                    Animation closeAnimation = AnimationUtils.loadAnimation(subfilterLayout.getContext(), R.anim.anim_translate_close_card);
                    // The close path does not change visibility itself; the layout is handed to
                    // HideOnAnimationEnd as the animation listener. A second tap before that runs
                    // still finds the layout not GONE and runs the close path again.
                    closeAnimation.setAnimationListener(new HideOnAnimationEnd(subfilterLayout));
                    subfilterLayout.startAnimation(closeAnimation);
                    AppCompatImageView arrowIcon = (AppCompatImageView) categoryHolder.getBinding().getArrowView();
                    Intrinsics.checkNotNullExpressionValue(arrowIcon, "binding.ivItemIntakeArrow");
                    arrowIcon.startAnimation(AnimationUtils.loadAnimation(arrowIcon.getContext(), R.anim.anim_rotate_left));
                }
                break;
            case 4:
                ShopSearchViewHolder shopSearchHolder = (ShopSearchViewHolder) this.this$0;
                Intrinsics.checkNotNullParameter(shopSearchHolder, "this$0");
                CategorySelectedProperties categorySelectedProperties = shopSearchHolder.getCategorySelection();
                // Clears both the selected filters and their labels before the views change.
                categorySelectedProperties.setFilters(null);
                categorySelectedProperties.setFiltersLabelsTvList(null);
                // Switches the header back: 0 is View.VISIBLE for the filter-by button and 8 is
                // View.GONE for the selected-filters row.
                shopSearchHolder.getBinding().btnShopFilterBy.getRoot().setVisibility(0);
                shopSearchHolder.getBinding().contentShopFiltersSelected.setVisibility(8);
                // The holder's search state is reset first, then the header delegate is notified,
                // in that order.
                shopSearchHolder.resetSearchState();
                shopSearchHolder.getHeaderDelegate().onFiltersReset();
                break;
            case 5:
                OrderByShopDialog orderDialog = (OrderByShopDialog) this.this$0;
                OrderByShopDialog.Companion companion = OrderByShopDialog.Companion;
                Intrinsics.checkNotNullParameter(orderDialog, "this$0");
                // This button always selects ascending price order, whatever the current state is.
                orderDialog.updateCheckedState(ResultState.BY_PRICE_ASCENDING);
                break;
            case 6:
                WaitingListOptionsDialog waitingListDialog = (WaitingListOptionsDialog) this.this$0;
                Intrinsics.checkNotNullParameter(waitingListDialog, "this$0");
                FragmentWaitingListOptionsBinding fragmentWaitingListOptionsBinding = waitingListDialog.binding;
                if (fragmentWaitingListOptionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FragmentWaitingListOptionsBinding fragmentWaitingListOptionsBinding2 = waitingListDialog.binding;
                if (fragmentWaitingListOptionsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any click here only enables the accept button; this branch never disables it.
                fragmentWaitingListOptionsBinding2.acceptButton.setEnabled(true);
                break;
            case 7:
                TypeRegisterSportActivityFragment sportTypeFragment = (TypeRegisterSportActivityFragment) this.this$0;
                int sportTypeDefault = TypeRegisterSportActivityFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(sportTypeFragment, "this$0");
                Activity registerActivity = sportTypeFragment.getActivity();
                if (registerActivity != null) {
                    // finish() closes the whole hosting activity; the other back branches call
                    // onBackPressed instead.
                    registerActivity.finish();
                    break;
                }
                break;
            case 8:
                AddOrReplaceExerciseDetailFragment exerciseDetailFragment = (AddOrReplaceExerciseDetailFragment) this.this$0;
                int exerciseDetailDefault = AddOrReplaceExerciseDetailFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(exerciseDetailFragment, "this$0");
                ComponentActivity detailActivity = exerciseDetailFragment.getActivity();
                if (detailActivity != null) {
                    detailActivity.onBackPressed();
                    break;
                }
                break;
            case 9:
                HistoricalSessionsFragment historicalFragment = (HistoricalSessionsFragment) this.this$0;
                Intrinsics.checkNotNullParameter(historicalFragment, "this$0");
                ComponentActivity historicalActivity = historicalFragment.getActivity();
                if (historicalActivity != null) {
                    historicalActivity.onBackPressed();
                    break;
                }
                break;
            case 10:
                SessionsTrainingFragment sessionsFragment = (SessionsTrainingFragment) this.this$0;
                Intrinsics.checkNotNullParameter(sessionsFragment, "this$0");
                FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding = sessionsFragment.binding;
                if (fragmentSessionsTrainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View snackbarRoot = ((CardLayoutBinding) fragmentSessionsTrainingBinding.snackbarTrainingProgress).getRoot();
                Intrinsics.checkNotNullExpressionValue(snackbarRoot, "binding.snackbarTrainingProgress.root");
                // The slide-down animation starts and the snackbar is set to GONE at once, without
                // waiting for the animation to end.
                snackbarRoot.startAnimation(AnimationUtils.loadAnimation(snackbarRoot.getContext(), R.anim.anim_bottom_down));
                snackbarRoot.setVisibility(8);
                break;
            case 11:
                WorkoutDetailsFragment workoutFragment = (WorkoutDetailsFragment) this.this$0;
                Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
                int viewId = view.getId();
                // The action depends on which view was clicked, so this listener must be set on
                // the cancel and complete buttons. Clicks from any other id do nothing.
                if (viewId != R.id.btn_canceled) {
                    if (viewId == R.id.btn_completed) {
                        // Completing hides any loading dialog, logs the analytics event, then asks
                        // the view model to validate the exercise taken from the navigation
                        // arguments.
                        LoadingUtil loadingDialog = workoutFragment.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.hide();
                        }
                        FirebaseAnalytics.getInstance(workoutFragment.requireContext()).logEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
                        WorkoutDetailsViewModel viewModel = workoutFragment.getViewModel();
                        Exercise exercise = workoutFragment.getArgs().getExercise();
                        viewModel.validateExercise(exercise);
                    }
                } else {
                    ExerciseDialogs exerciseDialogs = ExerciseDialogs.INSTANCE;
                    Context context = workoutFragment.requireContext();
                    FragmentManager childFragmentManager = workoutFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Cancelling only opens a confirmation dialog; a WorkoutSetListener built on
                    // this fragment is passed as its listener.
                    exerciseDialogs.showCancelExerciseDialog(context, childFragmentManager, new WorkoutSetListener(workoutFragment));
                }
                break;
            case 12:
                // In this case and the next, the held object is a callback interface, not a
                // screen. The click becomes a single call with no arguments.
                SerieEditListener actions = (SerieEditListener) this.this$0;
                int serieDefault = SerieInfoHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(actions, "$actions");
                actions.onSeriesCleared();
                break;
            case 13:
                ExerciseListener exerciseActions = (ExerciseListener) this.this$0;
                int viewType = ExerciseViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(exerciseActions, "$actions");
                exerciseActions.onExerciseCancelled();
                break;
            case 14:
                ActivityFilterHolder filterHolder = (ActivityFilterHolder) this.this$0;
                int filterDefault = ActivityFilterHolder.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(filterHolder, "this$0");
                // Clears the filters, sets the filter type to 6 and selects it through the
                // delegate, then reads the type back from the filter control before updating the
                // subfilter text.
                filterHolder.resetFilters();
                filterHolder.getFilterControl().setFilterType(6);
                filterHolder.selectFilterType(6, filterHolder.getDelegate(), true);
                int filterType = filterHolder.getFilterControl().getFilterType();
                TextView showingExercises = filterHolder.getBindingView().tvShowingExercises;
                Intrinsics.checkNotNullExpressionValue(showingExercises, "bindingView.tvShowingExercises");
                // Passing -1 as the count is forwarded to updateSubFilterText, which decides how to
                // display it.
                filterHolder.updateSubFilterText(filterType, showingExercises, -1);
                break;
            default:
                PlansCreditsFragment plansFragment = (PlansCreditsFragment) this.this$0;
                Intrinsics.checkNotNullParameter(plansFragment, "this$0");
                // Acts only while the fragment has a view; otherwise the click is ignored.
                if (plansFragment.getView() != null) {
                    NavController navController = NavHostFragment.findNavController(plansFragment);
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    // The payments URL is formatted from the token and the center id. The center
                    // id is parsed as an int, so a null or non-numeric value throws
                    // NumberFormatException before any navigation.
                    String paymentsUrl = plansFragment.requireContext().getString(R.string.url_base_payments, plansFragment.getViewModel().getToken().getValue(), Integer.valueOf(Integer.parseInt(plansFragment.getViewModel().getCenterId().getValue())));
                    Intrinsics.checkNotNullExpressionValue(paymentsUrl, "context.getString(\n     \u2026n,\n        centerId\n    )");
                    // The URL goes to the web view destination under the key URL_CUSTOM.
                    bundle.putString("URL_CUSTOM", paymentsUrl);
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // navigate only while the wallet screen is still the current destination
                    if (currentDestination != null && R.id.walletFragment == currentDestination.getId()) {
                        navController.navigate(R.id.nav_to_webview, bundle, null);
                    }
                }
                break;
        }
    }

    public FragmentClickListener(Object obj, int classId) {
        this.classId = classId;
        this.this$0 = obj;
    }
}
