/*
 * Routes LiveData emissions and swipe-to-refresh events from many unrelated screens through one
 * class. Each instance pairs a fragment with an integer kind, and both onChanged and onRefresh
 * switch on that kind, cast the stored fragment to the type that kind expects, and update its
 * views, dialogs or view model. The kind passed to the constructor has to match the fragment type,
 * or the cast in the chosen branch throws ClassCastException. Most onChanged branches follow one
 * pattern: a Unit marker is set only when the value was handled, and a marker still null at the
 * end leads to a generic error toast.
 */
package app.fragment.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.material.textfield.TextInputEditText;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.training.workout.WorkoutSession;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment;

import app.binding.root.ViewRootProvider;
import app.binding2.CardSatisfactionBinding;
import app.dialog.LoadingMessageDialog;
import app.exercises.SerieEditAdapter;
import app.format.LoadingUtil;
import app.format.UiUtils;
import app.reservations.MyReservationsFragment;
import app.obsalin.ui.SessionListAdapter;
import kotlin.Unit;
import obsalin.ObsaLinSessionListCallbacks;
import dalvotix.DalvoTixGroupAdapter;
import workout.viewmodel.SessionsTrainingViewModel;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Acts both as a LiveData observer and as a SwipeRefreshLayout listener, so one instance can be
 * registered for either role; both fields are final and set once in the constructor.
 */
