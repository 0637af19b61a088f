/*
 * Holds one fixed integer range and one fixed double range as shared constants.
 */
package app.format

object ChartRanges {

    val bounds: IntRange = 100..200

    val defaults: ClosedFloatingPointRange<Double> = 30.0..300.0

}
