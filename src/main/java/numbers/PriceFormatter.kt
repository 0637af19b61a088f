package numbers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Rounds, converts and formats the numbers the app shows: prices, weights, heights and distances.
 * Text uses the device locale's decimal separator.
 */
object PriceFormatter {

    private const val POUNDS_PER_KILOGRAM = 2.20462
    private const val CENTIMETERS_PER_INCH = 2.54
    private const val CENTIMETERS_PER_FOOT = 30.48
    private const val MILES_PER_KILOMETER = 0.621371

    /**
     * Rounds half up to the given number of decimals: round(72.456, 2) is 72.46.
     */
    @JvmStatic
    fun round(value: Double, decimals: Int): Double =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()

    /**
     * The Float form of round, for values kept as Float: roundFloat(1.25f, 1) is 1.3f.
     */
    @JvmStatic
    fun roundFloat(value: Float, decimals: Int): Float =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

    /**
     * Text with at most numberDecimals decimals and no trailing zeros: 72.50 gives "72.5".
     */
    @JvmStatic
    @JvmOverloads
    fun format(value: Double, numberDecimals: Int = 2): String {
        val formatter = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.getDefault()))
        formatter.maximumFractionDigits = numberDecimals
        formatter.roundingMode = RoundingMode.HALF_UP
        return formatter.format(value)
    }

    @JvmStatic
    fun toDecimal(value: Number): Double = value.toDouble()

    @JvmStatic
    fun kilogramsToPounds(kilograms: Double): Double = kilograms * POUNDS_PER_KILOGRAM

    @JvmStatic
    fun toInches(centimeters: Double): Double = centimeters / CENTIMETERS_PER_INCH

    @JvmStatic
    fun toFeet(centimeters: Double): Double = centimeters / CENTIMETERS_PER_FOOT

    @JvmStatic
    fun kilometersToMiles(kilometers: Double): Double = kilometers * MILES_PER_KILOMETER
}
