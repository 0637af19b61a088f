/*
 * Skip listener that restores the diary fragment's footer and passes the poll id to the view
 * model's skipPoll.
 */
package app.diary.ui2

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.diary.ui.MainDiaryFragment

class GarroRioSkipListener(private val fragment: MainDiaryFragment) : OnSkipPollListener {

    override fun onClickSkipPoll(pollId: Int) {
        (fragment.binding.footerView as View).visibility = View.VISIBLE
        fragment.diaryViewModel.skipPoll(pollId)
    }
}
