/*
 * Holds one BraroVia series for an edit form and turns its fields into display text, converting
 * distance and weight when the regional unit text is not "cm" and formatting times and dates.
 * bindView inflates one row per model into the view's ly_contents container and, when editable,
 * hands the row binding and this model to SerieParameterClickListener. The input listeners write
 * new values into braroVia, refresh the row through valueText and then call notifyListener, so
 * SerieListener always receives the same BraroVia instance after it has changed. Most text methods
 * need a non-null regionalConfig, and DATE and HOUR also need timeZone.
 */
package app.brarovia

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.BraroVia
import databinding.ItemEditParametersBinding
import app.format.DateUtils
import app.format.TimeUtils
import java.text.ParseException
import training.listeners.SerieListener
import numbers.PriceFormatter

/**
 * listener and fragment default to null and hidden to false, so a model built with only the first
 * five arguments shows a visible row and reports edits to no one.
 */
class SerieEditModel(
    val braroVia: BraroVia,
    val editable: Boolean,
    val regionalConfig: RegionalConfigurationDataSettings?,
    val timeZone: TimeZoneData?,
    val type: ExerciseParameterType,
    val listener: SerieListener? = null,
    val fragment: FragmentManager? = null,
    val hidden: Boolean = false
) {

    /** The add/replace activity screen's form: host is the fragment manager the pickers open in. */
    constructor(
        baseSerie: BraroVia,
        isEnableAnim: Boolean,
        settings: RegionalConfigurationDataSettings?,
        timeZoneData: TimeZoneData?,
        exerciseParameterType: ExerciseParameterType,
        host: FragmentManager?
    ) : this(baseSerie, isEnableAnim, settings, timeZoneData, exerciseParameterType, fragment = host)

    /** The add/replace sport screen's form: the pickers open in the activity's fragment manager. */
    constructor(
        serie: BraroVia,
        isAdd: Boolean,
        settings: RegionalConfigurationDataSettings?,
        activityUnits: TimeZoneData?,
        parameterType: ExerciseParameterType,
        activity: FragmentActivity?
    ) : this(serie, isAdd, settings, activityUnits, parameterType, fragment = activity?.supportFragmentManager)

    /**
     * Throws if regionalConfig is null; with "cm" the value passes through unchanged.
     */
    fun convertDistance(distance: Double): Double {
        return when (regionalConfig!!.centimetersText) {
            "cm" -> {
                distance
            }
            else -> {
                // Divides by 0.621371 and then multiplies by 1000, so 1.0 becomes about 1609.3.
                distance / 0.621371 * 1000
            }
        }
    }

    /**
     * Both branches put metersText after the number; only the number differs between them.
     */
    fun distanceText(): String = when (regionalConfig!!.centimetersText) {
        "cm" -> {
            val formatter = "%s ${regionalConfig.metersText}"
            String.format(formatter, braroVia.distance)
        }
        else -> {
            val formatter = "%s ${regionalConfig.metersText}"
            // The stored distance is divided by 1000, converted with kilometersToMiles and rounded
            // to 2 places, so 5000 is shown as kilometersToMiles(5.0) rounded.
            String.format(formatter, PriceFormatter.round(PriceFormatter.kilometersToMiles(braroVia.distance / 1000.0), 2))
        }
    }

    /**
     * Each enum value has its own branch, so the when needs no else; DURATION and EXECUTION_TIME
     * both read the duration field.
     */
    fun valueText(type: ExerciseParameterType, context: Context): String {
        return when (type) {
            ExerciseParameterType.REPETITIONS -> {
                // An empty repetition string is shown as "0" rather than as an empty field.
                if (braroVia.numberRepetition.isEmpty()) "0"
                else braroVia.numberRepetition
            }
            ExerciseParameterType.LOAD -> {
                // The load is rounded to 2 places and placed into the percentage string resource.
                context.getString(R.string.txt_percentage_label_android,
                    PriceFormatter.format(PriceFormatter.round(braroVia.load.toDouble(), 2)))
            }
            ExerciseParameterType.WEIGHT -> {
                weightText()
            }
            ExerciseParameterType.DURATION,
            ExerciseParameterType.EXECUTION_TIME -> {
                with(TimeUtils) { braroVia.duration.formatSeconds() }
            }
            ExerciseParameterType.REST_TIME -> {
                with(TimeUtils) { braroVia.rest.formatSeconds() }
            }
            ExerciseParameterType.DISTANCE -> {
                distanceText()
            }
            ExerciseParameterType.DATE -> {
                try {
                    // A ParseException yields an empty string; a null regionalConfig or timeZone
                    // is not caught here.
                    with(DateUtils) { braroVia.datePerformed.reformat(regionalConfig!!.date, timeZone!!.getTimeZoneByIana()) }
                } catch (e: ParseException) {
                    ""
                }
            }
            ExerciseParameterType.HOUR -> {
                try {
                    // Uses the same datePerformed value as DATE but with a fixed 24-hour "HH:mm"
                    // pattern.
                    with(DateUtils) { braroVia.datePerformed.reformat("HH:mm", timeZone!!.getTimeZoneByIana()) }
                } catch (e: ParseException) {
                    ""
                }
            }
        }
    }

    /**
     * The weight is converted with kilogramsToPounds unless the unit text is "cm", and
     * kilogramsText is appended in both cases.
     */
    fun weightText(): String {
        val value = when (regionalConfig!!.centimetersText) {
            "cm" -> {
                PriceFormatter.format(PriceFormatter.round(braroVia.weight, 2))
            }
            else -> {
                PriceFormatter.format(PriceFormatter.round(PriceFormatter.kilogramsToPounds(braroVia.weight), 2))
            }
        }
        return String.format("%s %s", value, regionalConfig.kilogramsText)
    }

    // Keeps only digits and points (commas count as points); anything unparsable gives 0.0
    fun parseNumber(value: String): Double {
        // "1,5 kg" becomes "1.5" and gives 1.5; "-5" loses its sign and gives 5.0; "1.2.3" and ""
        // fail to parse and give 0.0.
        val buffer = StringBuilder()
        val weightClean = value.replace(",", ".")
        for (ch in weightClean) {
            if (ch.isDigit() || ch == '.') buffer.append(ch)
        }
        return try {
            buffer.toString().toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * Each call adds one more row to ly_contents, so calling it twice on the same view shows the
     * parameter twice.
     */
    fun bindView(context: Context, view: View) {
        val containerLayout = view.findViewById<LinearLayout>(R.id.ly_contents)
        val inflater = LayoutInflater.from(view.context)
        // Inflated without a parent and attached later by addView, so the row's layout params come
        // from the container.
        val binding =
            ItemEditParametersBinding.bind(inflater.inflate(R.layout.item_edit_parameters,
                null,
                false))

        binding.tvTitleEditParameter.text = context.getString(type.textRes)
        binding.etEditParameter.setText(valueText(type, context))

        binding.imageViewEditParameter.setImageResource(type.iconRes)

        // Editable rows get the corporate tint and a click handler that opens the editor for this
        // model.
        if (editable) {
            binding.imgEditParameter.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.corporate_color))
            binding.imgEditParameter.setOnClickListener(SerieParameterClickListener(binding,
                this,
                context,
                view))
        } else {
            binding.imgEditParameter.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_edit_parameters_active))
            // An empty handler replaces any earlier click listener, so tapping a read-only row
            // does nothing.
            binding.imgEditParameter.setOnClickListener {

            }
        }
        // INVISIBLE hides the edit icon but keeps its space, so rows stay aligned.
        binding.imgEditParameter.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        // Throws if the view has no ly_contents.
        containerLayout!!.addView(binding.root)
    }

    /**
     * Does nothing when listener is null; otherwise passes braroVia as it is now.
     */
    fun notifyListener() {
        listener?.onSerieEdited(braroVia)
    }
}
