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

import calendarbinding.FragmentBinding;
import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel;
import app.drabetra.DrabeTraFragment;
import app.binding2.ConfirmationDialogBinding;
import app.binding2.ExerciseFragmentBinding;
import app.binding2.SettingsLayoutBinding;
import app.dialog.InfoDialogFragment;
import workout.viewmodel.AddExerciseJob;
import workout.viewmodel.AddOrReplaceExerciseDetailViewModel;
import workout.viewmodel.ReplaceExerciseJob;
import app.questionnaire2.InductionConfirmListener;
import app.shop.dialogs.FilterInCategoryDialog;
import app.shop.dialogs.OrderByShopDialog;
import app.shop.navigation.MainShopNavCallback;
import shop.ui.CategorySelectedProperties;
import shop.ui.ShopSearchViewHolder;
import app.format.ResultState;
import textutil.TextHelper;
import app.training.adapter.ActivityFilterHolder;
import app.training.adapter.ExerciseViewHolder;
import app.ui.binding2.AddOrReplaceSportActivityBinding;
import app.ui.binding2.ExerciseDetailScreenBinding;
import training.listeners.ExerciseEditListener;
import training.listeners.ExerciseListener;
import training.listeners.SerieListener;
import app.training.series.TrainingSeriesViewHolder;
import NavController;
import NavDestination;

