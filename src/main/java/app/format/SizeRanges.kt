/*
 * Holds one integer range and four float ranges, all starting at 1.0; width and height share
 * identical bounds.
 */
package app.format

object SizeRanges {

    val intRange: IntRange = 100..290

    val widthRange: ClosedFloatingPointRange<Float> = 1.0f..200.9f

    val heightRange: ClosedFloatingPointRange<Float> = 1.0f..200.9f

    val sizeRange: ClosedFloatingPointRange<Float> = 1.0f..99.9f

    val weightRange: ClosedFloatingPointRange<Float> = 1.0f..149.9f

}
