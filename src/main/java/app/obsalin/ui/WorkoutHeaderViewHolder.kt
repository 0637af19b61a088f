/*
 * Holds an OptionCardBinding2 whose root becomes the RecyclerView row.
 */
package app.obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding2.OptionCardBinding2

class WorkoutHeaderViewHolder(val binding: OptionCardBinding2) : RecyclerView.ViewHolder(binding.root)
