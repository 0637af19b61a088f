/*
 * Opens the cancel-booking dialog through the booking listener for the schedule and row position
 * captured when the listener was built.
 */
package app.booking.ui;

import android.view.View;

import app.booking.listener.BookingListener;

import com.zalnerix.common.entities.api.booking.Schedule;

public final class ScheduleDetailClickListener implements View.OnClickListener {
   public final BookingListener listener;
   public final int position;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      BookingListener listener = this.listener;
      Schedule details = this.details;
      int position = this.position;
      // This call only asks for the dialog. The position passed is the construction-time value and
      // is not re-read on click.
      listener.showCancelBookingDialog(details, position);
   }

   public ScheduleDetailClickListener(BookingListener listener, Schedule details, int position) {
      this.listener = listener;
      this.details = details;
      this.position = position;
   }
}
