/*
 * Renders a month-and-year header from a shared Calendar, with tinted arrows, a calendar icon and
 * a loading bar. Init reads one color attribute, inflates and binds the layout, tints every child
 * with that color, then attaches the root. The arrows shift the calendar by one month in onClick,
 * refresh the text and notify the WeekChangeListener. The calendar icon is handed to
 * ScreenClickListener instead.
 */
package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.proyecto.fitnessone.R
import databinding.DayGridAdapter
import app.listeners.ScreenClickListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class WeekSelector(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), View.OnClickListener {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    /**
     * The getter below throws while this is null; init assigns it before any other member reads
     * the binding.
     */
    private var _weekSelectorBinding: DayGridAdapter? = null
    val weekSelectorBinding: DayGridAdapter
        get() = _weekSelectorBinding!!

    /**
     * Extending OnDateSetListener means an implementation must also supply onDateSet, next to the
     * two paging callbacks.
     */
    interface WeekChangeListener : DatePickerDialog.OnDateSetListener {
        fun onNextWeek()
        fun onPreviousWeek()
    }

    var listener: WeekChangeListener? = null
    /**
     * Public and mutated in place by onClick; after replacing or changing it externally, call
     * updateDateText to refresh the header.
     */
    var calendar: Calendar = Calendar.getInstance()
    private val dateText: TextView?
    val loadingBar: ProgressBar?

    init {
        val attributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.WeekSelectorAttrs)
        // Styled index 0 is read as a color resource id, falling back to black when the attribute
        // is absent.
        val textColor = ContextCompat.getColor(
            context, attributes.getResourceId(0, android.R.color.black)
        )
        // Inflated without a parent so it can be bound first; it is attached by addView near the
        // end of init.
        val activityView = LayoutInflater.from(context)
            .inflate(R.layout.component_week_selector, null, false)

        _weekSelectorBinding = DayGridAdapter.bind(activityView)
        weekSelectorBinding.ivLeftArrow.apply {
            setOnClickListener(this@WeekSelector)
            setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        weekSelectorBinding.ivRightArrow.apply {
            setOnClickListener(this@WeekSelector)
            setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        dateText = weekSelectorBinding.tvSelectedDateText.apply {
            setTextColor(textColor)
        }

        updateDateText()

        weekSelectorBinding.ivCalendar.apply {
            // Opens the date picker on the selector's calendar (ScreenClickListener case 1).
            setOnClickListener {
                ScreenClickListener(this@WeekSelector, 1).onClick(this)
            }
            setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        loadingBar = weekSelectorBinding.progressBarLoading.apply {
            indeterminateTintList = ColorStateList.valueOf(textColor)
        }

        addView(weekSelectorBinding.root)
        // Recycled only after the last attribute read above.
        attributes.recycle()
    }

    fun updateDateText() {
        dateText?.apply {
            // DateFormatSymbols.months is zero-based like Calendar.MONTH, so with English symbols
            // MONTH 2 selects "March".
            val format = "%s | %s".format(
                DateFormatSymbols.getInstance().months[calendar[Calendar.MONTH]],
                calendar[Calendar.YEAR]
            )
            text = format.capitalize(Locale.getDefault())
        }
    }

    /**
     * Only makes the bar visible; nothing in this class hides it again.
     */
    fun showLoading() {
        loadingBar?.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Only the two arrows reach this method; the calendar icon has its own click lambda.
     * Calendar.add carries across years, so stepping back from MONTH 0 lands on MONTH 11 of the
     * previous year.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_left_arrow -> {
                calendar.add(Calendar.MONTH, -1)
                updateDateText()
                listener?.onPreviousWeek()
            }
            R.id.iv_right_arrow -> {
                calendar.add(Calendar.MONTH, +1)
                updateDateText()
                listener?.onNextWeek()
            }
        }
    }

    fun setWeekSelectorListener(listener: WeekChangeListener) {
        this.listener = listener
    }

}
