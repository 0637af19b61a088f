/*
 * Handles a click on the favorites control of a schedule row. Only the schedule is fixed when the
 * listener is built; the switch state and row position are read when the click arrives.
 */
package app.booking.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.binding2.BookingFavoritesBinding;
import app.booking.listener.BookingListener;
import jm.ScheduleViewHolder;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Same behavior as FavoriteToggleClickListener: activity id, switch state and adapter position go to
 * onFavoriteChanged.
 */
public final class FavoriteClickListener implements View.OnClickListener {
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
      // actionButton must be a SwitchCompat or the cast throws. getAdapterPosition comes from
      // RecyclerView and can return RecyclerView.NO_POSITION (-1) while the holder's position is
      // unknown, for example during a pending layout update.
      listener.onFavoriteChanged(details.getActivity().getId(), ((SwitchCompat) viewAddFavorites.actionButton).isChecked(), ((ScheduleViewHolder) owner).getAdapterPosition());
   }

   public FavoriteClickListener(BookingListener listener, Schedule details, BookingFavoritesBinding viewAddFavorites, ScheduleViewHolder owner) {
      this.listener = listener;
      this.details = details;
      this.viewAddFavorites = viewAddFavorites;
      this.owner = owner;
   }
}
