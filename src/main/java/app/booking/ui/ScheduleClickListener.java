package app.booking.ui;

import android.view.View;

import app.booking.listener.BookingGridListener;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * Passes the schedule and its row position to the grid listener on click.
 */
public final class ScheduleClickListener implements View.OnClickListener {
   public final BookingGridListener listener;
   public final int position;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      BookingGridListener listener = this.listener;
      Schedule details = this.details;
      int position = this.position;
      listener.onScheduleClick(details, position);
   }

   public ScheduleClickListener(BookingGridListener listener, Schedule details, int position) {
      this.listener = listener;
      this.details = details;
      this.position = position;
   }
}
