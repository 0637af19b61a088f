package app.diary.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zalnerix.common.entities.api.booking.Schedule;

import app.binding2.FormItemBinding;
import bindings.ItemPollRadioButtonBinding;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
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
   /** The custom poll's answer row: its question, the answer's index, the row and the question's form. */
   public final PollQuestionView questionView;
   public final ItemPollRadioButtonBinding answerBinding;
   public final FormItemBinding questionBinding;

   @Override
   public void onClick(View v) {
      if (questionView != null) {
         onAnswerClick();
         return;
      }
      listener.onFavoriteChanged(details.getActivity().getId(), ((SwitchCompat) favoriteSwitch).isChecked(), position);
   }

   public AnswerClickListener(ReservationListener listener, Schedule details, View favoriteSwitch, int position) {
      this.listener = listener;
      this.details = details;
      this.favoriteSwitch = favoriteSwitch;
      this.position = position;
      this.questionView = null;
      this.answerBinding = null;
      this.questionBinding = null;
   }

   /**
    * A custom poll answer's radio button: choosing it unchecks the question's other answers and
    * sends the question's answer in a CHECK_POLL broadcast, as the free-text watcher does.
    */
   public AnswerClickListener(PollQuestionView questionView, int position, ItemPollRadioButtonBinding answerBinding, FormItemBinding questionBinding) {
      this.listener = null;
      this.details = null;
      this.favoriteSwitch = null;
      this.position = position;
      this.questionView = questionView;
      this.answerBinding = answerBinding;
      this.questionBinding = questionBinding;
   }

   private void onAnswerClick() {
      for (View row : questionView.getAnswerViews()) {
         RadioButton radioButton = row.findViewById(com.proyecto.fitnessone.R.id.rb_diary_item_poll_radio_button);
         if (radioButton != answerBinding.rbDiaryItemPollRadioButton) {
            radioButton.setChecked(false);
         }
      }
      answerBinding.rbDiaryItemPollRadioButton.setChecked(true);
      QuestionAndAnswer answer = questionView.buildAnswer();
      if (answer != null) {
         Intent intent = new Intent("com.Zaltalin.TgApp.CHECK_POLL");
         intent.putExtra("POLL_ANSWERS", answer);
         questionBinding.getRoot().getContext().sendBroadcast(intent);
      }
   }
}
