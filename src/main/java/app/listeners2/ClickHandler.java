package app.listeners2;

import app.codec.b_2;
import app.codec.e_2;

import training.listeners.PositionListener;
import training.listeners.SerieEditListener;
import training.listeners.SerieListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;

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

import sa.z1_2;

import app.obsalin.ui.ObsaLinHeaderHolder;

import app.ui.binding2.AddOrReplaceSportActivityBinding;

import sq.g_2;

import u3.o_2;
import u3.z_2;

import workout.viewmodel.AddOrReplaceSportActivityViewModel;
import workout.viewmodel.AddSportStep;
import workout.viewmodel.ReplaceSportStep;

import app.training.navargs.WorkoutSelectionListener;

/** Click listener that runs one of several screen actions, chosen by {@code kind}, on {@code target}. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and with it the type that target is cast to. A target of the
     * wrong type throws ClassCastException on click.
     */
    public final int kind;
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
                o_2 navController = self.navController;
                int type = self.selectedIndex;
                long timeInMillis = ((RegisterSportActivityFragmentArgs) self.navArgs.getValue())
                    .timeInMillis;
                // Navigation happens only if there is a current entry and that entry knows the
                // action. Otherwise the click does nothing.
                z_2 navBackStackEntry = navController.f();
                if (navBackStackEntry != null) {
                    if (navBackStackEntry.k(R.id.action_to_register_logs_in_calendar_fragment) != null) {
                        Bundle bundle = new Bundle();
                        // The destination reads these bundle keys by name, so the strings must
                        // match its arguments.
                        bundle.putInt("subFilterId", type);
                        bundle.putLong("timeInMillis", timeInMillis);
                        navController.j(R.id.action_to_register_logs_in_calendar_fragment, bundle, null);
                    }
                }
                break;
            }
            case 2: {
                ObsaLinHeaderHolder self = (ObsaLinHeaderHolder) target;
                self.delegate.onHeaderClicked();
                break;
            }
            case 3: {
                ExerciseSessionGroup self = (ExerciseSessionGroup) target;
                self.listener.onExerciseClicked(self.exercise, self.sessionGroup.id);
                break;
            }
            case 4: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) target;
                ComponentActivity activity = fragment.W0();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 5: {
                AddOrReplaceSportDetailFragment fragment = (AddOrReplaceSportDetailFragment) target;
                AddOrReplaceSportActivityBinding binding =
                    fragment.binding;
                // Hides the button with a slide-down animation (8 is GONE) and shows the loading
                // frame (0 is VISIBLE) before the async work starts.
                View constraintLayout = binding.layoutButtonAddOrReplace;
                constraintLayout.startAnimation(AnimationUtils.loadAnimation(constraintLayout.getContext(),
                    R.anim.anim_bottom_down));
                constraintLayout.setVisibility(8);
                AddOrReplaceSportActivityBinding binding1 =
                    fragment.binding;
                binding1.frameLoading.setVisibility(0);
                // An addType of 0 means add. Any other value replaces the exercise from basicData.
                if (fragment.getNavArgs().addType == 0) {
                    AddOrReplaceSportActivityViewModel sportViewModel = fragment.getSportViewModel();
                    Sport sport = fragment.getNavArgs().sport;
                    AddOrReplaceBasicData sportInfoBasicData = fragment.getNavArgs().basicData;
                    BraroVia braroVia = fragment.getDefaultSerie();
                    AddOrReplaceSportActivityBinding binding2 =
                        fragment.binding;
                    // The current text of the edit field is read at click time and passed to the
                    // add step.
                    String tempos = String.valueOf(binding2.etBraroViaObserver.getText());
                    g_2.d(e_2.E(sportViewModel), null, 0, new AddSportStep(sportViewModel, sport, sportInfoBasicData,
                        braroVia, tempos, null), 3);
                } else {
                    AddOrReplaceSportActivityViewModel sportViewModel = fragment.getSportViewModel();
                    Exercise exercise = fragment.getNavArgs().basicData.getExercise();
                    int index = fragment.getNavArgs().sport.getId();
                    if (exercise != null) {
                        g_2.d(e_2.E(sportViewModel), null, 0, new ReplaceSportStep(sportViewModel, exercise, index,
                            null), 3);
                    } else {
                        // With no exercise to replace, no step is started. A null is posted to
                        // saveResult, so observers still get an outcome and can leave the loading
                        // state.
                        sportViewModel.saveResult.k(null);
                    }
                }
                break;
            }
            case 6: {
                WorkoutFragment fragment = (WorkoutFragment) target;
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.Q1());
                z1_2 eventLogger = firebaseAnalytics.a;
                b_2.c(eventLogger, eventLogger, null, "Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null, false);
                ArrayList<Exercise> arrayList = fragment.getViewModel().exercises;
                // Pending: an exercise that is neither completed, validated nor cancelled.
                boolean hasPendingExercise = false;
                // An empty list means nothing is pending, so the satisfaction dialog is shown
                // directly.
                if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                    Iterator<Exercise> it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Exercise exercise = it.next();
                        if (!exercise.isCompleted()) {
                            String dateValidation = exercise.getDateValidation();
                            // A date that is null or empty counts as absent. An exercise is
                            // pending only if it is not completed and both dates are absent.
                            if (dateValidation == null || dateValidation.length() == 0) {
                                String dateCancelation = exercise.getDateCancelation();
                                if (dateCancelation == null || dateCancelation.length() == 0) {
                                    hasPendingExercise = true;
                                    // One pending exercise is enough, so the scan stops at the
                                    // first match.
                                    break;
                                }
                            }
                        }
                    }
                }
                if (hasPendingExercise) {
                    TypeResultScreen typeResultScreen = TypeResultScreen.TRIPLE_BUTTON_TEXT;
                    LevelResultScreen level = LevelResultScreen.WARNING;
                    String warningTitle = fragment.h1(R.string.txt_warning);
                    String title = fragment.h1(R.string.txt_exercises_not_validated);
                    String message = fragment.h1(R.string.txt_want_to_validate_them);
                    String okButton = fragment.h1(R.string.txt_answer_validate_all_exercise);
                    String cancelButton = fragment.h1(R.string.txt_answer_finish_without_validating);
                    String rejectButton = fragment.h1(R.string.txt_answer_continue_session);
                    WorkoutSelectionListener interaction = new WorkoutSelectionListener(fragment);
                    ResultData resultData = new ResultData(warningTitle, title, message, null,
                        null, okButton, cancelButton, rejectButton, null, null,
                        null, null, null, null, null, false, typeResultScreen, level, null, null,
                        null, interaction, null, 6094616, null);
                    ResultScreenFragment dialog = new ResultScreenFragment();
                    dialog.resultData = resultData;
                    // The tag identifies this dialog within the fragment manager.
                    dialog.d2(fragment.X0(), "DIALOG_VALIDATE_EXERCISE_TAG");
                } else {
                    fragment.showSatisfactionDialog(false);
                }
                break;
            }
            case 7: {
                PercentLoadDialog self = (PercentLoadDialog) target;
                PercentListener listener1 = self.listener;
                if (listener1 != null) {
                    PercentAdapter adapter =
                        self.adapter;
                    // The adapter's selection wins when an adapter exists. Otherwise the dialog's
                    // own selectedPercent is reported.
                    listener1.onPercentChanged(adapter != null ? adapter.selectedPercent : self.selectedPercent);
                }
                // The dialog is dismissed even when no listener is set.
                self.Y1(false, false);
                break;
            }
            case 8: {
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
                actions.onDismissed();
                break;
            }
            default: {
                DalvoTixFragment fragment = (DalvoTixFragment) target;
                // The activity may be null when the fragment is detached, and then nothing is
                // finished.
                Activity activity = fragment.W0();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
