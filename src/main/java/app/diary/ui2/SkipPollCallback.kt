/*
 * Result screen action that asks the diary view model to skip the poll whose id is held in
 * skipPollId.
 */
package app.diary.ui2

import app.dialog.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment

class SkipPollCallback(private val fragment: MainDiaryFragment) : ResultScreenFragment.ActionCallback {

    override fun onAction() {
        fragment.diaryViewModel.skipPoll(fragment.diaryViewModel.skipPollId)
    }
}
