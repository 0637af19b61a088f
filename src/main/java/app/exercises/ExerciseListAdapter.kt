/*
 * Feeds a RecyclerView with a header row at position 0, one row per exercise, and a trailing row
 * whose title is R.string.txt_btn_add, so adapter positions are always one more than indices into
 * exercises. getItemViewType chooses the row kind from the position and the exercise's isCircuit
 * flag. onCreateViewHolder maps each kind to a holder, and onBindViewHolder fills it with a status
 * icon, a tint that depends on the lock state, and click handlers that report to actions. The
 * exercises list is shared mutable state: updateExercise and removeExercise change it in place,
 * find entries by idExerciseDetail, and notify the adapter with the header offset added back.
 */
package app.exercises

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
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
import app.callbacks.ClickDispatcher
import app.login.adapter.ActivityClickListener
import app.obsalin.ui.ButtonClickListener
import app.training.adapter.BoundViewHolder
import app.training.adapter.ExerciseCompactViewHolder
import app.training.adapter.ExerciseDetailClickListener
import app.training.adapter.ExerciseHeaderHolder
import app.training.adapter.ExerciseViewHolder
import app.training.adapter.HeaderWorkout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import training.listeners.ExerciseEditListener

/**
 * canEdit and isLocked together choose tints and click targets in every bound row. regionalConfig
 * and useTimeZone are only passed on to the holders built in onCreateViewHolder.
 */
