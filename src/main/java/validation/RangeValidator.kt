package validation

/**
 * Checks a form value against its allowed range (both ends included).
 */
object RangeValidator {

    fun isInRange(range: ClosedFloatingPointRange<Float>, value: Double): Boolean = value.toFloat() in range
}
