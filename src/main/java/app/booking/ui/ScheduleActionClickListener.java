/*
 * Routes a click on a schedule row to one of two booking-listener actions. The action is chosen
 * once by the type passed to the constructor, so each instance always performs the same action on
 * the same schedule.
 */
package app.booking.ui;

import android.view.View;

import app.booking.listener.BookingListener;

import com.zalnerix.common.entities.api.booking.Schedule;

/**
 * type 0 triggers showDescription; any other value triggers onValidateAccess on the same
 * schedule.
 */
public final class ScheduleActionClickListener implements View.OnClickListener {
   // Selects which listener action is triggered.
   public final int type;
   public final BookingListener listener;
   public final Schedule details;

   @Override
   public void onClick(View v) {
      switch (type) {
         case 0: {
            BookingListener listener = this.listener;
            Schedule details = this.details;
            listener.showDescription(details);
            break;
         }
         default: {
            // The listener is held in an Object local and cast back to BookingListener. It is the
            // same reference, so this cast cannot fail.
            Object listener = this.listener;
            Schedule details = this.details;
            ((BookingListener) listener).onValidateAccess(details);
         }
      }
   }

   public ScheduleActionClickListener(BookingListener listener, Schedule details, int type) {
      this.type = type;
      this.listener = listener;
      this.details = details;
   }
}
