/*
 * Expands or collapses a schedule row's booking detail panel on click, using the views held by the
 * ScheduleViewHolder and a passed-in list of expanded schedule ids. A visible panel (visibility 0)
 * is faded out with a ClearViewsCallback for the holder, and its id is removed. A hidden panel is
 * first rebound through bindSchedule and its id is added once. It is then faded in, or, for a
 * numbered-seat schedule whose places are null, left hidden while the booking listener is asked
 * for them.
 */
package app.booking.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.booking.listener.BookingListener;
import jm.ScheduleViewHolder;
import kotlin.Unit;
import view.animation.HideAfterCallbackListener;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.booking.Schedule;

import java.util.ArrayList;

public final class BookingSeatToggleListener implements View.OnClickListener {
   public final LinearLayout.LayoutParams paramsSeparator;
   public final ArrayList idSelected;
   public final BookingListener listener;
   public final ScheduleViewHolder owner;
   public final int position;
   public final Schedule details;

   @Override
   public void onClick(View view) {
      ScheduleViewHolder owner = this.owner;
      ArrayList idSelected = this.idSelected;
      Schedule details = this.details;
      LinearLayout.LayoutParams paramsSeparator = this.paramsSeparator;
      BookingListener listener = this.listener;
      int position = this.position;
      view.requestFocus();
      if (owner.holder.lyBookingDetailContent.getVisibility() == 0) {
         // Boxing through Integer.valueOf selects remove(Object), so the id value is removed
         // rather than an element by index.
         idSelected.remove(Integer.valueOf(details.getId()));
         View content = owner.holder.lyBookingDetailContent;
         ClearViewsCallback clearViews = new ClearViewsCallback(owner);
         Animation fadeOut = AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_out);
         fadeOut.setAnimationListener(new HideAfterCallbackListener(clearViews, content));
         content.startAnimation(fadeOut);
         View arrow = owner.holder.ivBookingDetailArrow;
         arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
      } else {
         // Rebinding runs before any visibility change, so the panel content reflects details and
         // the separator params each time it opens. This includes the path that only requests
         // places.
         owner.bindSchedule(details, paramsSeparator, listener);
         if (!idSelected.contains(details.getId())) {
            idSelected.add(details.getId());
         }
         if (details.getBookingInfo().isNumberedSeat()) {
            int hasPlaces;
            Unit shown;
            if (details.getPlaces() != null) {
               hasPlaces = 1;
            } else {
               hasPlaces = 0;
            }

            // hasPlaces and shown only record whether getPlaces() is non-null; a null shown sends
            // control to the request block below.
            if (hasPlaces != 0) {
               View content = owner.holder.lyBookingDetailContent;
               content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_in));
               content.setVisibility(0);
               View arrow = owner.holder.ivBookingDetailArrow;
               arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
               shown = Unit.INSTANCE;
            } else {
               shown = null;
            }

            // Places are not loaded yet: show the progress bar and request them.
            if (shown == null) {
               owner.holder.pbSync.setVisibility(0);
               ProgressBar progressBar = owner.holder.pbSync;
               // On this path the panel stays hidden. pbSync is made visible and passed to
               // onBookingRequested together with the schedule and the captured row position.
               listener.onBookingRequested(details, position, progressBar);
            }
         } else {
            // Schedules without numbered seats open at once, with no request to the listener.
            View content = owner.holder.lyBookingDetailContent;
            content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_in));
            content.setVisibility(0);
            View arrow = owner.holder.ivBookingDetailArrow;
            arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
         }
      }
   }

   public BookingSeatToggleListener(
           ScheduleViewHolder owner, ArrayList idSelected, Schedule details, LinearLayout.LayoutParams paramsSeparator, BookingListener listener, int position
   ) {
      this.owner = owner;
      this.idSelected = idSelected;
      this.details = details;
      this.paramsSeparator = paramsSeparator;
      this.listener = listener;
      this.position = position;
   }
}
