/*
 * Listener for sent custom polls. It restores the visibility of the diary fragment's footer, then
 * forwards the answers to the view model's answerPoll.
 */
package app.diary.ui2

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.diary.ui.MainDiaryFragment

class DiarySendPollListener(
    private val fragment: MainDiaryFragment,
) : OnSendCustomPollListener {

    override fun onSendCustomPoll(paramsAnswer: ParamsAnswerPoll) {
        (fragment.binding.footerView as View).visibility = View.VISIBLE
        fragment.diaryViewModel.answerPoll(paramsAnswer)
    }
}
