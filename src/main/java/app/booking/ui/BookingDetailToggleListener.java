/*
 * Expands or collapses a booking detail panel when clicked and keeps a passed-in list of expanded
 * schedule ids in step. Visibility 0 is View.VISIBLE, so a visible panel is faded out and its id
 * is removed. Otherwise the id is added once and the panel fades in with the arrow turned right,
 * unless a numbered-seat schedule still has null places; in that case the reservations listener is
 * asked to load them.
 */
package app.booking.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import reservations.ReservationListener;
import app.booking.view.BookingDetailBinding;
import kotlin.Unit;
import view.animation.HideAfterCallbackListener;

import com.proyecto.fitnessone.R;
import com.zalnerix.common.entities.api.booking.Schedule;

import java.util.ArrayList;

public final class BookingDetailToggleListener implements View.OnClickListener {
   public final ArrayList idActivitySelected;
   public final GridViewHolder owner;
   public final ReservationListener listener;
   public final BookingDetailBinding bindingBookingView;
   public final int position;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      BookingDetailBinding bindingBookingView = this.bindingBookingView;
      ArrayList idActivitySelected = this.idActivitySelected;
      Schedule details = this.details;
      ReservationListener listener = this.listener;
      int position = this.position;
      if (bindingBookingView.lyBookingDetailContent.getVisibility() == 0) {
         // Integer.valueOf makes this call remove(Object), so the matching id is dropped rather
         // than the element at that index. Removing an id that is not in the list does nothing.
         idActivitySelected.remove(Integer.valueOf(details.getId()));
         View content = bindingBookingView.lyBookingDetailContent;
         Animation fadeOut = AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_out);
         // The panel goes to HideAfterCallbackListener with a null callback. Its visibility is not
         // changed directly here; only the animation is started.
         fadeOut.setAnimationListener(new HideAfterCallbackListener(null, content));
         content.startAnimation(fadeOut);
         View arrow = bindingBookingView.ivBookingDetailArrow;
         arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
      } else {
         // The contains check keeps each id in the list at most once when a row is expanded
         // repeatedly.
         if (!idActivitySelected.contains(details.getId())) {
            idActivitySelected.add(details.getId());
         }
         if (details.getBookingInfo().isNumberedSeat()) {
            int hasPlaces;
            Unit shown;
            if (details.getPlaces() != null) {
               hasPlaces = 1;
            } else {
               hasPlaces = 0;
            }

            // hasPlaces and shown only record whether getPlaces() is non-null. With places, the
            // panel opens as in the plain case; with null, shown stays null and the request block
            // below runs.
            if (hasPlaces != 0) {
               View content = bindingBookingView.lyBookingDetailContent;
               content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_in));
               content.setVisibility(0);
               View arrow = bindingBookingView.ivBookingDetailArrow;
               arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
               shown = Unit.INSTANCE;
            } else {
               shown = null;
            }

            // Places are not loaded yet: show the progress bar and request them.
            if (shown == null) {
               bindingBookingView.pbSync.setVisibility(0);
               ProgressBar progressBar = bindingBookingView.pbSync;
               // On this path the panel is not made visible. Only pbSync is shown, and it is
               // passed to onPlacesRequested together with the schedule and the captured row
               // position.
               listener.onPlacesRequested(details, position, progressBar);
            }
         } else {
            View content = bindingBookingView.lyBookingDetailContent;
            content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_fade_in));
            content.setVisibility(0);
            View arrow = bindingBookingView.ivBookingDetailArrow;
            arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
         }
      }
   }

   public BookingDetailToggleListener(
           BookingDetailBinding bindingBookingView, ArrayList idActivitySelected, Schedule details, GridViewHolder owner, ReservationListener listener, int position
   ) {
      this.bindingBookingView = bindingBookingView;
      this.idActivitySelected = idActivitySelected;
      this.details = details;
      this.owner = owner;
      this.listener = listener;
      this.position = position;
   }
}
