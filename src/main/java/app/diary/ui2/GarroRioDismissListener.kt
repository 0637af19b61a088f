/*
 * Sends the id of the dismissed poll to the diary view model's removePoll.
 */
package app.diary.ui2

import com.zalnerix.common.entities.api.polls.OnClickClose
import com.zalnerix.diary.ui.MainDiaryFragment

class GarroRioDismissListener(private val fragment: MainDiaryFragment) : OnClickClose {
    override fun onClick(pollId: Int) {
        fragment.diaryViewModel.removePoll(pollId)
    }
}
