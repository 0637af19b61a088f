/*
 * Asks the reservations listener to cancel the booking for the captured schedule.
 */
package app.booking.ui;

import android.view.View;

import reservations.ReservationListener;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Passes the schedule and its row position to the reservations listener on click.
 */
public final class ScheduleClickListener implements View.OnClickListener {
   public final ReservationListener listener;
   public final int position;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      ReservationListener listener = this.listener;
      Schedule details = this.details;
      int position = this.position;
      // The position is the one given at construction and is not looked up at click time, so it is
      // out of date if the row has moved since the listener was created.
      listener.onCancelBooking(details, position);
   }

   public ScheduleClickListener(ReservationListener listener, Schedule details, int position) {
      this.listener = listener;
      this.details = details;
      this.position = position;
   }
}
