package formatting

import numbers.PriceFormatter
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Rounds half up to the given number of decimals: 72.456.roundTo(2) is 72.46.
 */
fun Double.roundTo(decimals: Int): Double = PriceFormatter.round(this, decimals)

fun Float.roundTo(decimals: Int): Float = PriceFormatter.roundFloat(this, decimals)

/**
 * Text with at most two decimals, no trailing zeros, in the device locale: 72.50 gives "72.5".
 */
fun Double.format(): String = PriceFormatter.format(this)

fun Float.format(): String = PriceFormatter.format(toDouble())

/**
 * Kilograms to pounds.
 */
fun Float.toImperial(): Double = PriceFormatter.kilogramsToPounds(toDouble())

/**
 * A height in centimetres as feet and inches: the whole part is the feet and the decimals the
 * inches, for example 180 cm gives 5.11 (5 ft 11 in).
 */
fun Double.toGround(): Double {
    val totalInches = PriceFormatter.toInches(this)
    val feet = floor(totalInches.roundToInt() / 12.0)
    val inches = totalInches.roundToInt() - feet.toInt() * 12
    return feet + inches / 100.0
}
