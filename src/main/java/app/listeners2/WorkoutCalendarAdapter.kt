/*
 * Feeds a RecyclerView whose first row is a calendar header, whose last row is an add-activity
 * footer, and whose rows in between show the entries of items, or one placeholder row while items
 * is empty. getItemViewType picks the row type from position alone, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it and sends clicks to the shared WorkoutListener.
 * items is read on every count and bind, so any change to it must be followed by a notify call on
 * this adapter.
 */
package app.listeners2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import app.binding2.ScreenLayoutBinding
import app.calendar.CalendarBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import ui.exercise.LogTypes
import java.util.Calendar
import ui.exercise.CalendarLogs

class WorkoutCalendarAdapter(
	val calendar: Calendar,
	val datesWithInformation: ArrayList<String>,
	val startsOnSunday: Boolean,
	val editable: Boolean,
	val listener: WorkoutListener,
	val timeZoneData: TimeZoneData,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	/**
	 * Log rows in display order; row i+1 shows items[i] because row 0 is the header.
	 */
	val items = ArrayList<CalendarLogs>()

	/**
	 * Set to each header holder as it is created, so it refers to the most recent one, and stays
	 * null until the first header is inflated.
	 */
	var calendarHolder: CalendarWeekHolder? = null

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
	{
		when (holder)
		{
			is CalendarWeekHolder -> {
				holder.bindWeek()
			}
			is WorkoutCalendarViewHolder -> {
				val workoutItem = when
				{
					// Positions start after the header, hence the minus one; with an empty list
					// the single middle row gets null and shows the placeholder instead.
					items.isNotEmpty() -> items[position - 1]
					else -> null
				}

				when (workoutItem)
				{
					null -> {
						holder.binding.textTitle.visibility = View.VISIBLE
						holder.binding.clContentsWorkoutCalendar.visibility = View.GONE
					}
					else -> {
						holder.binding.tvWorkoutsType.text = when (workoutItem.type)
						{
							LogTypes.SESSION -> {
								// A session without a number is formatted as -1, and the replace
								// below strips that text out of the label.
								val replace = workoutItem.session?.numberSession ?: -1

								holder.itemView.context.getString(
									R.string.txt_sessions_enumerator,
									replace
								).replace("-1", "")
							}
							LogTypes.CLASSES -> workoutItem.title
							LogTypes.SPORT -> workoutItem.title
							LogTypes.MEASURE -> workoutItem.title
							else -> ""
						}

						holder.binding.tvDetails.text = when (workoutItem.type)
						{
							LogTypes.SESSION -> workoutItem.title

							LogTypes.CLASSES -> holder.itemView.context.getString(R.string.txt_sport_center_classes)

							LogTypes.SPORT -> holder.itemView.context.getString(R.string.txt_sport)

							LogTypes.MEASURE -> holder.itemView.context.getString(R.string.txt_machine)
							else -> ""

						}

						holder.binding.clContentsWorkoutCalendar.visibility = View.VISIBLE
						holder.binding.textTitle.visibility = View.GONE
					}
				}

				// A null listener on the placeholder clears any click handler left over from a
				// recycled holder.
				holder.itemView.setOnClickListener(when (workoutItem)
				{
					null -> null
					else -> View.OnClickListener {
						when (workoutItem.type)
						{
							// A session opens the workout; any other log opens its exercise, and a log
							// without one is ignored.
							LogTypes.SESSION -> listener.onWorkoutSelected(workoutItem)

							else -> workoutItem.exercise?.let { listener.onExerciseSelected(it) }

						}
					}
				})
			}
			else -> {
				(holder as SubFilterHolder).apply {
					binding.textAdd.setText(R.string.txt_log_activity)

					binding.addButton.setOnClickListener(View.OnClickListener { listener.onAddWorkoutClicked() })

					// The holder's selected flag decides both the button tint and whether the add
					// button accepts clicks.
					when (holder.selected)
					{
						true -> {
							holder.binding.addButton.backgroundTintList = ColorStateList.valueOf(
								ContextCompat.getColor(
									itemView.context,
									R.color.corporate_color
								)
							)
						}
						else -> {
							holder.binding.addButton.backgroundTintList = ColorStateList.valueOf(
								ContextCompat.getColor(
									itemView.context,
									R.color.gray_edit_parameters_active
								)
							)
						}
					}

					holder.binding.addButton.isEnabled = holder.selected
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
	{
		val inflater = LayoutInflater.from(parent.context)
		return when (viewType)
		{
			ITEM_VIEW_TYPE_HEADER -> {
				CalendarWeekHolder(
					CalendarBinding.inflate(inflater, parent, false),
					calendar,
					startsOnSunday,
					datesWithInformation,
					listener,
					timeZoneData
				).apply {
					calendarHolder = this
				}
			}
			ITEM_VIEW_TYPE_FOOTER -> {
				SubFilterHolder(AddElementBinding.inflate(inflater, parent), editable)
			}
			else -> {
				WorkoutCalendarViewHolder(ScreenLayoutBinding.inflate(inflater, parent, false))
			}
		}
	}

	override fun getItemCount(): Int
	{
		// Example: three logs give 3 + header + footer = 5 rows, while no logs still give 1
		// placeholder + 2 = 3 rows.
		val logCount = if (items.isEmpty()) 1 else items.size

		return logCount + 1 + 1
	}

	override fun getItemViewType(position: Int): Int
	{
		return when (position)
		{
			0 -> ITEM_VIEW_TYPE_HEADER
			// itemCount depends on items, so the footer position moves as logs are added or
			// removed.
			itemCount - 1 -> ITEM_VIEW_TYPE_FOOTER
			else -> ITEM_VIEW_TYPE_ITEM
		}
	}

	companion object
	{
		private const val ITEM_VIEW_TYPE_HEADER = 1
		private const val ITEM_VIEW_TYPE_ITEM = 2
		private const val ITEM_VIEW_TYPE_FOOTER = 3
	}

}
