/*
 * Runs one of three UI actions, chosen by kind, on a target whose type depends on kind. Kind 0
 * scrolls a reservation fragment's list, and 1 fills in and reveals a training-progress snackbar
 * on a sessions fragment. Any other value passes the int to SurfaceTextureHelper.applyPostedValue.
 * The same int field serves as scroll index, progress percentage or posted value, depending on
 * kind.
 */
package app.reservations;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardLayoutBinding;
import app.binding2.GuidelineRecyclerBinding;
import app.questionnaire2.FragmentClickListener;
import induction.SnackbarBackgroundClickListener;
import com.proyecto.fitnessone.R;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import binding.FragmentSessionsTrainingBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import tvi.webrtc.SurfaceTextureHelper;

public final class UiRunnable implements Runnable {
    public final int kind;
    /**
     * Cast in run to the type that kind requires; a target of the wrong type throws
     * ClassCastException.
     */
    public final Object target;
    public final int position;

    /**
     * The arguments come in a different order from the fields: target first, then the int, then
     * kind.
     */
    public UiRunnable(Object obj, int position, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Same scroll as ScrollRunnable, but the fragment's timetableAction is left as it is.
            case 0:
                ElbeMexFragment fragment = (ElbeMexFragment) this.target;
                int scrollPosition = this.position;
                int defaultPosition = ElbeMexFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "$this_run");
                GuidelineRecyclerBinding guidelineRecyclerBinding = fragment.binding;
                // A null binding throws UninitializedPropertyAccessException naming binding; the
                // same check repeats each time the binding is read again below.
                if (guidelineRecyclerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) guidelineRecyclerBinding.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(scrollPosition);
                    return;
                }
                return;
            case 1:
                SessionsTrainingFragment trainingFragment = (SessionsTrainingFragment) this.target;
                int progress = this.position;
                int initialPosition = SessionsTrainingFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(trainingFragment, "this$0");
                FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding = trainingFragment.binding;
                if (fragmentSessionsTrainingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardLayoutBinding cardLayoutBinding = (CardLayoutBinding) fragmentSessionsTrainingBinding.snackbarTrainingProgress;
                // With no snackbar binding, neither the text, the listeners, the progress bar nor
                // the visibility changes.
                if (cardLayoutBinding != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) cardLayoutBinding.tvHealthTestNotData;
                    // The int is shown as a percentage: 42 becomes "42%".
                    String format = String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    appCompatTextView.setText(format);
                    // Next, the image view gets a FragmentClickListener built from the fragment
                    // and 10, and the snackbar root gets the shared
                    // SnackbarBackgroundClickListener instance.
                    FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding2 = trainingFragment.binding;
                    if (fragmentSessionsTrainingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) ((CardLayoutBinding) fragmentSessionsTrainingBinding2.snackbarTrainingProgress).mainLayoutHealthTest).setOnClickListener(new FragmentClickListener(trainingFragment, 10));
                    FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding3 = trainingFragment.binding;
                    if (fragmentSessionsTrainingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CardLayoutBinding) fragmentSessionsTrainingBinding3.snackbarTrainingProgress).asConstraintLayout().setOnClickListener(SnackbarBackgroundClickListener.INSTANCE);
                    // The progress bar gets the same int as the text, so 42 shows as "42%" and as
                    // progress 42.
                    FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding4 = trainingFragment.binding;
                    if (fragmentSessionsTrainingBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) ((CardLayoutBinding) fragmentSessionsTrainingBinding4.snackbarTrainingProgress).headerHealthTest).setProgress(progress);
                    FragmentSessionsTrainingBinding fragmentSessionsTrainingBinding5 = trainingFragment.binding;
                    if (fragmentSessionsTrainingBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The snackbar root receives both the animation and the visibility change.
                    View rootView = ((CardLayoutBinding) fragmentSessionsTrainingBinding5.snackbarTrainingProgress).asConstraintLayout();
                    Intrinsics.checkNotNullExpressionValue(rootView, "binding.snackbarTrainingProgress.root");
                    rootView.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(), R.anim.anim_bottom_up));
                    // Visibility 0 is View.VISIBLE; the bottom-up animation was started on the
                    // view just before it is shown.
                    rootView.setVisibility(0);
                    return;
                }
                return;
            default:
                // For any other kind, the target must be a SurfaceTextureHelper; it is passed with
                // the int to the helper's static applyPostedValue.
                SurfaceTextureHelper.applyPostedValue((SurfaceTextureHelper) this.target, this.position);
                return;
        }
    }
}
