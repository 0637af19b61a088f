/*
 * Routes a click to one of twenty-four actions chosen by the integer kind fixed at construction,
 * casting the stored target to the type that action expects. Kinds 0 to 22 each have their own
 * case, and any other value, negative ones included, falls to the default branch, which resets an
 * activity filter holder. Most branches read public fields of the target such as navController or
 * binding and throw an uninitialized-property exception while those are still null, so clicks must
 * only arrive after the target has set them. A target that does not match its kind fails with
 * ClassCastException on the first click, not when the dispatcher is built.
 */
package app.callbacks;

import androidx.navigation.NavDestination;

import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.qr.ui.QrActivity;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.settings.ui.TermsOfUseSettingsFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;

import calendarbinding.FragmentRegisterSportActivityInCalendarBinding;
import registerbinding.FragmentTypeRegisterSportActivityBinding;
import kotlin.collections.CollectionsKt;
import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel;
import app.drabetra.DrabeTraFragment;
import app.binding2.ConfirmationDialogBinding;
import app.dialog.InfoDialogFragment;
import workout.viewmodel.AddExerciseJob;
import app.ui.binding2.ExerciseDetailScreenBinding;
import workout.viewmodel.AddOrReplaceExerciseDetailViewModel;
import workout.viewmodel.ReplaceExerciseJob;
import app.questionnaire2.InductionConfirmListener;
import app.shop.dialogs.FilterInCategoryDialog;
import app.shop.dialogs.OrderByShopDialog;
import app.shop.navigation.MainShopNavCallback;
import shop.ui.CategorySelectedProperties;
import shop.ui.ShopSearchViewHolder;
import app.format.ResultState;
import app.training.adapter.ActivityFilterHolder;
import app.ui.binding2.AddOrReplaceSportActivityBinding;
import training.listeners.ExerciseEditListener;
import training.listeners.ExerciseListener;
import training.listeners.SerieListener;

