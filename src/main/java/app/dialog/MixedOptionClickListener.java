/*
 * Dispatches a click to one of three behaviours chosen by kind, using an untyped target and
 * payload plus a list position. Kind 0 checks a radio button at once and reports the selected
 * position after a delay. Kind 1 expands or collapses an intake row and keeps the adapter's set of
 * selected intake ids in step with what is open. Any other kind asks the booking listener to
 * reserve a schedule at the given position. As in the other dispatching listeners, target and
 * payload must match the kind or the casts throw.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.diet.IntakeMenuAdapter;
import app.diet.IntakeViewHolder;
import app.diet.ViewClearer;
import app.booking.listener.BookingListener;
import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.diet.Intake;
import kotlin.jvm.internal.Intrinsics;
import view.animation.HideAfterCallbackListener;

public final class MixedOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Index passed to the callbacks. For kind 1 it indexes the adapter's intake list, so it must
     * be in range when the click happens.
     */
    public final int position;

    public MixedOptionClickListener(final Object target, final Object payload, final int position, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                    final RadioButton radioButton = (RadioButton) this.target;
                    final SingleSelectorDialogFragment.ItemSelectionListener itemSelectionListener = (SingleSelectorDialogFragment.ItemSelectionListener) this.payload;
                    final int selectedPosition = this.position;
                    Intrinsics.checkNotNullParameter(radioButton, "$rbSingleSelector");
                    // The radio button is checked at once so the choice is visible, and the
                    // selection callback runs 400 ms later on the main thread. Each click posts
                    // its own delayed callback.
                    radioButton.setChecked(true);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> itemSelectionListener.onItemSelected(selectedPosition), 400L);
                }
                break;
            case 1: {
                    final IntakeViewHolder intakeViewHolder = (IntakeViewHolder) this.target;
                    final IntakeMenuAdapter intakeMenuAdapter = (IntakeMenuAdapter) this.payload;
                    final int itemPosition = this.position;
                    Intrinsics.checkNotNullParameter(intakeViewHolder, "$holder");
                    Intrinsics.checkNotNullParameter(intakeMenuAdapter, "this$0");
                    final LinearLayout content = intakeViewHolder.getBinding().lyItemIntakeContent;
                    Intrinsics.checkNotNullExpressionValue(content, "holder.binding.lyItemIntakeContent");
                    final View arrow = intakeViewHolder.getBinding().ivDietItemIntakeArrow;
                    Intrinsics.checkNotNullExpressionValue(arrow, "holder.binding.ivDietItemIntakeArrow");
                    // 0 is View.VISIBLE. An open row drops its intake id from the selected ids and
                    // fades out, then ViewClearer empties it; a closed row is rebuilt with
                    // bindDetails before it fades in.
                    if (content.getVisibility() == 0) {
                        // Boxing with Integer.valueOf makes remove take the id as an element, not
                        // as a list index, so the row's intake id is removed by value.
                        intakeMenuAdapter.get_idIntakesSelected().remove(Integer.valueOf(intakeMenuAdapter.getIntakeList().get(itemPosition).getIdIntake()));
                        final Animation loadAnimation = AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_out);
                        loadAnimation.setAnimationListener(new HideAfterCallbackListener(new ViewClearer(content), content));
                        content.startAnimation(loadAnimation);
                        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
                    }
                    else {
                        // The id is added before the row is rebuilt, and the same list element is
                        // then fetched again for bindDetails.
                        intakeMenuAdapter.get_idIntakesSelected().add(Integer.valueOf(intakeMenuAdapter.getIntakeList().get(itemPosition).getIdIntake()));
                        final Intake intake = intakeMenuAdapter.getIntakeList().get(itemPosition);
                        Intrinsics.checkNotNullExpressionValue(intake, "intakeList[position]");
                        // The details are rebuilt with the admin flag and listener before the
                        // fade-in starts, so the row is populated when it appears.
                        intakeViewHolder.bindDetails(content, intake, intakeMenuAdapter.isAdmin(), intakeMenuAdapter.getListener());
                        content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_in));
                        content.setVisibility(0);
                        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
                    }
                }
                break;
            // Any kind other than 0 or 1 is treated as a reservation, with target as the booking
            // listener and payload as the schedule.
            default: {
                    final BookingListener bookingListener = (BookingListener) this.target;
                    final Schedule schedule = (Schedule) this.payload;
                    final int schedulePosition = this.position;
                    Intrinsics.checkNotNullParameter(bookingListener, "$listener");
                    Intrinsics.checkNotNullParameter(schedule, "$details");
                    // The coupon code is always passed as null from this listener.
                    bookingListener.onReserve(schedule, schedulePosition, null);
                }
        }
    }
}
