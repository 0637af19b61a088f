/*
 * Holds one fixed integer range, 200 through 300 inclusive.
 */
package app.format

object NullableRanges {

    val range: IntRange = 200..300
}
