package app.obsalin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obsalin.ObsaLinRepository
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

/**
 * The self-training view model (also named ObsaLinViewModel by WorkoutsListLoader): the workout
 * templates grouped by objective, the rows the search filter posts, and the sessions of one
 * workout.
 */
class SessionListViewModel(
    val obsaLinRepository: ObsaLinRepository
) : ViewModel() {

    /**
     * Set by WorkoutsListLoader; null until a load succeeds, and again after a failed one.
     */
    @JvmField
    var obsaLinModel: ObsaLinModel? = null

    val workoutsLiveData = MutableLiveData<ObsaLinModel?>()

    /**
     * Template and objective pairs that the search filter (app.task.SearchRunnable) posts.
     */
    @JvmField
    val templateRows = MutableLiveData<ArrayList<Pair<Template, Objective>>>()

    /**
     * The sessions of the workout last asked for; null when the request failed.
     */
    val sessionLiveData = MutableLiveData<WorkoutSession?>()

    fun getObsaLinList() {
        viewModelScope.launch {
            WorkoutsListLoader(this@SessionListViewModel).load()
        }
    }

    fun getSessionsByWorkoutId(workoutId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                obsaLinRepository.getSessionTrainingWithId(workoutId)
            }
            sessionLiveData.value = if (result is Result.Success) result.data else null
        }
    }

    fun initSessionData(idWorkoutHeader: Int) {
        getSessionsByWorkoutId(idWorkoutHeader)
    }
}