/**
 * Lambda-replacement click routers for profile, questionnaire, shop, calendar, self-training, and filter dialogs.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects which branch of onClick runs. Values 0 to 22 each map to one case, and any other
     * value falls to the default branch, which expects an ActivityFilterHolder.
     */
    public final int kind;

    /**
     * Receiver of the click. Its runtime type must match the one cast in the branch chosen by
     * kind, or onClick throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * The pairing of target and kind is not checked here. A mismatch only surfaces as a
     * ClassCastException when the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainProfileFragment mainProfileFragment = (MainProfileFragment) target;
                // The receiver is checked as non-null under the name "this$0" before any member is
                // read.
                Intrinsics.checkNotNullParameter(mainProfileFragment, "this$0");
                // A navController left unset is reported under the name "navController" rather
                // than failing later with a bare NullPointerException.
                NavController navController = mainProfileFragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination currentDestination = navController.getCurrentDestination();
                boolean onMainProfile = false;
                // Navigation happens only while the current destination is main_profile. A
                // repeated tap after leaving that screen therefore does nothing instead of
                // navigating a second time from the wrong destination.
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
                // This uses the same main_profile guard as case 0, so a second tap during the
                // transition to weight registration is ignored.
                if ((currentDestination != null && R.id.main_profile == currentDestination.getId())) {
                    navController.navigate(R.id.nav_to_manual_register_weight, null, null);
                    return;
                }
                return;
            }
            case 2: {
                QrActivity qrActivity = (QrActivity) target;
                Intrinsics.checkNotNullParameter(qrActivity, "this$0");
                qrActivity.finish();
                return;
            }
            case 3: {
                InductionFormFragment inductionFormFragment = (InductionFormFragment) target;
                Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");
                // The value 31 together with the trailing null mirrors the default-argument mask
                // form, so every constructor field starts at its default. The setters below then
                // fill in the texts shown to the user.
                InfoDataModel infoDataModel = new InfoDataModel(null, null, null, null, null, 31, null);
                infoDataModel.setTitle(inductionFormFragment.getString(R.string.txt_all_ready));
                infoDataModel.setSubtitle(inductionFormFragment.getString(R.string.txt_we_are_done));
                infoDataModel.setMessage(inductionFormFragment.getString(R.string.msg_txt_induction_finished));
                infoDataModel.setTextButton(inductionFormFragment.getString(R.string.btn_txt_yes));
                // Pressing confirm in the dialog is handed to InductionConfirmListener, which
                // holds the form fragment. Closing the form is left to that listener instead of
                // this click.
                infoDataModel.setListener(new InductionConfirmListener(inductionFormFragment));
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                infoDialogFragment.infoModel = infoDataModel;
                infoDialogFragment.show(inductionFormFragment.getChildFragmentManager(), "");
                return;
            }
            case 4: {
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                // If the fragment is no longer attached to an activity, the click is ignored.
                // Cases 5 to 8 and 10 follow the same pattern.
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
                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                // The navigation call is made only when the current destination defines
                // action_notificationNoticesSettingsFragment. Navigating from another destination
                // would otherwise throw. The bundle passed is empty.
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
                CategorySelectedProperties categorySelectedProperties = shopSearchViewHolder.categorySelection;
                // This works as a toggle. If an order is already set, the click clears it,
                // restores the default label and notifies the listener with null. The dialog opens
                // only when no order is set.
                ResultState resultState = categorySelectedProperties.orderBy;
                if (resultState != null) {
                    categorySelectedProperties.orderBy = null;
                    TextView textView = shopSearchViewHolder.binding.sortLabel;
                    TextHelper.setText(shopSearchViewHolder.context, R.string.txt_sort_for, textView);
                    shopSearchViewHolder.orderByListener.onOrderSelected(null);
                    return;
                }
                OrderByShopDialog.Companion companion = OrderByShopDialog.companion;
                OrderByShopDialog.OnOrderSelectedListener onOrderSelectedListener = shopSearchViewHolder.orderByListener;
                // At this point resultState is always null, because the non-null case has already
                // returned. The dialog therefore always opens with PRICE_ASCENDING preselected.
                if (resultState == null) {
                    resultState = ResultState.PRICE_ASCENDING;
                }
                Intrinsics.checkNotNullParameter(onOrderSelectedListener, "listener");
                OrderByShopDialog orderByShopDialog = new OrderByShopDialog();
                orderByShopDialog.listener = onOrderSelectedListener;
                orderByShopDialog.selectedOrder = resultState;
                // The tag "Shop_SORT_FOR_DIALOG" names this dialog instance in the fragment
                // manager.
                orderByShopDialog.show(shopSearchViewHolder.fragmentManager, "Shop_SORT_FOR_DIALOG");
                return;
            }
            case 12: {
                FilterInCategoryDialog filterInCategoryDialog = (FilterInCategoryDialog) target;
                FilterInCategoryDialog.Companion companion = FilterInCategoryDialog.companion;
                Intrinsics.checkNotNullParameter(filterInCategoryDialog, "this$0");
                // The dialog is dismissed with both flags set to false.
                filterInCategoryDialog.dismiss();
                return;
            }
            case 13: {
                OrderByShopDialog orderByShopDialog = (OrderByShopDialog) target;
                OrderByShopDialog.Companion companion = OrderByShopDialog.companion;
                Intrinsics.checkNotNullParameter(orderByShopDialog, "this$0");
                // This only updates the dialog's checked option to PRICE_DESCENDING. Whether the
                // choice is applied is decided elsewhere.
                orderByShopDialog.updateCheckedState(ResultState.PRICE_DESCENDING);
                return;
            }
            case 14: {
                MainShopFragment mainShopFragment = (MainShopFragment) target;
                Intrinsics.checkNotNullParameter(mainShopFragment, "this$0");
                // The center picked in DrabeTraFragment is passed back to the shop screen through
                // this callback. The callback must be set before the dialog is shown.
                MainShopNavCallback mainShopNavCallback = new MainShopNavCallback(mainShopFragment);
                DrabeTraFragment drabeTraFragment = new DrabeTraFragment();
                drabeTraFragment.callbacks = mainShopNavCallback;
                drabeTraFragment.show(mainShopFragment.getChildFragmentManager(), "SELECT CENTER");
                return;
            }
            case 15: {
                RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) target;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
                // In edition mode the click does nothing. Registration runs only when a new entry
                // is being created.
                if (!registerActivityLogsInCalendarDetailsFragment.getArgs().data.isEdition()) {
                    AddOrReplaceSportActivityBinding addOrReplaceSportActivityBinding = registerActivityLogsInCalendarDetailsFragment.binding;
                    if (addOrReplaceSportActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading overlay is shown before registration starts. If the expected
                    // sport or activity is null, the overlay stays visible because nothing below
                    // hides it.
                    addOrReplaceSportActivityBinding.frameLoading.setVisibility(0);
                    // A subFilterId of 13 routes the entry to registerSport. Any other value
                    // routes it to registerActivity. Case 16 uses the same split on filterType.
                    if (registerActivityLogsInCalendarDetailsFragment.getArgs().data.getSubFilterId() == 13) {
                        Sport sport = registerActivityLogsInCalendarDetailsFragment.getArgs().data.getSport();
                        if (sport != null) {
                            RegisterActivityInCalendarViewModel registerViewModel = registerActivityLogsInCalendarDetailsFragment.getRegisterViewModel();
                            BraroVia braroVia = registerActivityLogsInCalendarDetailsFragment.braroVia;
                            AddOrReplaceSportActivityBinding addOrReplaceSportActivityBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                            if (addOrReplaceSportActivityBinding2 != null) {
                                // The trailing 0L and 8 fill the default-argument slots. Only the
                                // elementId argument is left to its default, while the series and
                                // the observation text are passed explicitly.
                                RegisterActivityInCalendarViewModel.registerSport$default(registerViewModel, sport, braroVia, String.valueOf(addOrReplaceSportActivityBinding2.etBraroViaObserver.getText()), 0L, 8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    com.zalnerix.common.entities.api.training.addreplace.Activity activity = registerActivityLogsInCalendarDetailsFragment.getArgs().data.getActivity();
                    if (activity != null) {
                        RegisterActivityInCalendarViewModel registerViewModel = registerActivityLogsInCalendarDetailsFragment.getRegisterViewModel();
                        BraroVia braroVia = registerActivityLogsInCalendarDetailsFragment.braroVia;
                        AddOrReplaceSportActivityBinding addOrReplaceSportActivityBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                        if (addOrReplaceSportActivityBinding2 != null) {
                            RegisterActivityInCalendarViewModel.registerActivity$default(registerViewModel, activity, braroVia, String.valueOf(addOrReplaceSportActivityBinding2.etBraroViaObserver.getText()), 0L, 8);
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
                FragmentBinding fragmentBinding = registerActivityLogsInCalendarFragment.binding;
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) fragmentBinding.frameLayout).setVisibility(0);
                // The mask value 6 leaves the series and the text to their defaults and passes the
                // explicit elementId from the nav args. Only the item that t0 extracts from the
                // selected list is registered.
                if (13 == registerActivityLogsInCalendarFragment.getNavArgs().filterType) {
                    RegisterActivityInCalendarViewModel.registerSport$default(registerActivityLogsInCalendarFragment.getLogsViewModel(), wp.q_2.t0(registerActivityLogsInCalendarFragment.elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getSportsSelected()), null, null, registerActivityLogsInCalendarFragment.getNavArgs().elementId, 6);
                    return;
                } else {
                    RegisterActivityInCalendarViewModel.registerActivity$default(registerActivityLogsInCalendarFragment.getLogsViewModel(), wp.q_2.t0(registerActivityLogsInCalendarFragment.elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getActivitiesSelected()), null, null, registerActivityLogsInCalendarFragment.getNavArgs().elementId, 6);
                    return;
                }
            }
            case 17: {
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) target;
                Intrinsics.checkNotNullParameter(typeRegisterSportActivityFragment, "this$0");
                // Index 0 corresponds to the header selector. The two radio buttons are set by
                // hand so that exactly one stays checked, and the continue button is then
                // refreshed to match.
                typeRegisterSportActivityFragment.selectedIndex = 0;
                ExerciseFragmentBinding exerciseFragmentBinding = typeRegisterSportActivityFragment.binding;
                if (exerciseFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) ((SettingsLayoutBinding) exerciseFragmentBinding.headerView).selector).setChecked(true);
                ExerciseFragmentBinding exerciseFragmentBinding2 = typeRegisterSportActivityFragment.binding;
                if (exerciseFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioButton) ((SettingsLayoutBinding) exerciseFragmentBinding2.scrollView).selector).setChecked(false);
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
                obsaLinExerciseListFragment.getViewModel().loadExercises(obsaLinExerciseListFragment.getArgs().data.getId());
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
                // Unlike case 18, this passes the whole data argument rather than its id.
                obsaLinSessionListFragment.getExerciseViewModel().loadExercises(obsaLinSessionListFragment.getArgs().data);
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
                exerciseDetailScreenBinding.frameLayout.setVisibility(0);
                // An addOrReplaceType of 0 means add. The new exercise is placed in the plan at
                // the given workout header, day and week. Any other value means replace.
                if (addOrReplaceExerciseDetailFragment.getArgs().addOrReplaceType == 0) {
                    AddOrReplaceExerciseDetailViewModel viewModel = addOrReplaceExerciseDetailFragment.getViewModel();
                    int id = addOrReplaceExerciseDetailFragment.getArgs().item.getId();
                    int idWorkoutHeader = addOrReplaceExerciseDetailFragment.getArgs().detail.getIdWorkoutHeader();
                    int numberDay = addOrReplaceExerciseDetailFragment.getArgs().detail.getNumberDay();
                    int numberWeek = addOrReplaceExerciseDetailFragment.getArgs().detail.getNumberWeek();
                    // The job is launched in the view model's scope, so it is cancelled when the
                    // view model is cleared. The values null, 0 and 3 are default-argument
                    // placeholders.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddExerciseJob(viewModel, idWorkoutHeader, id, numberDay, numberWeek, null));
                    return;
                }
                AddOrReplaceExerciseDetailViewModel viewModel = addOrReplaceExerciseDetailFragment.getViewModel();
                Exercise exercise = addOrReplaceExerciseDetailFragment.getArgs().detail.getExercise();
                int id = addOrReplaceExerciseDetailFragment.getArgs().item.getId();
                if (exercise != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceExerciseJob(viewModel, exercise, id, null));
                    return;
                } else {
                    // When there is no exercise to replace, a null result is posted so that
                    // observers can clear the loading frame shown above.
                    viewModel.resultLiveData.k(null);
                    return;
                }
            }
            case 21: {
                SerieListener serieListener = (SerieListener) target;
                // This target is a listener captured from a view holder, so its check uses the
                // name "$actions" instead of "this$0". Case 22 does the same.
                Intrinsics.checkNotNullParameter(serieListener, "$actions");
                serieListener.onSerieRemoved();
                return;
            }
            case 22: {
                ExerciseListener exerciseListener = (ExerciseEditListener) target;
                Intrinsics.checkNotNullParameter(exerciseListener, "$actions");
                exerciseListener.onExerciseCancelled();
                return;
            }
            default: {
                ActivityFilterHolder activityFilterHolder = (ActivityFilterHolder) target;
                Intrinsics.checkNotNullParameter(activityFilterHolder, "this$0");
                activityFilterHolder.resetState();
                // Filter type 7 is applied both to the view and to the holder, with filterId and
                // true. The count is then refreshed from the view's current filter type, using -1
                // as the count argument.
                activityFilterHolder.filterView.setFilterType(7);
                activityFilterHolder.applyFilter(7, activityFilterHolder.filterId, true);
                int filterType = activityFilterHolder.filterView.getFilterType();
                TextView textView = activityFilterHolder.bindingView.tvShowingExercises;
                Intrinsics.checkNotNullExpressionValue(textView, "bindingView.tvShowingExercises");
                activityFilterHolder.updateCount(filterType, textView, -1);
                return;
            }
        }
    }
}
