/*
 * Lets the user choose a duration on three NumberPickers for hours, minutes and seconds, under a
 * title and between two buttons. instance builds the dialog with a TimePickerConfig made from the
 * title, the starting quantity and a TimeSetListener; that config is kept only in a field, so
 * onViewCreated dismisses the dialog when it is null. onCreateView looks up twelve views in a
 * fixed order and builds AddOrReplaceExerciseHeaderBinding from them, throwing a
 * NullPointerException that names the first one missing. onViewCreated sets each picker's range
 * from the config and its starting value from TimeUtils.timePart of the config's timeDefault, then
 * attaches AcceptClickListener to one button and DispatchingClickListener to the other.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.binding2.AddOrReplaceExerciseHeaderBinding
import app.events.DispatchingClickListener
import app.format.TimeUtils
import com.proyecto.fitnessone.R
import java.util.Calendar

class TimeDurationPickerDialog: DialogFragment() {

    companion object {
        /**
         * quantity becomes the config's timeDefault, which onViewCreated splits with
         * TimeUtils.timePart into the starting hour, minute and second.
         */
        fun instance(title: String, quantity: Int, timeInputListener: TimeSetListener): TimeDurationPickerDialog =
            TimeDurationPickerDialog().also { it.config = TimePickerConfig(title, quantity, timeInputListener) }
    }

    /**
     * Must be set before the view is created; it is not saved in arguments, so a dialog the system
     * recreates sees null and dismisses itself.
     */
    var config: TimePickerConfig? = null

    /**
     * Assigned only when all twelve lookups in onCreateView succeed, so onViewCreated can use it
     * without a check.
     */
    lateinit var binding: AddOrReplaceExerciseHeaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val view = layoutInflater.inflate(
            R.layout.dialog_time_duration_picker, null, false)

        // Remembers the id of the view being looked up for the error message
        var id = R.id.btn_accept
        // Each step first sets id to the view it looks up next, so the throw at the end reports
        // the first missing view; for example, if the hour picker is absent, the message names
        // numberPicker_hour.
        val btnAccept = ViewBindings.findChildViewById<View>(view, R.id.btn_accept) as TextView?
        if (btnAccept != null) {
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.btn_cancel) as TextView?
            if (btnCancel != null) {
                id = R.id.guideline
                val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?
                if (guideline != null) {
                    id = R.id.guideline2
                    val guideline2 = ViewBindings.findChildViewById<View>(view, R.id.guideline2) as Guideline?
                    if (guideline2 != null) {
                        id = R.id.linearLayout2
                        val linearLayout2 = ViewBindings.findChildViewById<View>(view, R.id.linearLayout2) as LinearLayout?
                        if (linearLayout2 != null) {
                            id = R.id.numberPicker_hour
                            val pickerHour = ViewBindings.findChildViewById<View>(view, R.id.numberPicker_hour) as NumberPicker?
                            if (pickerHour != null) {
                                id = R.id.numberPicker_minute
                                val pickerMinute = ViewBindings.findChildViewById<View>(view, R.id.numberPicker_minute) as NumberPicker?
                                if (pickerMinute != null) {
                                    id = R.id.numberPicker_second
                                    val pickerSecond = ViewBindings.findChildViewById<View>(view, R.id.numberPicker_second) as NumberPicker?
                                    if (pickerSecond != null) {
                                        id = R.id.tv_dialog_time_duration_title
                                        val title = ViewBindings.findChildViewById<View>(view, R.id.tv_dialog_time_duration_title) as TextView?
                                        if (title != null) {
                                            id = R.id.tv_hour_acronym
                                            val hourAcronym = ViewBindings.findChildViewById<View>(view, R.id.tv_hour_acronym) as TextView?
                                            if (hourAcronym != null) {
                                                id = R.id.tv_minute_acronym
                                                val minuteAcronym = ViewBindings.findChildViewById<View>(view, R.id.tv_minute_acronym) as TextView?
                                                if (minuteAcronym != null) {
                                                    id = R.id.tv_seg_acronym
                                                    val secondAcronym = ViewBindings.findChildViewById<View>(view, R.id.tv_seg_acronym) as TextView?
                                                    if (secondAcronym != null) {
                                                        val root = view as ConstraintLayout
                                                        binding = AddOrReplaceExerciseHeaderBinding(root, btnAccept,
                                                            btnCancel, guideline, guideline2, linearLayout2,
                                                            pickerHour, pickerMinute, pickerSecond, title,
                                                            hourAcronym, minuteAcronym, secondAcronym)
                                                        // Returning root directly is the same as returning
                                                        // the binding's root, since root was the first
                                                        // argument it was built with.
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any of the nested checks, with id still naming the lookup that
        // failed.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        config?.let {
            // For each picker, min and max are set before value, because NumberPicker keeps its
            // value inside its current range; with the config's values, hours run 0 to 8 and
            // minutes and seconds 0 to 59.
            binding.tvShowingExercisesTitle.text = it.title
            (binding.etSearchExerciseLayout as NumberPicker).minValue = it.minHour
            (binding.etSearchExerciseLayout as NumberPicker).maxValue = it.maxHour
            (binding.etSearchExerciseLayout as NumberPicker).value = TimeUtils.timePart(it.timeDefault, Calendar.HOUR)
            (binding.groupFilterExercise as NumberPicker).minValue = it.minMinute
            (binding.groupFilterExercise as NumberPicker).maxValue = it.maxMinute
            (binding.groupFilterExercise as NumberPicker).value = TimeUtils.timePart(it.timeDefault, Calendar.MINUTE)
            (binding.toolbarComponent as NumberPicker).minValue = it.minSecond
            (binding.toolbarComponent as NumberPicker).maxValue = it.maxSecond
            (binding.toolbarComponent as NumberPicker).value = TimeUtils.timePart(it.timeDefault, Calendar.SECOND)
            // AcceptClickListener is given the config, which carries the TimeSetListener, along
            // with the binding that holds the three pickers and this dialog.
            binding.tvIsEmptyExerciseList.setOnClickListener(AcceptClickListener(it, binding, this, 1))
            binding.tvShowingExercises.setOnClickListener(DispatchingClickListener(this, 6))
        } ?: dismiss()
    }
}
