package chart

import com.github.mikephil.charting.data.Entry

/**
 * A chart point from the health tests' numbers (index or value, whole or decimal).
 */
class ChartEntry(xValue: Number, yValue: Number) : Entry(xValue.toFloat(), yValue.toFloat())
