package app.dialog

import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import app.binding2.AddOrReplaceExerciseHeaderBinding

/**
 * Accept button of the time duration picker (kind 1): dismisses the dialog, then hands the hour, minute
 * and second pickers' values to the config's listener.
 */
class AcceptClickListener(
    private val config: TimePickerConfig,
    private val binding: AddOrReplaceExerciseHeaderBinding,
    private val dialog: DialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                dialog.dismiss()
                config.listener.onTimeSet(
                    (binding.etSearchExerciseLayout as NumberPicker).value,
                    (binding.groupFilterExercise as NumberPicker).value,
                    (binding.toolbarComponent as NumberPicker).value
                )
            }
        }
    }
}
