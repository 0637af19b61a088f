/*
 * Handles taps on one editable serie parameter row and switches it between a read-only display and
 * an edit state. A tap while the text field is enabled validates the typed value. It then either
 * shows a limit error, or saves the parsed value into serieModel.braroVia, reformats the field and
 * notifies the model's listener. A tap while the field is disabled either opens a picker dialog,
 * whose listener gets the model and binding, or turns on inline editing.
 * ExecutionTypeClickListener separately opens a single-choice dialog of execution names for a
 * serie.
 */
package app.brarovia

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.dialog.SingleSelectorDialogFragment
import app.dialog.TimeDurationPickerDialog
import app.format.DateUtils
import app.training.series.ExecutionPickListener
import app.training.series.SerieInfoHolder
import databinding.ItemEditParametersBinding
import numbers.PriceFormatter
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.workout.Execution
import ui.exercise.PercentLoadDialog
import training.listeners.SerieEditListener
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * One instance serves one row. The row's mode is held only in whether etEditParameter is enabled,
 * and view supplies the window token used to dismiss the keyboard.
 */
internal class SerieParameterClickListener(
    val braroViaBindingView: ItemEditParametersBinding,
    val serieModel: SerieEditModel,
    val context: Context,
    val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (braroViaBindingView.etEditParameter.isEnabled) {
            // Only REPETITIONS, WEIGHT and DISTANCE are validated; every other type counts as
            // valid.
            val hasError = when (serieModel.type) {
                ExerciseParameterType.REPETITIONS -> {
                    // Limits the length of the typed text, not its numeric value: "51" passes,
                    // while any text of 51 or more characters fails.
                    braroViaBindingView.etEditParameter.text.toString().length > 50
                }
                ExerciseParameterType.WEIGHT -> {
                    // Splits the plain decimal form into integer and fractional digits, e.g.
                    // 1234.56 becomes "1234" and "56".
                    val weightSplit = serieModel.parseNumber(braroViaBindingView.etEditParameter.text.toString())
                        .toBigDecimal()
                        .toPlainString()
                        .split(".")
                    // Error when the integer part has more than 7 digits, or integer and
                    // fractional digits together exceed 9: 12345678.5 fails the first rule and
                    // 1234567.123 fails the second (7+3=10).
                    try {
                        weightSplit[0].length > 7 || weightSplit[0].length + weightSplit[1].length > 9
                    } catch (e: IndexOutOfBoundsException) {
                        // Reached when the plain string has no decimal point, so only the
                        // integer-digit rule can apply.
                        weightSplit[0].length > 7
                    }
                }
                ExerciseParameterType.DISTANCE -> {
                    val distanceMeters =
                        serieModel.parseNumber(braroViaBindingView.etEditParameter.text.toString())
                    // The entered number goes through convertDistance and is rounded to the
                    // nearest integer before the 32000 comparison, so the limit applies to the
                    // converted value.
                    serieModel.convertDistance(distanceMeters).roundToInt() > 32000
                }
                else -> {
                    false
                }
            }
            if (hasError) {
                braroViaBindingView.run {
                    // Error state: the separator turns red and the message shows under it, while
                    // the field stays enabled so the user can correct the value.
                    editParameterBottomSeparator.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.text_red)
                    )
                    editParameterBottomSeparator.visibility = View.VISIBLE
                    tvBraroViaError.text = when (serieModel.type) {
                        ExerciseParameterType.REPETITIONS -> {
                            context.getString(
                                R.string.txt_limit_repetitions,
                                50.toString()
                            )
                        }
                        ExerciseParameterType.DISTANCE -> {
                            context.getString(
                                R.string.txt_limit_distance,
                                if (serieModel.regionalConfig!!.centimetersText == "cm") {
                                    32000.toString()
                                } else {
                                    // Format the 32 km limit in the imperial unit
                                    PriceFormatter.round(PriceFormatter.kilometersToMiles(32000.0 / 1000), 2).toString()
                                }
                            )
                        }
                        ExerciseParameterType.WEIGHT -> {
                            // The weight message takes no format argument, so it does not quote
                            // the 7 and 9 digit limits.
                            context.getString(R.string.txt_limit_load_weight)
                        }
                        else -> {
                            ""
                        }
                    }
                    tvBraroViaError.visibility = View.VISIBLE

                    val limitTextWatcher = TextChangeWatcher(braroViaBindingView, context)
                    imgEditParameter.visibility = View.INVISIBLE
                    etEditParameter.addTextChangedListener(limitTextWatcher)
                }
            } else {
                // HIDE THE EDIT VIEWS
                braroViaBindingView.run {
                    // Valid value: restore the idle background and edit icon, and hide any error
                    // left from an earlier failed save.
                    containerEditParameter.setBackgroundResource(
                        R.drawable.corner_all_rounded_background_gray_edit_parameters
                    )
                    imgEditParameter.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_edit
                        )
                    )
                    editParameterBottomSeparator.visibility = View.GONE
                    tvBraroViaError.visibility = View.GONE

                    // Just edit time/date fields with dialogs
                    // So, here there is not necessary look for changes in values
                    if (serieModel.type != ExerciseParameterType.DATE &&
                        serieModel.type != ExerciseParameterType.HOUR
                    ) {
                        // Disabling the field returns the row to read-only mode, so the next tap
                        // takes the picker or start-editing branch. DATE and HOUR skip this block,
                        // so their field is neither disabled nor rewritten here.
                        etEditParameter.isEnabled = false
                        focusContainer.clearFocus()
                        val inputManager =
                            context.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                        // Uses the row view's window token to dismiss the keyboard that was shown
                        // when editing started.
                        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                        // Only store the value when it changed
                        if (etEditParameter.text.toString() != serieModel.valueText(
                                serieModel.type,
                                context
                            )
                        ) {
                            // Each case parses the text into braroVia and then replaces the field
                            // with the model's formatted text, so the display matches what was
                            // stored.
                            when (serieModel.type) {
                                ExerciseParameterType.REPETITIONS -> {
                                    // Repetitions are stored as the raw text, with no parsing.
                                    serieModel.braroVia.numberRepetition =
                                        etEditParameter.text.toString()
                                    etEditParameter.setText(
                                        serieModel.braroVia.numberRepetition
                                    )
                                }
                                ExerciseParameterType.LOAD -> {
                                    // Load is parsed as a number and shown again as a percentage,
                                    // rounded by PriceFormatter with a scale of 2, e.g. 67.456
                                    // shows as 67.46.
                                    serieModel.braroVia.load = serieModel.parseNumber(
                                        etEditParameter.text.toString()
                                    )
                                    etEditParameter.setText(
                                        etEditParameter.context.getString(
                                            R.string.txt_percentage_label_android,
                                            PriceFormatter.format(PriceFormatter.round(serieModel.braroVia.load, 2))
                                        )
                                    )
                                }
                                ExerciseParameterType.WEIGHT -> {
                                    // Weight is stored in kilograms. With any centimetersText
                                    // other than "cm", the input is treated as pounds and divided
                                    // by 2.20462, so 220.462 is stored as 100. regionalConfig must
                                    // be set.
                                    serieModel.braroVia.weight =
                                        if (serieModel.regionalConfig!!.centimetersText == "cm") {
                                            serieModel.parseNumber(
                                                etEditParameter.text.toString()
                                            )
                                        } else {
                                            serieModel.parseNumber(
                                                etEditParameter.text.toString()
                                            ) / 2.20462 // lbs to kg
                                        }
                                    etEditParameter.setText(
                                        serieModel.weightText()
                                    )
                                }
                                ExerciseParameterType.DISTANCE -> {
                                    // The converted distance is rounded to an integer before it is
                                    // stored, so a fraction is lost, e.g. 1234.6 is stored as
                                    // 1235.
                                    serieModel.braroVia.distance =
                                        serieModel.convertDistance(
                                            serieModel.parseNumber(
                                                etEditParameter.text.toString()
                                            )
                                        )
                                            .roundToInt()
                                    etEditParameter.setText(
                                        serieModel.distanceText()
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
                // Runs on every save that passes validation, even when the value did not change or
                // the type is DATE or HOUR.
                serieModel.notifyListener()
            }
        } else {
            // Disabled field: each picker type opens its dialog only when serieModel.fragment is
            // non-null, and otherwise the tap does nothing. REPETITIONS, WEIGHT and DISTANCE fall
            // to inline editing.
            when (serieModel.type) {
                // When rest time, execution time or durate
                // Launch time picker dialog
                ExerciseParameterType.REST_TIME,
                ExerciseParameterType.EXECUTION_TIME,
                ExerciseParameterType.DURATION -> serieModel.fragment?.let { fragmentManager ->
                    TimeDurationPickerDialog
                        .instance(
                            title = when (serieModel.type) {
                                ExerciseParameterType.EXECUTION_TIME -> {
                                    context.getString(R.string.txt_execution_time_title)
                                }
                                ExerciseParameterType.REST_TIME -> {
                                    context.getString(R.string.txt_rest_time_title)
                                }
                                ExerciseParameterType.DURATION -> {
                                    context.getString(R.string.txt_duration_title)
                                }
                                else -> {
                                    ""
                                }
                            },
                            quantity = if (serieModel.type == ExerciseParameterType.REST_TIME) {
                                // REST_TIME starts from braroVia.rest; EXECUTION_TIME and DURATION
                                // both start from braroVia.duration.
                                serieModel.braroVia.rest
                            } else {
                                serieModel.braroVia.duration
                            },
                            timeInputListener = TimeInputListener(serieModel, context, braroViaBindingView)
                        )
                        .show(
                            fragmentManager,
                            "DURATION_TAG"
                        )
                }
                // Just show up the picker dialog for date, hour and load
                ExerciseParameterType.DATE -> {
                    // The picker starts at the current moment when no date has been performed yet.
                    val calendarInstance = Calendar.getInstance()
                    if (serieModel.braroVia.datePerformed.isNotEmpty()) {
                        // Parses the stored date, formats it in serieModel.timeZone (which must be
                        // set, given the !!) and parses the result back, so the picker opens on
                        // the date as seen in that zone.
                        calendarInstance.time = with(DateUtils) {
                            serieModel.braroVia.datePerformed.parseDateInZone().formatDate(
                                pattern = "yyyy-MM-dd'T'HH:mm:ss",
                                timeZone = serieModel.timeZone!!.getTimeZoneByIana()
                            ).parseDateWithFormat("yyyy-MM-dd'T'HH:mm:ss")
                        }
                    }
                    // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
                    DatePickerDialog(
                        context,
                        R.style.StyleDatePicker,
                        BraroViaDateSetListener(serieModel, context, braroViaBindingView),
                        calendarInstance.get(Calendar.YEAR),
                        calendarInstance.get(Calendar.MONTH),
                        calendarInstance.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
                ExerciseParameterType.HOUR -> {
                    val calendarInstance = Calendar.getInstance()
                    // Same zone conversion as the DATE branch, so the hour and minute reflect
                    // serieModel.timeZone.
                    if (serieModel.braroVia.datePerformed.isNotEmpty()) {
                        calendarInstance.time = with(DateUtils) {
                            serieModel.braroVia.datePerformed.parseDateInZone().formatDate(
                                pattern = "yyyy-MM-dd'T'HH:mm:ss",
                                timeZone = serieModel.timeZone!!.getTimeZoneByIana()
                            ).parseDateWithFormat("yyyy-MM-dd'T'HH:mm:ss")
                        }
                    }
                    // The final true asks for a 24-hour clock.
                    TimePickerDialog(
                        context,
                        R.style.StyleDatePicker,
                        BraroViaTimeSetListener(serieModel, context, braroViaBindingView),
                        calendarInstance.get(Calendar.HOUR_OF_DAY),
                        calendarInstance.get(Calendar.MINUTE),
                        true
                    ).show()
                }
                // The current load is truncated to an Int for the dialog, so 67.9 opens at 67.
                ExerciseParameterType.LOAD -> serieModel.fragment?.let { fragmentManager ->

                    PercentLoadDialog
                        .instance(
                            listener = LoadInputListener(serieModel, context, braroViaBindingView),
                            totalPercent = serieModel.braroVia.load.toInt()
                        )
                        .show(
                            fragmentManager,
                            "LOAD_DIALOG_TAG"
                        )
                }
                else -> {
                    // Activate inline editing of the value
                    braroViaBindingView.run {
                        // Edit state: the active background, the save icon and a corporate-colored
                        // separator mark the row as editable.
                        containerEditParameter.setBackgroundResource(
                            R.drawable.corner_all_rounded_background_gray_edit_parameters_active
                        )
                        imgEditParameter.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_save
                            )
                        )
                        editParameterBottomSeparator.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.corporate_color)
                        )
                        editParameterBottomSeparator.visibility = View.VISIBLE
                        // Enabling the field flips the mode, so the next tap on this row runs the
                        // validate-and-save branch.
                        etEditParameter.isEnabled = true
                        etEditParameter.requestFocus()
                        // Selecting all lets the first keystroke replace the current value.
                        etEditParameter.selectAll()
                        val inputManager =
                            context.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                        // SHOW_IMPLICIT asks for the keyboard without forcing it.
                        inputManager.showSoftInput(etEditParameter, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}

// Opens the execution type selector for a serie
internal class ExecutionTypeClickListener(
    val holder: SerieInfoHolder,
    val childFragmentManager: FragmentManager,
    val executions: Array<Execution>,
    val actions: SerieEditListener
) : View.OnClickListener {

    /**
     * Builds the option labels in the same order as executions and passes that same array to
     * ExecutionPickListener, so both see the executions in one order.
     */
    override fun onClick(v: View?) {
        val executionNames = ArrayList<String>()
        for (execution in executions) {
            executionNames.add(execution.name)
        }
        val title = holder.itemView.context.getString(R.string.txt_execution_type)
        val dialog = SingleSelectorDialogFragment()
        dialog.options = executionNames
        dialog.title = title
        dialog.listener = ExecutionPickListener(executions, holder, actions, dialog)
        dialog.show(childFragmentManager, "TAG_SINGLE_SELECTOR_ACTIVITY")
    }
}