public final class FragmentObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    // Selects which fragment callback this instance runs.
    public final int kind;
    /**
     * Held as the base Fragment type and downcast inside each branch, so it must be an instance of
     * the class that the chosen kind expects.
     */
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Only kind 6 refreshes the sessions-training screen; every other kind is treated as the
        // workout screen, so a fragment of another type reaching the default branch fails its
        // cast.
        switch (kind) {
            case 6: {
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) fragment;
                SessionsTrainingViewModel viewModel = sessionsTrainingFragment.getViewModel();
                // Throws NullPointerException when the fragment has no view model, rather than
                // calling through null.
                Objects.requireNonNull(viewModel);
                // The view model launches the request itself.
                viewModel.requestTrainingData();
                break;
            }
            default: {
                WorkoutFragment workoutFragment = (WorkoutFragment) fragment;
                // Reloads the same week and day the fragment was opened with.
                workoutFragment.getViewModel().loadSessionWorkout(workoutFragment.getArgs().getNumberWeek(), workoutFragment.getArgs().getNumberDay());
                break;
            }
        }
    }

    @Override
    public final void onChanged(Object data) {
        Object obj = data;
        switch (kind) {
            // Kind 0 hands the emitted string to Glide as the image source for the fragment's
            // image view; into() returns the target, which then serves as the success marker.
            case 0: {
                ShowQrFragment showQrFragment = (ShowQrFragment) fragment;
                String qr = (String) obj;
                ViewTarget<ImageView, Drawable> result = null;
                if (qr != null) {
                    RequestBuilder<Drawable> load = Glide.with((AppCompatImageView) showQrFragment.binding.view).load(qr);
                    ViewRootProvider viewRootProvider = showQrFragment.binding;
                    result = load.into((AppCompatImageView) viewRootProvider.view);
                }
                // A null string leaves result null, so the view shows a fixed drawable resource
                // instead of keeping its previous image.
                if (result == null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) showQrFragment.binding.view;
                    appCompatImageView.setImageResource(R.drawable.red_gradient_button_style);
                    return;
                }
                return;
            }
            // Kind 1 shows the emitted string as a toast; duration 0 is Toast.LENGTH_SHORT.
            case 1: {
                Fragment changeLanguageFragment = (ChangeLanguageFragment) fragment;
                String message = (String) obj;
                Context requireContext = changeLanguageFragment.getContext();
                Toast.makeText(requireContext, message, 0).show();
                return;
            }
            // Kind 2 treats the value as a string resource id, resolves it and forwards the text
            // to the loading dialog listener. With no listener set the emission is dropped, and
            // the Integer is only unboxed inside that check, so a null id throws only when a
            // listener is present.
            case 2: {
                MyReservationsFragment myReservationsFragment = (MyReservationsFragment) fragment;
                Integer num = (Integer) obj;
                LoadingMessageDialog.MessageDialogListener messageDialogListener4 = myReservationsFragment.messageDialogListener;
                if (messageDialogListener4 != null) {
                    String string = myReservationsFragment.getString(num.intValue());
                    messageDialogListener4.onMessageChanged(string);
                    return;
                }
                return;
            }
            // Kind 3 receives a workout session; the secondary button is hidden first on every
            // emission, a null value included.
            case 3: {
                ObsaLinSessionListFragment obsaLinSessionListFragment = (ObsaLinSessionListFragment) fragment;
                WorkoutSession workoutSession = (WorkoutSession) obj;
                FrameLayout frameLayout = (FrameLayout) obsaLinSessionListFragment.binding.secondaryButton;
                frameLayout.setVisibility(8);
                Unit unit = null;
                // A session builds a fresh adapter whose callbacks hold both the fragment and the
                // session, then slides the message view up and fades the list in; each animation
                // starts before setVisibility(0) makes its view visible.
                if (workoutSession != null) {
                    ((RecyclerView) obsaLinSessionListFragment.binding.contentView).setAdapter(new SessionListAdapter(new ObsaLinSessionListCallbacks(obsaLinSessionListFragment, workoutSession), workoutSession));
                    FrameLayout frameLayout2 = (FrameLayout) obsaLinSessionListFragment.binding.messageView;
                    Context context2 = frameLayout2.getContext();
                    frameLayout2.startAnimation(AnimationUtils.loadAnimation(context2, R.anim.anim_bottom_up));
                    frameLayout2.setVisibility(0);
                    RecyclerView recyclerView = (RecyclerView) obsaLinSessionListFragment.binding.contentView;
                    int id3 = R.anim.anim_fade_in;
                    recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), id3));
                    recyclerView.setVisibility(0);
                    unit = Unit.INSTANCE;
                }
                // Only a null session gets here; it shows a generic error toast while the list and
                // message view keep their previous state.
                if (unit == null) {
                    Context context3 = obsaLinSessionListFragment.getContext();
                    Toast.makeText(context3, R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            // Kind 4 receives a save result: true closes the hosting activity, false restores the
            // add/replace button and shows a retry dialog. A null value, or true while the
            // fragment has no activity, leaves unit2 null and ends in the button being restored
            // plus a generic error toast.
            case 4: {
                AddOrReplaceActivityDetailFragment addOrReplaceActivityDetailFragment = (AddOrReplaceActivityDetailFragment) fragment;
                Boolean bool = (Boolean) obj;
                Unit unit2 = null;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        Activity activity = addOrReplaceActivityDetailFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            unit2 = Unit.INSTANCE;
                        }
                    } else {
                        addOrReplaceActivityDetailFragment.showAddOrReplaceButton();
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        FragmentManager childFragmentManager = addOrReplaceActivityDetailFragment.getChildFragmentManager();
                        Context context4 = addOrReplaceActivityDetailFragment.requireContext();
                        uiUtils.showTryAgainDialog(childFragmentManager, context4);
                        unit2 = Unit.INSTANCE;
                    }
                }
                if (unit2 == null) {
                    addOrReplaceActivityDetailFragment.showAddOrReplaceButton();
                    Toast.makeText(addOrReplaceActivityDetailFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            // Kind 5 follows kind 4, but hides frameLayout on every emission, and its false branch
            // shows the retry dialog without restoring any button.
            case 5: {
                AddOrReplaceExerciseDetailFragment addOrReplaceExerciseDetailFragment = (AddOrReplaceExerciseDetailFragment) fragment;
                Boolean bool2 = (Boolean) obj;
                addOrReplaceExerciseDetailFragment.binding.frameLayout.setVisibility(8);
                Unit unit3 = null;
                if (bool2 != null) {
                    if (bool2.booleanValue()) {
                        Activity activity2 = addOrReplaceExerciseDetailFragment.getActivity();
                        if (activity2 != null) {
                            activity2.finish();
                            unit3 = Unit.INSTANCE;
                        }
                    } else {
                        UiUtils uiUtils2 = UiUtils.INSTANCE;
                        FragmentManager childFragmentManager2 = addOrReplaceExerciseDetailFragment.getChildFragmentManager();
                        Context requireContext2 = addOrReplaceExerciseDetailFragment.requireContext();
                        uiUtils2.showTryAgainDialog(childFragmentManager2, requireContext2);
                        unit3 = Unit.INSTANCE;
                    }
                }
                // Reached on a null value, or on true while no activity is attached.
                if (unit3 == null) {
                    Context requireContext3 = addOrReplaceExerciseDetailFragment.requireContext();
                    Toast.makeText(requireContext3, R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            // Kind 8 receives an execution id; the loading dialog is hidden before anything else,
            // so it closes on success and failure alike.
            case 8: {
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) fragment;
                Integer num2 = (Integer) obj;
                LoadingUtil loadingDialog = workoutDetailsFragment.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                Unit unit4 = null;
                // A null id or a missing detail adapter leaves unit4 null and ends in the generic
                // error toast.
                if (num2 != null) {
                    int newExerciseName = num2.intValue();
                    SerieEditAdapter serieEditAdapter = workoutDetailsFragment.getDetailBinding();
                    if (serieEditAdapter != null) {
                        earlyReturn$iv$iv:
                        {
                            // The execution is only looked up when the arguments carry no series.
                            if (workoutDetailsFragment.getArgs().getSeries().length != 0) {
                                break earlyReturn$iv$iv;
                            }
                            // Linear search for the first execution whose id equals the emitted
                            // value; with executions of ids 3 and 7 and a value of 7, the loop
                            // stops at index 1.
                            Exercise exercise = serieEditAdapter.getExercise();
                            Execution[] executions = serieEditAdapter.getExecutions();
                            Execution executionName = null;
                            int i2 = 0;
                            int length = executions.length;
                            while (true) {
                                if (i2 >= length) {
                                    break;
                                }
                                Execution execution = executions[i2];
                                if (execution.getId() == newExerciseName) {
                                    executionName = execution;
                                    break;
                                }
                                i2++;
                            }
                            // No match throws NoSuchElementException out of onChanged instead of
                            // showing the error toast.
                            if (executionName == null) {
                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                            }
                            // Only the matched execution's name is copied onto the exercise, not
                            // the execution object itself.
                            exercise.setExecution(executionName.getName());
                        }
                        // Also reached when the series check skips the lookup, so that path shows
                        // no toast either.
                        unit4 = Unit.INSTANCE;
                    }
                }
                if (unit4 == null) {
                    Context requireContext4 = workoutDetailsFragment.requireContext();
                    Toast.makeText(requireContext4, R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            // Every other kind is the DalvoTix search result list; the value must be a non-null
            // ArrayList, since isEmpty is called on it directly.
            default: {
                DalvoTixFragment dalvoTixFragment = (DalvoTixFragment) fragment;
                ArrayList data2 = (ArrayList) obj;
                boolean empty = data2.isEmpty();
                searchResult:
                {
                    // The no-results text shows only when the list is empty and the search field
                    // holds text; an empty list with an empty field, or any non-empty list, hides
                    // it.
                    if (empty) {
                        if (((TextInputEditText) ((CardSatisfactionBinding) dalvoTixFragment.binding.searchBinding).satisfactionImage).length() > 0) {
                            ((TextView) dalvoTixFragment.binding.emptyText).setText(dalvoTixFragment.getString(R.string.txt_search_without_results));
                            TextView textView = (TextView) dalvoTixFragment.binding.emptyText;
                            textView.setVisibility(0);
                            break searchResult;
                        }
                    }
                    TextView textView2 = (TextView) dalvoTixFragment.binding.emptyText;
                    textView2.setVisibility(8);
                }
                DalvoTixGroupAdapter dalvoTixGroupAdapter = dalvoTixFragment.getAdapter();
                if (dalvoTixGroupAdapter != null) {
                    // hasFilter is recomputed from the current field text on each emission, then
                    // the adapter's filtered list is cleared and refilled in place rather than
                    // replaced, and a full refresh is requested.
                    dalvoTixGroupAdapter.setHasFilter(((TextInputEditText) ((CardSatisfactionBinding) dalvoTixFragment.binding.searchBinding).satisfactionImage).length() > 0);
                    dalvoTixGroupAdapter.getFilteredVideos().clear();
                    dalvoTixGroupAdapter.getFilteredVideos().addAll(data2);
                    dalvoTixGroupAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
