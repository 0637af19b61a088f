/*
 * Represents a calendar day cell: a FrameLayout holding one centred TextView for the day number,
 * plus a timestamp that the owner sets. setEventState restyles the text for the selected, training
 * or free state.
 */
package app.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.proyecto.fitnessone.R

/**
 * One cell of the workout calendar grid (CalendarDayAdapter): the day number, the day's start in
 * millis, and a look that follows its EventState.
 */
class DayView(context: Context) : FrameLayout(context) {

    val dayText: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    var timestamp: Long = 0L

    init {
        // This is 36 dp converted to pixels and truncated by toInt. At density 2.0 the text view
        // is 72 px square, and at 1.5 it is 54 px.
        val size = (36 * resources.displayMetrics.density).toInt()
        addView(dayText, LayoutParams(size, size, Gravity.CENTER))
    }

    /**
     * Each call builds a new background, so repeated calls replace the previous style rather than
     * add to it. The training stroke is 2 dp, for example 4 px at density 2.0, and FREE_DAY
     * removes the background entirely.
     */
    fun setEventState(state: EventState) {
        val color = ContextCompat.getColor(context, R.color.corporate_color)
        when (state) {
            EventState.SELECTED_DAY -> {
                dayText.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(color)
                }
                dayText.setTextColor(Color.WHITE)
            }
            EventState.TRAINING_DAY -> {
                dayText.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setStroke((2 * resources.displayMetrics.density).toInt(), color)
                }
                dayText.setTextColor(color)
            }
            EventState.FREE_DAY -> {
                dayText.background = null
                dayText.setTextColor(Color.DKGRAY)
            }
        }
    }
}
