/*
 * Handles a skip click. It shows the diary fragment's footer, then calls the diary view model's
 * skipPoll with the poll id.
 */
package app.diary.ui2

import android.view.View
import com.zalnerix.common.entities.api.polls.OnSkipPollListener
import com.zalnerix.diary.ui.MainDiaryFragment

class GarroRioSkipHandler(private val fragment: MainDiaryFragment) : OnSkipPollListener {

    override fun onClickSkipPoll(pollId: Int) {
        (fragment.binding.footerView as View).visibility = View.VISIBLE
        fragment.diaryViewModel.skipPoll(pollId)
    }
}
