/*
 * Fetches assistant progress on the IO dispatcher, then posts to the view model's
 * assistantProgress. Progress of 100 or more marks the assistant completed in preferences and
 * posts null. Lower progress is posted with the selected center's name, and any failure posts
 * null.
 */
package diary.viewmodels

import com.zalnerix.common.entities.api.home.AssistantProgressData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class YourAssistantRequestCoroutine(private val viewModel: YourAssistantViewModel) {

    suspend operator fun invoke(){

        // Only the fetch runs on IO; the posting below happens back in the caller's context.
        val assistantProgressFetchCoroutine = withContext(Dispatchers.IO){
            YourAssistantFetchCoroutine(viewModel).invoke()
        }

        when(assistantProgressFetchCoroutine){
            is Result.Success -> {
                val assistantProgressData = assistantProgressFetchCoroutine.data as AssistantProgressData
                if (assistantProgressData.percentageProgress >= 100){
                    viewModel.braveVanPreferences.setBraveVanCompleted()
                    viewModel.assistantProgress.value = null
                } else{
                    // The fetched object's name is overwritten before posting, so the card title
                    // shows the center name.
                    assistantProgressData.name = viewModel.centerRepository.getSelectedCenterName()
                    viewModel.assistantProgress.value = assistantProgressData
                }
            }
            is Result.Failure -> viewModel.assistantProgress.value = null
        }
    }
}
