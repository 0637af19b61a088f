/*
 * Takes a percentage from the percent picker, stores it as the series load, rewrites the row's
 * edit field with the formatted LOAD text and then tells the series listener.
 */
package app.brarovia

import android.content.Context
import databinding.ItemEditParametersBinding
import ui.exercise.PercentListener

class LoadInputListener(
    val state: SerieEditModel,
    val context: Context,
    val binding: ItemEditParametersBinding,
) : PercentListener {

    override fun onPercentChanged(percent: Int) {
        state.braroVia.load = percent.toDouble()
        binding.etEditParameter.setText(state.valueText(ExerciseParameterType.LOAD, context))
        state.notifyListener()
    }
}
