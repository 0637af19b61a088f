/*
 * Sends a favorite toggle from a schedule row to the booking listener. The schedule, binding and
 * holder are captured at construction, but isChecked and getAdapterPosition are evaluated on each
 * click, so a row that has moved reports its current position.
 */
package app.booking.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.binding2.BookingFavoritesBinding;
import app.booking.listener.BookingListener;
import jm.ScheduleViewHolder;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Reports the activity id, the switch state and the holder's adapter position on click.
 */
public final class FavoriteToggleClickListener implements View.OnClickListener {
   public final BookingListener listener;
   public final BookingFavoritesBinding viewAddFavorites;
   public final ScheduleViewHolder owner;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      BookingListener listener = this.listener;
      Schedule details = this.details;
      BookingFavoritesBinding viewAddFavorites = this.viewAddFavorites;
      Object owner = this.owner;
      // The cast requires actionButton to be a SwitchCompat. getAdapterPosition may return
      // RecyclerView.NO_POSITION (-1) when the holder has no known position, and that value is
      // passed on unchanged.
      listener.onFavoriteChanged(details.getActivity().getId(), ((SwitchCompat) viewAddFavorites.actionButton).isChecked(), ((ScheduleViewHolder) owner).getAdapterPosition());
   }

   public FavoriteToggleClickListener(
           BookingListener listener, Schedule details, BookingFavoritesBinding viewAddFavorites, ScheduleViewHolder owner
   ) {
      this.listener = listener;
      this.details = details;
      this.viewAddFavorites = viewAddFavorites;
      this.owner = owner;
   }
}
