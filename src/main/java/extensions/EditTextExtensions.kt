package extensions

import android.widget.EditText
import numbers.PriceFormatter
import kotlin.math.roundToInt

private const val INCHES_PER_FOOT = 12
private const val CENTIMETERS_PER_INCH = 2.54

/**
 * The field's number, read with either decimal separator; an empty or unreadable field gives 0.
 */
fun EditText.getDoubleFeatures(): Double = text.toString().replace(",", ".").toDoubleOrNull() ?: 0.0

/**
 * The field's whole number; an empty or unreadable field gives 0.
 */
fun EditText.getIntFeatures(): Int = text.toString().toIntOrNull() ?: 0

/**
 * A height entered as feet (this field) and inches (the given field), in whole centimetres.
 */
fun EditText.getIntFeaturesUs(inches: EditText): Int =
    ((getIntFeatures() * INCHES_PER_FOOT + inches.getIntFeatures()) * CENTIMETERS_PER_INCH).roundToInt()

/**
 * A weight field in kilograms: with imperial units it holds pounds and is converted.
 */
fun getDoubleUnit(editText: EditText, isImperial: Boolean): Double {
    val value = editText.getDoubleFeatures()
    return if (isImperial) value / PriceFormatter.kilogramsToPounds(1.0) else value
}
