/*
 * Routes a click to one of several screen actions. kind picks the branch, and target is cast to
 * the type that branch expects, so a mismatched pair fails with ClassCastException only when
 * clicked. Kinds 0 to 10 each have a case and every other value uses the default. Both fields are
 * final and set once, so an instance always runs the same action on the same object. Branches call
 * a listener or fragment method, navigate, launch a view model coroutine, show a dialog or finish
 * an activity.
 */
package app.listeners2;

import training.listeners.PositionListener;
import training.listeners.SerieEditListener;
import training.listeners.SerieListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.sportactivity.args.RegisterSportActivityFragmentArgs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment;

import app.dialog.ResultScreenFragment;

import app.exercises.ExerciseSessionGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import ui.exercise.PercentAdapter;
import ui.exercise.PercentListener;
import ui.exercise.PercentLoadDialog;

import app.obsalin.ui.ObsaLinHeaderHolder;

import app.ui.binding2.AddOrReplaceSportActivityBinding;

import workout.viewmodel.AddOrReplaceSportActivityViewModel;
import workout.viewmodel.AddSportStepKt;
import workout.viewmodel.ReplaceSportStepKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.training.navargs.WorkoutSelectionListener;

/** Click listener that runs one of several screen actions, chosen by {@code kind}, on {@code target}. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick.
     */
    public final int kind;
    /**
     * Cast inside onClick to the type the chosen branch needs; held as Object so one class serves
     * every kind.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind that has no case, including negative values, falls through to default and is
        // treated as a DalvoTixFragment.
        switch (kind) {
            case 0: {
                WorkoutListener listener = (WorkoutListener) target;
                listener.onAddWorkoutClicked();
                break;
            }
            case 1: {
                TypeRegisterSportActivityFragment self = (TypeRegisterSportActivityFragment) target;
                NavController navController = self.navController;
                int type = self.getSelectedType();
                long timeInMillis = self.getNavArgs().getTimeInMillis();
                // Navigates only when there is a current destination that declares this action;
                // otherwise the click does nothing, since NavController.navigate throws
                // IllegalArgumentException for an action it cannot resolve.
                NavDestination navBackStackEntry = navController.getCurrentDestination();
                if (navBackStackEntry != null) {
                    if (navBackStackEntry.getAction(R.id.action_to_register_logs_in_calendar_fragment) != null) {
                        // The selected type goes under subFilterId and the nav args time under
                        // timeInMillis, e.g. type 3 with 1000 ms gives subFilterId=3 and
                        // timeInMillis=1000.
                        Bundle bundle = new Bundle();
                        bundle.putInt("subFilterId", type);
                        bundle.putLong("timeInMillis", timeInMillis);
                        navController.navigate(R.id.action_to_register_logs_in_calendar_fragment, bundle, null);
                    }
                }
                break;
            }
            case 2: {
                ObsaLinHeaderHolder self = (ObsaLinHeaderHolder) target;
                self.getDelegate().onClearFilter();
                break;
            }
            case 3: {
                ExerciseSessionGroup self = (ExerciseSessionGroup) target;
                // Passes the group's exercise together with its session group's id.
                self.listener.onExerciseClicked(self.exercise, self.sessionGroup.id);
                break;
            }
            case 4: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) target;
                ComponentActivity activity = fragment.getActivity();
                // Skipped when the fragment has no activity, for example after it is detached.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 5: {
                AddOrReplaceSportDetailFragment fragment = (AddOrReplaceSportDetailFragment) target;
                AddOrReplaceSportActivityBinding binding =
                    fragment.binding;
                // Hides the add or replace button with a slide animation and shows the loading
                // frame; 8 and 0 are View.GONE and View.VISIBLE.
                View constraintLayout = binding.layoutButtonAddOrReplace;
                constraintLayout.startAnimation(AnimationUtils.loadAnimation(constraintLayout.getContext(),
                    R.anim.anim_bottom_down));
                constraintLayout.setVisibility(8);
                AddOrReplaceSportActivityBinding binding1 =
                    fragment.binding;
                binding1.frameLoading.setVisibility(0);
                // Action 0 adds the new sport with the default serie and the text of
                // etBraroViaObserver; any other action replaces.
                if (fragment.getNavArgs().getAction() == 0) {
                    AddOrReplaceSportActivityViewModel sportViewModel = fragment.getSportViewModel();
                    Sport sport = fragment.getNavArgs().getNewSport();
                    AddOrReplaceBasicData sportInfoBasicData = fragment.getNavArgs().getBasicData();
                    BraroVia braroVia = fragment.getDefaultSerie();
                    AddOrReplaceSportActivityBinding binding2 =
                        fragment.binding;
                    String tempos = String.valueOf(binding2.etBraroViaObserver.getText());
                    // Runs in the view model's scope, so the work is cancelled when that view
                    // model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AddSportStepKt.addSportStep(sportViewModel, sport, sportInfoBasicData,
                        braroVia, tempos, continuation));
                } else {
                    AddOrReplaceSportActivityViewModel sportViewModel = fragment.getSportViewModel();
                    Exercise exercise = fragment.getNavArgs().getBasicData().getExercise();
                    // The replacement index is the new sport's id.
                    int index = fragment.getNavArgs().getNewSport().getId();
                    if (exercise != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(sportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ReplaceSportStepKt.replaceSportStep(sportViewModel, exercise, index,
                            continuation));
                    } else {
                        // With no exercise to replace, no coroutine runs and saveResult is set to
                        // null directly.
                        sportViewModel.getSaveResult().setValue(null);
                    }
                }
                break;
            }
            case 6: {
                WorkoutFragment fragment = (WorkoutFragment) target;
                // Logged before the check, so the event fires on every click whichever dialog
                // follows.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext());
                firebaseAnalytics.logEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
                ArrayList<Exercise> arrayList = fragment.getViewModel().getExercises().getValue();
                // Pending: an exercise that is neither completed, validated nor cancelled.
                boolean hasPendingExercise = false;
                // The loop stops at the first pending exercise. Example: an exercise that is not
                // completed, with validation date "" and cancellation date null, counts as
                // pending; with a validation date it would not. An empty list skips the loop and
                // leads to the satisfaction dialog.
                if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                    Iterator<Exercise> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Exercise exercise = it.next();
                        if (!exercise.isCompleted()) {
                            String dateValidation = exercise.getDateValidation();
                            if (dateValidation == null || dateValidation.length() == 0) {
                                String dateCancelation = exercise.getDateCancelation();
                                if (dateCancelation == null || dateCancelation.length() == 0) {
                                    hasPendingExercise = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (hasPendingExercise) {
                    TypeResultScreen typeResultScreen = TypeResultScreen.TRIPLE_BUTTON_TEXT;
                    LevelResultScreen level = LevelResultScreen.WARNING;
                    String warningTitle = fragment.getString(R.string.txt_warning);
                    String title = fragment.getString(R.string.txt_exercises_not_validated);
                    String message = fragment.getString(R.string.txt_want_to_validate_them);
                    String okButton = fragment.getString(R.string.txt_answer_validate_all_exercise);
                    String cancelButton = fragment.getString(R.string.txt_answer_finish_without_validating);
                    String rejectButton = fragment.getString(R.string.txt_answer_continue_session);
                    // The dialog's three buttons are handled by a WorkoutSelectionListener tied to
                    // this fragment.
                    WorkoutSelectionListener interaction = new WorkoutSelectionListener(fragment);
                    ResultData resultData = new ResultData(warningTitle, title, message, null,
                        null, okButton, cancelButton, rejectButton, null, null,
                        null, null, null, null, null, false, typeResultScreen, level, null, null,
                        null, interaction, null);
                    ResultScreenFragment dialog = new ResultScreenFragment();
                    dialog.setResultData(resultData);
                    // Shown on the parent fragment manager under this tag.
                    dialog.show(fragment.getParentFragmentManager(), "DIALOG_VALIDATE_EXERCISE_TAG");
                } else {
                    // Reached when every exercise is completed, validated or cancelled.
                    fragment.showSatisfactionDialog(false);
                }
                break;
            }
            case 7: {
                PercentLoadDialog self = (PercentLoadDialog) target;
                PercentListener listener1 = self.getListener();
                if (listener1 != null) {
                    PercentAdapter adapter =
                        self.getAdapter();
                    // Reports the adapter's selected percent when an adapter exists, else the
                    // dialog's own selected percent.
                    listener1.onPercentChanged(adapter != null ? adapter.getPercentSelected() : self.getSelectedPercent());
                }
                // Dismisses even when no listener is set.
                self.dismiss();
                break;
            }
            case 8: {
                // target must implement SerieEditListener, though only a SerieListener method is
                // called; the assignment compiles because SerieEditListener is a SerieListener
                // subtype.
                SerieListener actions = (SerieEditListener) target;
                actions.onSerieRemoved();
                break;
            }
            case 9: {
                SerieListener actions = (SerieListener) target;
                actions.onSerieCancelled();
                break;
            }
            case 10: {
                PositionListener actions = (PositionListener) target;
                // target must implement PositionListener.
                actions.onDismissed();
                break;
            }
            default: {
                DalvoTixFragment fragment = (DalvoTixFragment) target;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // Does nothing when the fragment is no longer attached to an activity.
                    activity.finish();
                }
            }
        }
    }
}
