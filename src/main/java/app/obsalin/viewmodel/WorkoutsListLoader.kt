/*
 * Fetches workout templates on the IO dispatcher and maps a successful response through
 * ObsaLinMapper. It stores the result on the view model, null on failure, and then publishes that
 * same value to workoutsLiveData.
 */
package app.obsalin.viewmodel

import app.obsalin.viewmodel.SessionListViewModel as ObsaLinViewModel
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinMapper
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class WorkoutsListLoader(private val viewModel: ObsaLinViewModel) {
  suspend fun load() {
    val response = withContext(Dispatchers.IO) {
      viewModel.obsaLinRepository.getWorkoutTemplates()
    }
    viewModel.obsaLinModel = when (response) {
      is Result.Success -> ObsaLinMapper.getWorkouts(response.data)
      is Result.Failure -> null
    }
    // Observers receive null when loading failed, so they must handle the empty case.
    viewModel.workoutsLiveData.value = viewModel.obsaLinModel
  }
}
