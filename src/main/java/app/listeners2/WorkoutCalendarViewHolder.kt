/*
 * Holds the view binding for one log row of the workout calendar.
 */
package app.listeners2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ScreenLayoutBinding

class WorkoutCalendarViewHolder(val binding: ScreenLayoutBinding) : RecyclerView.ViewHolder(binding.root)
