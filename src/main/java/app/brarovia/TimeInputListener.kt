/*
 * Receives hours, minutes and seconds from a time picker and stores their total in seconds in the
 * series field that matches the model's parameter type. It refreshes the row text through
 * valueText and then notifies the series listener.
 */
package app.brarovia

import android.content.Context
import databinding.ItemEditParametersBinding
import app.dialog.TimeSetListener

class TimeInputListener(
    val state: SerieEditModel,
    val context: Context,
    val binding: ItemEditParametersBinding,
) : TimeSetListener {

    override fun onTimeSet(hours: Int, minutes: Int, seconds: Int) {
        // Types other than the three time types change nothing here.
        when (state.type) {
            ExerciseParameterType.DURATION,
            ExerciseParameterType.EXECUTION_TIME -> {
                // Total seconds, e.g. 1 h 2 min 3 s gives 3723. DURATION and EXECUTION_TIME share the
                // duration field.
                state.braroVia.duration = hours * 3600 + minutes * 60 + seconds
                binding.etEditParameter.setText(state.valueText(state.type, context))
            }
            ExerciseParameterType.REST_TIME -> {
                // Same total as for duration, so 0 h 1 min 30 s stores 90.
                state.braroVia.rest = hours * 3600 + minutes * 60 + seconds
                binding.etEditParameter.setText(state.valueText(state.type, context))
            }
            else -> {
            }
        }
        // Runs for every type, so the listener is told even when nothing changed.
        state.notifyListener()
    }
}
