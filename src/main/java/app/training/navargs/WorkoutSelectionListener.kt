/*
 * Maps the result screen's integer choice to the workout fragment's satisfaction dialog. 0 passes
 * true, 1 passes false, and any other value is ignored.
 */
package app.training.navargs

import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import app.dialog.ResultScreenFragment

class WorkoutSelectionListener(private val fragment: WorkoutFragment) : ResultScreenFragment.IntCallback {
    override fun onValueSelected(value: Int) {
        when (value) {
            0 -> fragment.showSatisfactionDialog(true)
            1 -> fragment.showSatisfactionDialog(false)
        }
    }
}
