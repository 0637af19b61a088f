/*
 * Fills a RecyclerView with a session's exercises between a header and an add button. Circuit
 * exercises (isCircuit) get a full card and the rest get a compact row. getItemViewType returns 0
 * for the header, 2 for the add button, 3 for circuit exercises and 1 otherwise;
 * onCreateViewHolder turns these into holders and onBindViewHolder branches on the holder's class.
 * Circuit rows compare their neighbours' idCircuit to learn whether they open, continue or close a
 * circuit. Row taps report the exercise through onExerciseSelected, while the add button and each
 * row's options card call onExerciseCancelled.
 */
package app.obsalin.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExerciseItemBinding
import app.binding2.AddElementBinding
import app.binding2.BookingFavoritesBinding
import app.binding2.ExerciseListHeaderBinding
import app.binding2.OptionCardBinding
import app.training.adapter.BoundViewHolder
import app.training.adapter.ExerciseCompactViewHolder
import app.training.adapter.HeaderWorkout
import app.training.adapter.ExerciseHeaderHolder
import app.training.adapter.ExerciseViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import training.listeners.ExerciseListener

/**
 * Rows are the session header at 0, one row per exercise, then an add button as the last row, so
 * exercise rows map to exerciseList[position - 1].
 */
internal class ExerciseListAdapter(
    private val headerBinder: HeaderWorkout?,
    val exerciseList: ArrayList<Exercise>,
    val listener: ExerciseListener,
    private val regionalConfig: RegionalConfigurationDataSettings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Example: 3 exerciseList give 5 rows; 0 is the header, 4 the add button, 1 to 3 exerciseList. With
     * an empty list, position 1 is the add button and exerciseList is never indexed.
     */
    override fun getItemViewType(position: Int): Int {
        // The last-row test must come before exerciseList is indexed, or the add button's position
        // would read one past the end of the list.
        return when {
            position == 0 -> 0
            position == itemCount - 1 -> 2
            exerciseList[position - 1].isCircuit -> 3
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder that matches none of the three named classes falls to the else branch and is
        // cast to ExerciseCompactViewHolder. A header holder is left unbound when headerBinder is
        // null.
        when (holder) {
            is ExerciseHeaderHolder -> headerBinder?.let { holder.bind(it, listener) }
            is BoundViewHolder -> holder.binding.apply {
                (titleView as TextView).text = holder.itemView.context.getString(R.string.txt_btn_add)
                (actionView as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)
                )
                (actionView as FloatingActionButton).setOnClickListener { listener.onExerciseCancelled() }
            }
            is ExerciseViewHolder -> {
                val index = position - 1
                val exercise = exerciseList[index]
                val previous = index - 1
                // 1: first exercise of the circuit, 2: in the middle, 3: last one
                var circuitPosition = 3
                // A row continues a circuit when the row above shares its idCircuit and is also a
                // circuit exercise; these holders come only from type 3 rows, so the current row
                // is always a circuit exercise. A continuing row is a middle one only if the row
                // below also shares idCircuit and is a circuit exercise. Example: three circuit
                // exercises with the same idCircuit give 1, 2 and 3. A lone circuit exercise gives
                // 1, as does one whose idCircuit differs from the row above.
                if (previous >= 0 && exerciseList[index].idCircuit == exerciseList[previous].idCircuit &&
                    (!exerciseList[index].isCircuit || exerciseList[previous].isCircuit)
                ) {
                    val next = index + 1
                    if (next < exerciseList.size && exerciseList[index].idCircuit == exerciseList[next].idCircuit &&
                        exerciseList[next].isCircuit
                    ) {
                        circuitPosition = 2
                    }
                } else {
                    circuitPosition = 1
                }
                holder.bindExercise(exercise, listener, circuitPosition)
                val exerciseItem = holder.binding.content as ExerciseItemBinding
                exerciseItem.previewShape.setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_round)
                )
                val moreOptions = exerciseItem.actionItem as BookingFavoritesBinding
                (moreOptions.actionButton as AppCompatImageView).setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_more_horz)
                )
                (moreOptions.actionButton as AppCompatImageView).imageTintList =
                    ContextCompat.getColorStateList(holder.itemView.context, R.color.gray_edit_parameters_active)
                (moreOptions.messageView as MaterialCardView).setOnClickListener { listener.onExerciseCancelled() }
                // The listener keeps the position from this bind and reads exerciseList again when
                // the row is tapped.
                holder.itemView.setOnClickListener { listener.onExerciseSelected(exerciseList[position - 1]) }
            }
            else -> {
                // Reached only by type 1 rows, whose holders onCreateViewHolder builds as
                // ExerciseCompactViewHolder.
                val compactHolder = holder as ExerciseCompactViewHolder
                val exercise = exerciseList[position - 1]
                compactHolder.bindExercise(exercise, listener)
                compactHolder.binding.previewShape.setImageDrawable(
                    ContextCompat.getDrawable(compactHolder.itemView.context, R.drawable.ic_round)
                )
                val moreOptions = compactHolder.binding.actionItem as BookingFavoritesBinding
                (moreOptions.actionButton as AppCompatImageView).setImageDrawable(
                    ContextCompat.getDrawable(compactHolder.itemView.context, R.drawable.ic_more_horz)
                )
                (moreOptions.actionButton as AppCompatImageView).imageTintList =
                    ContextCompat.getColorStateList(compactHolder.itemView.context, R.color.gray_edit_parameters_active)
                (moreOptions.messageView as MaterialCardView).setOnClickListener { listener.onExerciseCancelled() }
                holder.itemView.setOnClickListener { listener.onExerciseSelected(exerciseList[position - 1]) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ExerciseHeaderHolder(ExerciseListHeaderBinding.inflate(inflater, parent))
            2 -> BoundViewHolder(AddElementBinding.inflate(inflater, parent))
            // Circuit rows use the option-card layout. Type 1 and any other type fall to the
            // compact item layout, inflated without attaching to the parent as RecyclerView
            // requires.
            3 -> ExerciseViewHolder(OptionCardBinding.inflateCircuitExercise(inflater, parent), regionalConfig, false)
            else -> ExerciseCompactViewHolder(
                ExerciseItemBinding.bind(inflater.inflate(R.layout.item_unit_training_exercise, parent, false)),
                regionalConfig,
                false
            )
        }
    }

    override fun getItemCount(): Int {
        // Adds rows for the header and the add button, so an empty list still shows two rows.
        return exerciseList.size + 2
    }
}