/**
 * Lambda-replacement click routers for profile, questionnaire, shop, calendar, self-training, and filter dialogs.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it never changes, so one instance always performs the same
     * action.
     */
    public final int kind;

    /**
     * Its runtime type depends on kind: a fragment, an activity, a view holder, a dialog or a
     * listener. It is cast only when a click arrives.
     */
    public final Object target;

    /**
     * Stores the pair without checking that target fits kind.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is never read; every branch acts only on target.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainProfileFragment mainProfileFragment = (MainProfileFragment) target;
                // Throws before any field of the target is read when the target is null; every
                // branch opens with the same check.
                Intrinsics.checkNotNullParameter(mainProfileFragment, "this$0");
                NavController navController = mainProfileFragment.navController;
                // navController is assigned later by the fragment.
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // A null current destination counts as not being on the profile, so the click does
                // nothing.
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean onMainProfile = false;
                // The QR screen opens only while main_profile is the current destination; after
                // the first navigate the destination changes, so a quick second tap finds another
                // destination and is ignored.
                if ((currentDestination != null && R.id.main_profile == currentDestination.getId())) {
                    onMainProfile = true;
                }
                if (onMainProfile) {
                    navController.navigate(R.id.nav_to_qr, null, null);
                    return;
                }
                return;
            }
            case 1: {
                ProfileProgressTabFragment profileProgressTabFragment = (ProfileProgressTabFragment) target;
                Intrinsics.checkNotNullParameter(profileProgressTabFragment, "this$0");
                NavController navController = profileProgressTabFragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination currentDestination = navController.getCurrentDestination();
                // Guarded by the main_profile destination id as in kind 0, then opens manual
                // weight registration.
                if ((currentDestination != null && R.id.main_profile == currentDestination.getId())) {
                    navController.navigate(R.id.nav_to_manual_register_weight, null, null);
                    return;
                }
                return;
            }
            case 2: {
                QrActivity qrActivity = (QrActivity) target;
                Intrinsics.checkNotNullParameter(qrActivity, "this$0");
                // Closes the QR activity itself; nothing is passed back to the screen below it.
                qrActivity.finish();
                return;
            }
            case 3: {
                InductionFormFragment inductionFormFragment = (InductionFormFragment) target;
                Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");
                // The model starts with every field null, and each text is then filled from a
                // string resource.
                InfoDataModel infoDataModel = new InfoDataModel(null, null, null, null, null);
                infoDataModel.setTitle(inductionFormFragment.getString(R.string.txt_all_ready));
                infoDataModel.setSubtitle(inductionFormFragment.getString(R.string.txt_we_are_done));
                infoDataModel.setMessage(inductionFormFragment.getString(R.string.msg_txt_induction_finished));
                infoDataModel.setTextButton(inductionFormFragment.getString(R.string.btn_txt_yes));
                // The listener wraps the induction fragment, so the dialog's button acts on the
                // same form that opened it.
                infoDataModel.setListener(new InductionConfirmListener(inductionFormFragment));
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.setInfoModel(infoDataModel);
                // Shown through the child fragment manager, so the dialog belongs to the induction
                // fragment rather than to its activity.
                infoDialogFragment.show(inductionFormFragment.getChildFragmentManager(), "");
                return;
            }
            case 4: {
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                // Kinds 4, 5, 6, 7, 8 and 10 share this back action; a detached fragment returns
                // null from getActivity and the click is then ignored.
                ComponentActivity activity = questionnaireFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 5: {
                SelectQuestionnairesFragment selectQuestionnairesFragment = (SelectQuestionnairesFragment) target;
                Intrinsics.checkNotNullParameter(selectQuestionnairesFragment, "this$0");
                ComponentActivity activity = selectQuestionnairesFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 6: {
                AssistantConfigFragment assistantConfigFragment = (AssistantConfigFragment) target;
                Intrinsics.checkNotNullParameter(assistantConfigFragment, "this$0");
                ComponentActivity activity = assistantConfigFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 7: {
                ChangeLanguageFragment changeLanguageFragment = (ChangeLanguageFragment) target;
                Intrinsics.checkNotNullParameter(changeLanguageFragment, "this$0");
                ComponentActivity activity = changeLanguageFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 8: {
                DataDownloadSettingsFragment dataDownloadSettingsFragment = (DataDownloadSettingsFragment) target;
                Intrinsics.checkNotNullParameter(dataDownloadSettingsFragment, "this$0");
                ComponentActivity activity = dataDownloadSettingsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 9: {
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) target;
                Intrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                NavController navController = mainSettingsFragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // The bundle is empty but is still passed to navigate along with the action id.
                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigates only when the current destination declares this action; otherwise
                // navigate would throw IllegalArgumentException, so a click from any other
                // destination, or with none set, does nothing.
                if ((currentDestination == null ? null : currentDestination.getAction(R.id.action_notificationNoticesSettingsFragment)) != null) {
                    navController.navigate(R.id.action_notificationNoticesSettingsFragment, bundle, null);
                    return;
                }
                return;
            }
            case 10: {
                TermsOfUseSettingsFragment termsOfUseSettingsFragment = (TermsOfUseSettingsFragment) target;
                Intrinsics.checkNotNullParameter(termsOfUseSettingsFragment, "this$0");
                ComponentActivity activity = termsOfUseSettingsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 11: {
                ShopSearchViewHolder shopSearchViewHolder = (ShopSearchViewHolder) target;
                Intrinsics.checkNotNullParameter(shopSearchViewHolder, "this$0");
                // The sort control toggles: when an order is stored, the click clears it, restores
                // the default title and tells the listener null; only when no order is stored does
                // it open the dialog.
                CategorySelectedProperties categorySelectedProperties = shopSearchViewHolder.getCategorySelection();
                ResultState resultState = categorySelectedProperties.getOrderBy();
                if (resultState != null) {
                    categorySelectedProperties.setOrderBy(null);
                    TextView textView = shopSearchViewHolder.getBinding().tvShopSortedForTitle;
                    textView.setText(R.string.txt_sort_for);
                    // The listener is told null so that whatever it drives drops the previous sort
                    // as well.
                    shopSearchViewHolder.getOrderByListener().onOrderSelected(null);
                    return;
                }
                OrderByShopDialog.OnOrderSelectedListener onOrderSelectedListener = shopSearchViewHolder.getOrderByListener();
                // At this point resultState is always null, because the non-null case has already
                // returned. The dialog therefore always opens with BY_PRICE_ASCENDING preselected.
                if (resultState == null) {
                    resultState = ResultState.BY_PRICE_ASCENDING;
                }
                Intrinsics.checkNotNullParameter(onOrderSelectedListener, "listener");
                OrderByShopDialog orderByShopDialog = new OrderByShopDialog();
                orderByShopDialog.setListener(onOrderSelectedListener);
                orderByShopDialog.setSelectedOrder(resultState);
                // The dialog is shown through the holder's fragment manager under a fixed tag.
                orderByShopDialog.show(shopSearchViewHolder.getFragmentManager(), "Shop_SORT_FOR_DIALOG");
                return;
            }
            case 12: {
                FilterInCategoryDialog filterInCategoryDialog = (FilterInCategoryDialog) target;
                Intrinsics.checkNotNullParameter(filterInCategoryDialog, "this$0");
                // Closes the filter dialog from its own close control; nothing is applied in this
                // branch.
                filterInCategoryDialog.dismiss();
                return;
            }
            case 13: {
                OrderByShopDialog orderByShopDialog = (OrderByShopDialog) target;
                Intrinsics.checkNotNullParameter(orderByShopDialog, "this$0");
                // This only updates the dialog's checked option to BY_PRICE_DESCENDING. Whether the
                // choice is applied is decided elsewhere.
                orderByShopDialog.updateCheckedState(ResultState.BY_PRICE_DESCENDING);
                return;
            }
            case 14: {
                MainShopFragment mainShopFragment = (MainShopFragment) target;
                Intrinsics.checkNotNullParameter(mainShopFragment, "this$0");
                // The center picked in DrabeTraFragment is passed back to the shop screen through
                // this callback. The callback must be set before the dialog is shown.
                MainShopNavCallback mainShopNavCallback = new MainShopNavCallback(mainShopFragment);
                DrabeTraFragment drabeTraFragment = new DrabeTraFragment();
                drabeTraFragment.setCallbacks(mainShopNavCallback);
                // Shown as a child of the shop fragment.
                drabeTraFragment.show(mainShopFragment.getChildFragmentManager(), "SELECT CENTER");
                return;
            }
            case 15: {
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
                // In edit mode the click does nothing here; only a new registration is submitted.
                if (!registerActivityLogsInCalendarDetailsFragment.getArgs().getData().isEdition()) {
                    AddOrReplaceSportActivityBinding addOrReplaceSportActivityBinding = registerActivityLogsInCalendarDetailsFragment.binding;
                    if (addOrReplaceSportActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE; the frame is shown before the request is sent.
                    addOrReplaceSportActivityBinding.frameLoading.setVisibility(0);
                    // Sub-filter id 13 takes the sport path and any other id the activity path.
                    // Example: id 13 with a non-null sport calls registerSport, while id 5 with a
                    // non-null activity calls registerActivity.
                    if (registerActivityLogsInCalendarDetailsFragment.getArgs().getData().getSubFilterId() == 13) {
                        Sport sport = registerActivityLogsInCalendarDetailsFragment.getArgs().getData().getSport();
                        if (sport != null) {
                            RegisterActivityInCalendarViewModel registerViewModel = registerActivityLogsInCalendarDetailsFragment.getViewModel();
                            // The series comes from the fragment's getBraroVia, and the binding is
                            // read again with its own null guard before the text field is used.
                            BraroVia braroVia = registerActivityLogsInCalendarDetailsFragment.getBraroVia();
                            AddOrReplaceSportActivityBinding addOrReplaceSportActivityBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                            if (addOrReplaceSportActivityBinding2 != null) {
                                // Only the calendar date is left to its default (-1), while the
                                // series and the observation text are passed explicitly.
                                registerViewModel.registerSport(sport, braroVia, String.valueOf(addOrReplaceSportActivityBinding2.etBraroViaObserver.getText()), -1L);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    com.zalnerix.common.entities.api.training.addreplace.Activity activity = registerActivityLogsInCalendarDetailsFragment.getArgs().getData().getActivity();
                    if (activity != null) {
                        RegisterActivityInCalendarViewModel registerViewModel = registerActivityLogsInCalendarDetailsFragment.getViewModel();
                        BraroVia braroVia = registerActivityLogsInCalendarDetailsFragment.getBraroVia();
                        AddOrReplaceSportActivityBinding addOrReplaceSportActivityBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                        if (addOrReplaceSportActivityBinding2 != null) {
                            // String.valueOf turns a null result of getText into the text null
                            // rather than throwing.
                            registerViewModel.registerActivity(activity, braroVia, String.valueOf(addOrReplaceSportActivityBinding2.etBraroViaObserver.getText()), -1L);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            case 16: {
                RegisterActivityLogsInCalendarFragment registerActivityLogsInCalendarFragment = (RegisterActivityLogsInCalendarFragment) target;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarFragment, "this$0");
                // The binding must be set before the frame can be shown, so an early click throws
                // here.
                FragmentRegisterSportActivityInCalendarBinding fragmentBinding = registerActivityLogsInCalendarFragment.binding;
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) fragmentBinding.frameLayout).setVisibility(0);
                // The series and the text keep their defaults (null, "") and the date comes from
                // the nav args. Only the first item of the selected list is registered.
                if (13 == registerActivityLogsInCalendarFragment.getNavArgs().getSubFilterId()) {
                    // CollectionsKt.first throws NoSuchElementException when the selected list is
                    // empty, so this click requires at least one sport (id 13) or activity (any
                    // other id) to be selected.
                    registerActivityLogsInCalendarFragment.getLogsViewModel().registerSport(CollectionsKt.first(registerActivityLogsInCalendarFragment.getElementsToAddOrReplace().getElementsSelectedToAddOrReplace().getSportsSelected()), null, "", registerActivityLogsInCalendarFragment.getNavArgs().getTimeInMillis());
                    return;
                } else {
                    registerActivityLogsInCalendarFragment.getLogsViewModel().registerActivity(CollectionsKt.first(registerActivityLogsInCalendarFragment.getElementsToAddOrReplace().getElementsSelectedToAddOrReplace().getActivitiesSelected()), null, "", registerActivityLogsInCalendarFragment.getNavArgs().getTimeInMillis());
                    return;
                }
            }
            case 17: {
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) target;
                Intrinsics.checkNotNullParameter(typeRegisterSportActivityFragment, "this$0");
                // Type 0 is paired with the activity radio: it is checked and the sport radio
                // cleared by hand, and updateContinueButton runs only after both radios are set.
                typeRegisterSportActivityFragment.setSelectedType(0);
                FragmentTypeRegisterSportActivityBinding exerciseFragmentBinding = typeRegisterSportActivityFragment.binding;
                if (exerciseFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) exerciseFragmentBinding.btnActivitySelect.radioBtnSelector).setChecked(true);
                FragmentTypeRegisterSportActivityBinding exerciseFragmentBinding2 = typeRegisterSportActivityFragment.binding;
                if (exerciseFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) exerciseFragmentBinding2.btnSportSelect.radioBtnSelector).setChecked(false);
                typeRegisterSportActivityFragment.updateContinueButton();
                return;
            }
            case 18: {
                ObsaLinExerciseListFragment obsaLinExerciseListFragment = (ObsaLinExerciseListFragment) target;
                Intrinsics.checkNotNullParameter(obsaLinExerciseListFragment, "this$0");
                ConfirmationDialogBinding confirmationDialogBinding = obsaLinExerciseListFragment.binding;
                if (confirmationDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) confirmationDialogBinding.contentView).setVisibility(8);
                ConfirmationDialogBinding confirmationDialogBinding2 = obsaLinExerciseListFragment.binding;
                if (confirmationDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) confirmationDialogBinding2.secondaryButton).setVisibility(0);
                obsaLinExerciseListFragment.getViewModel().checkNewTrainingPlan(obsaLinExerciseListFragment.getNavArgs().getWorkoutInfo().getId());
                return;
            }
            case 19: {
                ObsaLinSessionListFragment obsaLinSessionListFragment = (ObsaLinSessionListFragment) target;
                Intrinsics.checkNotNullParameter(obsaLinSessionListFragment, "this$0");
                ConfirmationDialogBinding confirmationDialogBinding = obsaLinSessionListFragment.binding;
                if (confirmationDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) confirmationDialogBinding.contentView).setVisibility(8);
                ConfirmationDialogBinding confirmationDialogBinding2 = obsaLinSessionListFragment.binding;
                if (confirmationDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) confirmationDialogBinding2.secondaryButton).setVisibility(0);
                // Unlike case 18, this reloads the session list of the workout header.
                obsaLinSessionListFragment.getSessionViewModel().initSessionData(obsaLinSessionListFragment.getArgs().getIdWorkoutHeader());
                return;
            }
            case 20: {
                AddOrReplaceExerciseDetailFragment addOrReplaceExerciseDetailFragment = (AddOrReplaceExerciseDetailFragment) target;
                Intrinsics.checkNotNullParameter(addOrReplaceExerciseDetailFragment, "this$0");
                ExerciseDetailScreenBinding exerciseDetailScreenBinding = addOrReplaceExerciseDetailFragment.binding;
                if (exerciseDetailScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The frame is shown before either job is launched.
                exerciseDetailScreenBinding.frameLayout.setVisibility(0);
                // Action 0 adds the new exercise to the slot given by week and day; any other
                // value replaces the exercise carried in basicData. Example: action 0, week 2, day
                // 3 launches AddExerciseJob for that slot.
                if (addOrReplaceExerciseDetailFragment.getArgs().getAction() == 0) {
                    AddOrReplaceExerciseDetailViewModel viewModel = addOrReplaceExerciseDetailFragment.getViewModel();
                    int id = addOrReplaceExerciseDetailFragment.getArgs().getNewExercise().getId();
                    int idWorkoutHeader = addOrReplaceExerciseDetailFragment.getArgs().getBasicData().getIdWorkoutHeader();
                    int numberDay = addOrReplaceExerciseDetailFragment.getArgs().getBasicData().getNumberDay();
                    int numberWeek = addOrReplaceExerciseDetailFragment.getArgs().getBasicData().getNumberWeek();
                    // The job is launched in the view model's scope, so it is cancelled when the
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new AddExerciseJob(viewModel, idWorkoutHeader, id, numberWeek, numberDay).run(continuation));
                    return;
                }
                AddOrReplaceExerciseDetailViewModel viewModel = addOrReplaceExerciseDetailFragment.getViewModel();
                Exercise exercise = addOrReplaceExerciseDetailFragment.getArgs().getBasicData().getExercise();
                int id = addOrReplaceExerciseDetailFragment.getArgs().getNewExercise().getId();
                // Replacing needs an existing exercise in basicData; the new exercise id comes
                // from newExercise.
                if (exercise != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ReplaceExerciseJob(viewModel, exercise, id).run(continuation));
                    return;
                } else {
                    // With no exercise to replace no job runs, and the result LiveData gets null
                    // instead; setValue needs the main thread, which is where click handlers run.
                    viewModel.getResultLiveData().setValue(null);
                    return;
                }
            }
            case 21: {
                SerieListener serieListener = (SerieListener) target;
                Intrinsics.checkNotNullParameter(serieListener, "$actions");
                // Only forwards the click; the listener decides what removing a serie does.
                serieListener.onSerieRemoved();
                return;
            }
            case 22: {
                // The cast is to ExerciseEditListener even though the variable is an
                // ExerciseListener, so a target that is only an ExerciseListener fails with
                // ClassCastException.
                ExerciseListener exerciseListener = (ExerciseEditListener) target;
                Intrinsics.checkNotNullParameter(exerciseListener, "$actions");
                exerciseListener.onExerciseCancelled();
                return;
            }
            default: {
                // Reached for kind 23 and for any value outside 0 to 22.
                ActivityFilterHolder activityFilterHolder = (ActivityFilterHolder) target;
                Intrinsics.checkNotNullParameter(activityFilterHolder, "this$0");
                // Filters are cleared first, so the selection of type 7 that follows starts from
                // the reset state.
                activityFilterHolder.resetFilters();
                // Filter type 7 is applied both to the filter control and to the holder, with its
                // delegate and true. The sub-filter text is then refreshed from the control's
                // current filter type, using -1 as the sub-filter id.
                activityFilterHolder.getFilterControl().setFilterType(7);
                activityFilterHolder.selectFilterType(7, activityFilterHolder.getDelegate(), true);
                // The type is read back from the control rather than reusing 7, so the text
                // follows whatever value the control holds after selectFilterType.
                int filterType = activityFilterHolder.getFilterControl().getFilterType();
                TextView textView = activityFilterHolder.getBindingView().tvShowingExercises;
                // Throws when the binding exposes no tvShowingExercises view, before the text
                // update.
                Intrinsics.checkNotNullExpressionValue(textView, "bindingView.tvShowingExercises");
                activityFilterHolder.updateSubFilterText(filterType, textView, -1);
                return;
            }
        }
    }
}
