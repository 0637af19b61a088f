/*
 * Sends the view model's answerParams again through answerPoll. Nothing happens when answerParams
 * is null.
 */
package app.diary.ui2

import app.dialog.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment

class SendPollCallback(private val fragment: MainDiaryFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.diaryViewModel.answerParams?.let {
            fragment.diaryViewModel.answerPoll(it)
        }
    }
}
