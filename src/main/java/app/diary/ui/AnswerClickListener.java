package app.diary.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.zalnerix.common.entities.api.booking.Schedule;

import reservations.ReservationListener;

/**
 * The favourite switch of a reservation row: reports the activity id, the switch state (read at
 * click time, after the toggle) and the row's position.
 */
public final class AnswerClickListener implements View.OnClickListener {
   public final ReservationListener listener;
   public final Schedule details;
   public final View favoriteSwitch;
   public final int position;

   @Override
   public void onClick(View v) {
      listener.onFavoriteChanged(details.getActivity().getId(), ((SwitchCompat) favoriteSwitch).isChecked(), position);
   }

   public AnswerClickListener(ReservationListener listener, Schedule details, View favoriteSwitch, int position) {
      this.listener = listener;
      this.details = details;
      this.favoriteSwitch = favoriteSwitch;
      this.position = position;
   }
}
