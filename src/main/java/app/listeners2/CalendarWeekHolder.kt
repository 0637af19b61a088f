/*
 * Shows a navigation header, a day-of-week row and a grid of days for the date held in a shared
 * Calendar. The WeekSelector listener set up in init moves that Calendar by a month or to a picked
 * date, shows loading and reports the new time to the WorkoutListener. bindWeek then has to be
 * called to redraw: it hides the loading bar, swaps in a fresh day-of-week row, gives a new
 * CalendarDayAdapter the Calendar's date and writes the date heading. The Calendar passed in is
 * changed in place, so its owner sees every move.
 */
package app.listeners2

import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarBinding
import com.proyecto.fitnessone.R
import com.zalnerix.calendaritem.WeekSelector
import com.zalnerix.common.entities.api.TimeZoneData
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CalendarWeekHolder(
    private val binding: CalendarBinding,
    private val calendar: Calendar,
    private val useImperial: Boolean,
    private val datesWithInformation: ArrayList<String>,
    private val listener: WorkoutListener,
    private val timeZoneData: TimeZoneData
) : RecyclerView.ViewHolder(binding.root) {

    private val dateSymbols = DateFormatSymbols.getInstance()

    private var dayRow: View? = null

    init {
        binding.weekSelector.setWeekSelectorListener(object : WeekSelector.WeekChangeListener {
            override fun onNextWeek() {
                binding.weekSelector.showLoading()
                // Steps a whole month, not a week; Calendar.add rolls the year over, so December
                // moves to January of the next year.
                calendar.add(Calendar.MONTH, 1)
                listener.onCalendarDateChanged(calendar.timeInMillis)
            }

            override fun onPreviousWeek() {
                binding.weekSelector.showLoading()
                calendar.add(Calendar.MONTH, -1)
                listener.onCalendarDateChanged(calendar.timeInMillis)
            }

            override fun onDateSet(
                view: DatePicker?,
                year: Int,
                month: Int,
                dayOfMonth: Int
            ) {
                binding.weekSelector.showLoading()
                // DatePicker months are zero-based, like Calendar.MONTH, so the month is stored
                // unchanged.
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                listener.onCalendarDateChanged(calendar.timeInMillis)
            }
        })
    }

    fun bindWeek() {
        val loadingBar = binding.weekSelector.loadingBar
        // INVISIBLE hides the bar that showLoading revealed but keeps its space in the layout.
        loadingBar?.visibility = View.INVISIBLE
        val context = binding.root.context
        // obter la vista del dia de la semana
        val view = if (useImperial) {
            // Inflated with no parent; the cast to LinearLayout below requires both layouts to
            // have a LinearLayout root.
            LayoutInflater.from(context).inflate(R.layout.item_unit_day_of_week_imperial, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_unit_day_of_week, null)
        }
        // The check runs before the old row is removed, so a layout that lacks a letter view fails
        // here and the old row stays in place.
        requireDayLetters(view)

        // Each bind replaces the row added by the previous bind.
        dayRow?.let { binding.container.removeView(it) }
        binding.container.addView(view as LinearLayout)
        dayRow = view
        // Keeps the selector's own calendar in step so that updateDateText shows the current date.
        binding.weekSelector.calendar.timeInMillis = calendar.timeInMillis
        binding.weekSelector.updateDateText()

        val weekAdapter = CalendarDayAdapter(
            calendar.timeInMillis,
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }.format(calendar.time),
            useImperial,
            datesWithInformation,
            listener,
            timeZoneData
        )
        binding.grid.adapter = weekAdapter
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Takes the full month name from the default locale's symbols, indexed by the zero-based
        // month, and title-cases its first letter for locales that write month names in lowercase.
        val monthAbbreviation = dateSymbols.months[calendar[Calendar.MONTH]]
        val formattedMonthAbbrev = monthAbbreviation.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        binding.dateText.text = String.format(
            "%s %s | %d",
            if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString(),
            formattedMonthAbbrev,
            calendar[Calendar.YEAR]
        )
    }

    // Every day-letter view must be present in the inflated row
    private fun requireDayLetters(view: View) {
        // Looks up each of the seven letter ids in turn and throws a NullPointerException that
        // names the first id missing from the row.
        for (id in intArrayOf(
            R.id.tv_letter_1,
            R.id.tv_letter_2,
            R.id.tv_letter_3,
            R.id.tv_letter_4,
            R.id.tv_letter_5,
            R.id.tv_letter_6,
            R.id.tv_letter_7
        )) {
            if (view.findViewById<TextView>(id) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }
}
