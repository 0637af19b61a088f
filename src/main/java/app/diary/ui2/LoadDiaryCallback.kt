package app.diary.ui2

import androidx.lifecycle.viewModelScope
import app.dialog.ResultScreenFragment
import com.zalnerix.diary.ui.MainDiaryFragment
import kotlinx.coroutines.launch

/**
 * Result-screen action that turns poll prompts off in the view model.
 */
class LoadDiaryCallback(private val fragment: MainDiaryFragment) : ResultScreenFragment.ActionCallback {

    override fun onAction() {
        // requestChangeWantPolls runs in viewModelScope, so it is tied to the view model's lifetime
        // rather than the fragment's.
        fragment.diaryViewModel.viewModelScope.launch {
            fragment.diaryViewModel.requestChangeWantPolls(false)
        }
    }
}
