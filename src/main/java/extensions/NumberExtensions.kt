package extensions

import numbers.PriceFormatter

/**
 * Rounds half up to the given number of decimals: 72.456f.round(2) is 72.46f.
 */
fun Float.round(decimals: Int): Float = PriceFormatter.roundFloat(this, decimals)

/**
 * Text without the decimal part when it is zero: 72.0f gives "72", 72.5f gives "72.5".
 */
fun Float.removeDecimal(): String = if (this % 1F == 0F) toLong().toString() else toString()

/**
 * Centimetres to inches.
 */
fun Float.cmToInches(): Double = PriceFormatter.toInches(toDouble())
