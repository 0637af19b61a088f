/*
 * Requests a reservation for one slot of a schedule row through the booking listener.
 */
package app.booking.ui;

import android.view.View;

import app.booking.listener.BookingListener;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Passes the schedule, its row position and the chosen slot index to onReserve on click.
 */
public final class ScheduleSlotClickListener implements View.OnClickListener {
   public final BookingListener listener;
   public final int position;
   public final int slot;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      BookingListener listener = this.listener;
      Schedule details = this.details;
      int position = this.position;
      int slot = this.slot;
      // All three arguments are fixed at construction, so a row with several slots needs one
      // listener per slot, each carrying its own slot index. The position is not re-read if the
      // row moves.
      listener.onReserve(details, position, slot);
   }

   public ScheduleSlotClickListener(BookingListener listener, Schedule details, int position, int slot) {
      this.listener = listener;
      this.details = details;
      this.position = position;
      this.slot = slot;
   }
}
