package app.exercises

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import java.util.ArrayList

/**
 * Told when a group of past sessions of an exercise is picked in the history list.
 */
interface OnSessionGroupClickListener {
    fun onGroupClick(exercise: Exercise, sessionHistoryList: ArrayList<HistoricalSession>)
}