class ExerciseListAdapter(
    private val canEdit: Boolean,
    private val header: HeaderWorkout,
    @JvmField val exercises: ArrayList<Exercise>,
    @JvmField val actions: ExerciseEditListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val isLocked: Boolean,
    private val useTimeZone: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The 2 counts the header and the trailing row, so an empty exercises list still produces an
     * itemCount of 2.
     */
    override fun getItemCount(): Int {
        return 2 + this.exercises.size
    }

    /**
     * The type codes are 0 for the header, 2 for the trailing row, 3 for a circuit exercise and 1
     * for any other exercise, and onCreateViewHolder relies on exactly these values. For example,
     * with 3 exercises, positions 1 to 3 are exercises and position 4 is type 2.
     */
    override fun getItemViewType(pos: Int): Int {
        if (pos == 0) {
            return 0
        } else if (pos == this.itemCount - 1) {
            return 2
        }
        return if (this.exercises[pos - 1].isCircuit) 3 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExerciseHeaderHolder) {
            holder.bind(this.header, actions)
        } else if (holder is BoundViewHolder) {
            // The trailing row's button gets the corporate tint and a ButtonClickListener with
            // code 5 when editing is allowed. Otherwise it is gray and a click only calls
            // onExercisesEmpty. In both cases the title, the button and the whole row are hidden
            // while holder.expanded is true.
            val text = holder.binding.titleView as TextView
            text.setText(R.string.txt_btn_add)
            if (this.canEdit) {
                (holder.binding.actionView as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.corporate_color))
                (holder.binding.actionView as FloatingActionButton).setOnClickListener(
                    ButtonClickListener(
                        this.actions, 5
                    )
                )
            } else {
                (holder.binding.actionView as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active))
                (holder.binding.actionView as FloatingActionButton).setOnClickListener {
                    this.actions.onExercisesEmpty()
                }
            }

            (holder.binding.titleView as TextView).visibility =
                if (holder.expanded) View.GONE else View.VISIBLE
            (holder.binding.actionView as FloatingActionButton).visibility =
                if (holder.expanded) View.GONE else View.VISIBLE
            holder.itemView.visibility =
                if (holder.expanded) View.GONE else View.VISIBLE

        } else if (holder is ExerciseViewHolder) {

            val exercise = this.exercises[(position-1)]

            // 1: not a continuation of the previous circuit item,
            // 2: continues the circuit and is followed by another circuit item, 3: closes the circuit
            var type = 1
            // Only circuit items reach this branch, so the test reduces to "the previous item is
            // also a circuit item with the same idCircuit". For example, circuit items A, B and C
            // share one idCircuit at indices 0 to 2. A gets type 1 because nothing precedes it, B
            // gets 2 because C continues the circuit, and C gets 3 because no item follows it.
            if (position-1-1 >= 0 && exercises[position-1].idCircuit == exercises[position-1-1].idCircuit && (!exercises[position-1].isCircuit || (exercises[position-1-1].isCircuit))) {
                // position - 1 + 1 < itemCount - 2 means the next index is less than
                // exercises.size, which keeps the look-ahead inside the list.
                type = if(position - 1 + 1 < itemCount - 2 && exercises[position-1].idCircuit == exercises[position-1 + 1].idCircuit && exercises[position - 1 + 1].isCircuit) {
                    2
                } else{
                    3
                }
            }

            holder.bindExercise(exercise, actions, type)

            val firstSerie = (holder.binding.content as ExerciseItemBinding).previewShape

            // A completed exercise with a non-empty dateValidation shows the green check. An
            // uncompleted one with a non-empty dateCancelation shows the red cancel icon. Every
            // other case, including a completed exercise without dateValidation, falls back to
            // ic_round.
            val icon = if (exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty()) R.drawable.ic_check_circle_green else if (!exercise.isCompleted && !exercise.dateCancelation.isNullOrEmpty()) R.drawable.ic_canceled_red else R.drawable.ic_round

            firstSerie.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, icon))

            val showPastDetailsBinding = (holder.binding.content as ExerciseItemBinding).actionItem as BookingFavoritesBinding

            (showPastDetailsBinding.actionButton as AppCompatImageView).setImageDrawable(                ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.ic_more_horz
            ))

            // A locked read-only row gets a gray action button. Only a non-compact holder gets the
            // ClickDispatcher with code 22 and an enabled root. Any other row gets the corporate
            // tint and opens the exercise detail, which receives the exercise count (itemCount -
            // 2) and canEdit.
            if (!canEdit && isLocked){
                (showPastDetailsBinding.actionButton as AppCompatImageView).imageTintList =
                    ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.gray_edit_parameters_active
                    )
                if (!holder.compact){
                    (showPastDetailsBinding.messageView as MaterialCardView).setOnClickListener(
                        ClickDispatcher(actions, 22))
                    showPastDetailsBinding.rootView.isEnabled = true
                }else showPastDetailsBinding.rootView.isEnabled = false
            } else {
                (showPastDetailsBinding.actionButton as AppCompatImageView).imageTintList =
                    ContextCompat.getColorStateList(
                        holder.itemView.context,
                        R.color.corporate_color
                    )

                (showPastDetailsBinding.messageView as MaterialCardView).setOnClickListener(
                    ExerciseDetailClickListener(actions, exercise, itemCount - 2, canEdit)
                )
            }

            // The listener captures the position at bind time. removeExercise rebinds the shifted
            // rows, so this captured value is refreshed after a removal.
            holder.itemView.setOnClickListener(ActivityClickListener(this, position, 6))
        } else {
            // This cast holds because onCreateViewHolder builds an ExerciseCompactViewHolder for
            // every type other than 0, 2 and 3, which leaves only type 1 rows here.
            holder as ExerciseCompactViewHolder

            val exercise = this.exercises[(position-1)]

            // Unlike circuit rows, compact rows take no continuation type.
            holder.bindExercise(exercise, actions)

            val firstSerie = holder.binding.previewShape

            // This uses the same status icon rule as the circuit rows above.
            val icon = if (exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty()) R.drawable.ic_check_circle_green else if (!exercise.isCompleted && !exercise.dateCancelation.isNullOrEmpty()) R.drawable.ic_canceled_red else R.drawable.ic_round

            firstSerie.setImageDrawable(ContextCompat.getDrawable(holder.binding.rootView.context, icon))

            val showPastDetailsBinding = holder.binding.actionItem as BookingFavoritesBinding
            (showPastDetailsBinding.actionButton as AppCompatImageView).setImageDrawable(                ContextCompat.getDrawable(
                holder.binding.rootView.context,
                R.drawable.ic_more_horz
            ))

            // This applies the same lock-dependent tint and click wiring as circuit rows, read
            // from the compact holder's own binding.
            if (!canEdit && isLocked){
                (showPastDetailsBinding.actionButton as AppCompatImageView).imageTintList =
                    ContextCompat.getColorStateList(
                        holder.binding.rootView.context,
                        R.color.gray_edit_parameters_active
                    )
                if (!holder.compact){
                    (showPastDetailsBinding.messageView as MaterialCardView).setOnClickListener(
                        ClickDispatcher(actions, 22))
                    showPastDetailsBinding.rootView.isEnabled = true
                }else showPastDetailsBinding.rootView.isEnabled = false
            } else {
                (showPastDetailsBinding.actionButton as AppCompatImageView).imageTintList =
                    ContextCompat.getColorStateList(
                        holder.binding.rootView.context,
                        R.color.corporate_color
                    )

                (showPastDetailsBinding.messageView as MaterialCardView).setOnClickListener(
                    ExerciseDetailClickListener(actions, exercise, itemCount - 2, canEdit)
                )
            }

            holder.itemView.setOnClickListener(ActivityClickListener(this, position, 6))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType 0 gives the header, 2 the trailing row and 3 the circuit card built with
        // inflateCircuitExercise. Any other value, in practice 1, gives a compact card.
        val holder = if (viewType == 0)
            ExerciseHeaderHolder(
                ExerciseListHeaderBinding.inflate(
                    inflater,
                    parent
                )
            )
        else if (viewType == 2) {
            BoundViewHolder(
                AddElementBinding.inflate(inflater, parent), useTimeZone
            )
        } else if (viewType == 3){
            ExerciseViewHolder(OptionCardBinding.inflateCircuitExercise(inflater, parent),
                regionalConfig, useTimeZone
            )
        } else{
            // Inflating with attachToRoot false uses the parent only for layout params.
            // RecyclerView itself attaches the view.
            ExerciseCompactViewHolder(
                ExerciseItemBinding.bind(inflater.inflate(
                    R.layout.item_unit_training_exercise,
                    parent, false)),regionalConfig, useTimeZone
            )
        }
        return holder
    }

    /**
     * Only isCompleted, dateCancelation and dateValidation are copied into the stored instance
     * matched by idExerciseDetail, and every other field of the argument is ignored. An unknown id
     * changes nothing and sends no notification. The + 1 skips the header row.
     */
    fun updateExercise(exercise: Exercise) {
        val index = indexOfExercise(exercise)
        if (index >= 0){
            this.exercises[index].isCompleted = exercise.isCompleted
            this.exercises[index].dateCancelation = exercise.dateCancelation
            this.exercises[index].dateValidation = exercise.dateValidation
            notifyItemChanged(index + 1)
        }
    }
    fun removeExercise(exercise: Exercise) {
        // The index is looked up before removal because the entry can no longer be found
        // afterwards. The removal itself uses the list's equality check for Exercise, not the id.
        val i = indexOfExercise(exercise)
        this.exercises.remove(exercise)
        if (i >= 0) {
            notifyItemRemoved(i + 1)
            // Rebinding from position 1 to the end refreshes every remaining exercise row and the
            // trailing row. This recomputes the captured click positions and the circuit
            // continuation types of the rows that shifted.
            notifyItemRangeChanged(1, this.itemCount - 1)
        }
    }

    /**
     * This is a linear scan that returns the first index whose idExerciseDetail matches, or -1
     * when none does.
     */
    fun indexOfExercise(exercise: Exercise): Int {
        var pos = 0
        while (pos < this.exercises.size) {
            if (this.exercises[pos].idExerciseDetail == exercise.idExerciseDetail) {
                return pos
            }
            pos++
        }
        return -1
    }
}
