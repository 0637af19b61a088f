/*
 * Routes clicks from several screens through one View.OnClickListener: the integer kind chosen at
 * construction picks a branch, and target is cast to the object that branch needs. Kind 0 opens an
 * objective filter selector. Kinds 1 and 2 start adding or replacing an activity or exercise
 * through their view models. Kind 3 dismisses a dialog, kinds 4 to 6 forward cancel or remove
 * callbacks, and any other value handles the back button of a details screen. Nothing checks kind
 * against the target's type up front, so a mismatched pair only fails with ClassCastException when
 * the view is clicked.
 */
package app.obsalin.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SingleSelectorDialogFragment;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.api.training.series.BraroVia;
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment;
import training.listeners.ExerciseEditListener;
import training.listeners.ExerciseListener;
import training.listeners.SerieListener;
import ui.exercise.PercentLoadDialog;
import workout.viewmodel.AddActivityStepKt;
import workout.viewmodel.AddElementsJob;
import workout.viewmodel.AddOrReplaceExerciseViewModel;
import workout.viewmodel.AddOrReplaceSportActivityViewModel;
import workout.viewmodel.ReplaceActivityStepKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target for that branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ObsaLinHeaderHolder holder = (ObsaLinHeaderHolder) this.target;
                // With no objectives the click does nothing. Otherwise the list starts with the
                // all-routines label, so each objective sits one position after its place in the
                // map's values.
                if (!holder.objectives.isEmpty()) {
                    ArrayList<String> items = new ArrayList<>();
                    items.add(holder.itemView.getContext().getString(R.string.txt_all_routine));
                    items.addAll(holder.objectives.values());
                    SingleSelectorDialogFragment dialog = SingleSelectorDialogFragment.Companion.newInstance(items);
                    dialog.setListener(new FilterSelectionListener(holder, dialog));
                    dialog.show(holder.getChildFragmentManager(), "TAG_SINGLE_SELECTOR_OBJECTIVE");
                }
                return;
            }
            case 1: {
                AddOrReplaceActivityDetailFragment fragment = (AddOrReplaceActivityDetailFragment) this.target;
                View buttonLayout = fragment.binding.layoutButtonAddOrReplace;
                // The button row slides down and is set to GONE, which also stops it taking
                // further clicks, and the loading frame is shown before any work starts.
                buttonLayout.startAnimation(AnimationUtils.loadAnimation(buttonLayout.getContext(), R.anim.anim_bottom_down));
                buttonLayout.setVisibility(View.GONE);
                fragment.binding.frameLoading.setVisibility(View.VISIBLE);
                // Mode 0 adds a new activity, any other mode replaces the current one
                if (fragment.getArgs().getAction() == 0) {
                    AddOrReplaceSportActivityViewModel viewModel = fragment.getSportViewModel();
                    Activity newActivity = fragment.getArgs().getNewActivity();
                    AddOrReplaceBasicData basicData = fragment.getArgs().getBasicData();
                    BraroVia braroVia = fragment.getBraroVia();
                    // The observer text is copied to a String on the click thread, so edits made
                    // after the click do not reach the coroutine.
                    String text = String.valueOf(fragment.binding.etBraroViaObserver.getText());
                    // The coroutine runs in the view model's scope, so it lives as long as the
                    // view model rather than the fragment's view. The lambda adapts the Kotlin
                    // suspend call for Java.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> AddActivityStepKt.addActivityStep(viewModel, newActivity, basicData, braroVia, text, continuation));
                } else {
                    AddOrReplaceSportActivityViewModel viewModel = fragment.getSportViewModel();
                    Exercise exercise = fragment.getArgs().getBasicData().getExercise();
                    int id = fragment.getArgs().getNewActivity().getId();
                    // Without an exercise nothing is launched and null is set on the save result
                    // at once. setValue is valid here because click callbacks run on the main
                    // thread.
                    if (exercise != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> ReplaceActivityStepKt.replaceActivityStep(viewModel, exercise, id, continuation));
                    } else {
                        viewModel.getSaveResult().setValue(null);
                    }
                }
                return;
            }
            case 2: {
                AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) this.target;
                // Same sequence as kind 1, except that the exercise list is hidden as well.
                View buttonLayout = (FrameLayout) fragment.binding.layoutButtonAddOrReplace;
                buttonLayout.startAnimation(AnimationUtils.loadAnimation(buttonLayout.getContext(), R.anim.anim_bottom_down));
                buttonLayout.setVisibility(View.GONE);
                ((RecyclerView) fragment.binding.recyclerAddReplaceExercise).setVisibility(View.GONE);
                ((FrameLayout) fragment.binding.frameLoading).setVisibility(View.VISIBLE);
                // Mode 1 replaces the current exercise, any other mode adds elements to the workout
                if (fragment.getArgs().getAction() == 1) {
                    AddOrReplaceExerciseViewModel viewModel = fragment.getViewModel();
                    Exercise exercise = fragment.getArgs().getBasicData().getExercise();
                    if (exercise != null) {
                        try {
                            // Any exception from replaceElement is caught and reported the same
                            // way as a missing exercise, as null on replaceSuccess.
                            viewModel.replaceElement(exercise);
                        } catch (Exception e) {
                            viewModel.getReplaceSuccess().setValue(null);
                        }
                    } else {
                        viewModel.getReplaceSuccess().setValue(null);
                    }
                } else {
                    AddOrReplaceExerciseViewModel viewModel = fragment.getViewModel();
                    int idWorkoutHeader = fragment.getArgs().getBasicData().getIdWorkoutHeader();
                    int numberDay = fragment.getArgs().getBasicData().getNumberDay();
                    int numberWeek = fragment.getArgs().getBasicData().getNumberWeek();
                    // AddElementsJob takes week before day, the reverse of the order in which the
                    // values are read above.
                    AddElementsJob job = new AddElementsJob(viewModel, idWorkoutHeader, numberWeek, numberDay);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> job.run(continuation));
                }
                return;
            }
            case 3: {
                // Kind 3 only closes the dialog, and the clicked view is not used.
                DialogFragment dialog = (PercentLoadDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 4: {
                // Kinds 4 to 6 pass the click on to a callback and ignore which view was clicked.
                SerieListener actions = (SerieListener) this.target;
                actions.onSerieCancelled();
                return;
            }
            case 5: {
                ExerciseEditListener actions = (ExerciseEditListener) this.target;
                actions.onExerciseCancelled();
                return;
            }
            case 6: {
                ExerciseListener actions = (ExerciseListener) this.target;
                actions.onExerciseRemoved();
                return;
            }
            // Every kind outside 0 to 6 lands here, so its target must be a
            // DalvoTixDetailsFragment.
            default: {
                Fragment fragment = (DalvoTixDetailsFragment) this.target;
                // Only the view with id iv_back reacts, and clicks on any other view using this
                // listener are ignored.
                if (view.getId() == R.id.iv_back) {
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity() is null when the fragment is not attached, and then the click
                    // is dropped.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            }
        }
    }

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
