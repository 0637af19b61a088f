/*
 * Fetches the schedule task on the IO dispatcher and, back in the caller's context, posts its data
 * on the view model's diaryResult. A failure posts null, and so does a success whose data is null.
 */
package diary.viewmodels

import com.zalnerix.common.entities.api.home.DiaryActivityData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class YourDiaryRequestCoroutine(val viewModel: YourDiaryViewModel) {

    suspend operator fun invoke(){
        val scheduleTaskCoroutine = withContext(Dispatchers.IO){ YourDiaryFetchCoroutine(viewModel).invoke()  }

        when(scheduleTaskCoroutine){
            is Result.Success -> viewModel.diaryResult.value = scheduleTaskCoroutine.data as DiaryActivityData?
            is Result.Failure -> viewModel.diaryResult.value = null
        }
    }
}
