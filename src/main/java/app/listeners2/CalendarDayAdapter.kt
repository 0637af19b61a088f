package app.listeners2

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalnerix.common.entities.api.TimeZoneData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.calendar.DayView
import app.calendar.EventState

internal class CalendarDayAdapter(
	timeInMillis: Long,
	val selectedDate: String,
	startsOnSunday : Boolean,
	val datesWithInformation: ArrayList<String>,
	val listener: DateSelectionListener,
	timeZoneData: TimeZoneData
) : BaseAdapter()
{
	private val calendar: Calendar

	private var selectedMonth = -1

	private var startMillis = 0L

	init
	{
		// Uses the device default time zone, the same one getView formats dates with.
		calendar = Calendar.getInstance()
		calendar.timeInMillis = timeInMillis
		// Remembered before rewinding, because the grid start can fall in the previous month.
		selectedMonth = calendar[Calendar.MONTH]

		// Move back from the first day of the month to the start of its week (sunday or monday)
		calendar[Calendar.DAY_OF_MONTH] = 1

		// Example: if the 1st is a Wednesday, a Monday start steps back 2 days and a Sunday start
		// steps back 3.
		if (startsOnSunday)
		{
			while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY)
			{
				calendar.add(Calendar.DAY_OF_MONTH, -1)
			}
		}
		else
		{
			while (calendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY)
			{
				calendar.add(Calendar.DAY_OF_MONTH, -1)
			}
		}
		startMillis = calendar.timeInMillis
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
	{
		// Each cell resets the shared calendar to the grid start and advances it by its position,
		// so views may be requested in any order and any number of times.
		calendar.timeInMillis = startMillis
		if (position != INITIAL_OFFSET)
		{
			calendar.add(Calendar.DAY_OF_MONTH, position - INITIAL_OFFSET)
		}
		val context = parent.context
		val dayView = DayView(context)

		val time = calendar.time

		val timeZone = TimeZone.getDefault()
		val locale = Locale.getDefault()
		// Must produce the same yyyy-MM-dd text stored in selectedDate and datesWithInformation,
		// since matching uses contains.
		val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
		dateFormat.timeZone = timeZone
		val dateString = dateFormat.format(time)

		val dayState = when
		{
			// Selection wins over training marks when a day is both.
			selectedDate.contains(dateString) -> EventState.SELECTED_DAY

			datesWithInformation.any { date -> date.contains(dateString) } -> EventState.TRAINING_DAY

			else -> EventState.FREE_DAY
		}

		dayView.setEventState(dayState)

		val dayText = calendar[Calendar.DAY_OF_MONTH].toString()
		val timestamp = calendar.timeInMillis

		dayView.dayText.text = dayText
		dayView.timestamp = timestamp

		// That day can't be selected.
		if (calendar[Calendar.MONTH] != selectedMonth)
		{
			dayView.visibility = View.INVISIBLE
			dayView.isEnabled = false
		}

		dayView.setOnClickListener {
			listener.onDateSelected(dateString)
		}
		return dayView
	}

	/**
	 * Six rows cover any month: at most 6 days of lead-in plus 31 days is 37 cells.
	 */
	override fun getCount(): Int = 42  // 42 = 6 weeks by 7 days

	override fun getItem(position: Int): Any? = position

	override fun getItemId(position: Int): Long = position.toLong()

	companion object
	{
		const val INITIAL_OFFSET = 0  // The first cell shows the start date itself
	}

}
