/*
 * Feeds a RecyclerView with one filter header at position 0, followed by elements from one of
 * three lists in elementsToAddOrReplace. The filter control's filterType and subFilterId choose
 * the list. elementsCount picks that list's size and getItemCount adds one row for the header.
 * onBindViewHolder repeats the same test to pick the list and shifts each position back by one.
 * Sport and activity rows report clicks straight to the listener, while exercise rows go through
 * DispatchingClickListener objects.
 */
package app.exercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddOrReplaceExerciseHeaderBinding
import app.training.adapter.ActivityFilterHolder
import app.training.adapter.SelectableItemViewHolder
import app.ui.binding.ElementCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import ui.exercise.ExerciseDialogs
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.center.ui.DispatchingClickListener
import app.induction.nav.NoOpClickListener
import training.listeners.TrainingFilterListener

/**
 * mode is handed to both holder types and also decides here how an exercise's switch state is
 * worked out.
 */
class ElementsAdapter(
    private val mode: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val fragmentManager: FragmentManager,
    val listener: TrainingFilterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header is always at position 0 and every other position is an item, so item lists are
     * read at position minus one.
     */
    companion object {
        private const val HEADER_POSITION = 0
        const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }

    /**
     * Set each time onCreateViewHolder inflates a header, so it is null until the first header is
     * created and then points to the latest one.
     */
    @JvmField var headerHolder: ActivityFilterHolder? = null

    /**
     * Must match the branches in onBindViewHolder, or positions would index the wrong list. For
     * example, filterType 0 with subFilterId 13 counts sports, filterType 0 with any other
     * subFilterId counts activities, and any other filterType counts exerciseList.
     */
    val elementsCount: Int
        get() = if (elementsToAddOrReplace.filterExerciseControl.filterType == 0) {
            if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
                elementsToAddOrReplace.activitiesAndSports.sports.size
            } else {
                elementsToAddOrReplace.activitiesAndSports.activities.size
            }
        } else {
            elementsToAddOrReplace.exerciseList.size
        }


    /**
     * Any viewType other than TYPE_HEADER gets a SelectableItemViewHolder, which shares the
     * adapter's selection object with every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = AddOrReplaceExerciseHeaderBinding.inflate(inflater, parent, false)
                ActivityFilterHolder(
                    binding,
                    listener,
                    fragmentManager,
                    elementsToAddOrReplace.filterExerciseControl,
                    mode
                ).also {
                    headerHolder = it
                }
            }

            else -> {
                val view = ElementCardBinding.inflate(inflater, parent, false)
                SelectableItemViewHolder(
                    binding = view,
                    mode = mode,
                    delegate = listener,
                    elementsSelected = elementsToAddOrReplace.elementsSelectedToAddOrReplace
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header. For example, 5 exercises give 6 rows (header at 0,
        // exercises at 1 to 5), and an empty list gives just the header.
        return elementsCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            HEADER_POSITION -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header is bound with whether the current list is empty.
        when (holder) {
            is ActivityFilterHolder -> holder.bind(elementsCount == 0)
            is SelectableItemViewHolder -> {
                if (elementsToAddOrReplace.filterExerciseControl.filterType == 0 &&
                    elementsToAddOrReplace.filterExerciseControl.subFilterId == 13
                ) {
                    // Positions start after the header, so position 3 reads sports[2].
                    val sport = elementsToAddOrReplace.activitiesAndSports.sports[position - 1]
                    holder.bindSport(sport)
                    holder.itemView.setOnClickListener {
                        listener.onSportSelected(sport)
                    }
                } else if (elementsToAddOrReplace.filterExerciseControl.filterType == 0) {
                    val activity = elementsToAddOrReplace.activitiesAndSports.activities[position - 1]
                    holder.bindActivity(activity)
                    holder.itemView.setOnClickListener {
                        listener.onActivitySelected(activity = activity)
                    }
                } else {
                    // Exercise rows are filled here rather than by the holder, including the
                    // image, the title and the switch state.
                    val exercise = elementsToAddOrReplace.exerciseList[position - 1]
                    holder.apply {
                        val image = exercise.imageSecondary

                        // The secondary image is used when it has a url. Otherwise the main image
                        // is loaded and center-cropped.
                        if (image?.url != null) {
                            Glide.with(binding.image).load(image!!.url)
                                .thumbnail(Glide.with(binding.image).load(null as String?))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.image)
                        } else {
                            Glide.with(binding.image).load(exercise.image.url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .into(binding.image)
                        }

                        (binding.titleText as TextView).text = exercise.title

                        // In mode 1 only the first entry of exercisesSelected counts: the switch
                        // is checked just when that entry is this exercise.
                        if (mode == 1) {
                            with(holder) {
                                (binding.labelView as SwitchCompat).isChecked = this.elementsSelected.exercisesSelected.isNotEmpty() && this.elementsSelected.exercisesSelected[0].id == exercise.id
                                // Once something is selected, extraView is shown with
                                // NoOpClickListener.SECOND on every other row. With nothing
                                // selected, or on the selected row, it is hidden and its listener
                                // cleared, so a recycled row keeps neither.
                                if (elementsSelected.exercisesSelected.isNotEmpty() && elementsSelected.exercisesSelected[0].id != exercise.id) {
                                    binding.extraView.setOnClickListener(NoOpClickListener.SECOND)
                                    binding.extraView.visibility = View.VISIBLE
                                } else {
                                    binding.extraView.visibility = View.GONE
                                    binding.extraView.setOnClickListener(null)
                                }
                            }
                        } else {
                            // In other modes the switch is checked when any selected exercise has
                            // this exercise's id.
                            with(holder) {
                                val isChecked = run {
                                    this.elementsSelected.exercisesSelected.any { it.id == exercise.id }
                                }
                                (binding.labelView as SwitchCompat).isChecked = isChecked
                            }
                        }

                        (binding.labelView as SwitchCompat).setOnClickListener(DispatchingClickListener(holder, exercise, 19))
                        // The switch dispatches with the holder as target and the row with the
                        // adapter itself. Both listeners are set on every bind, so a recycled row
                        // never acts on an earlier exercise.
                        holder.itemView.setOnClickListener(DispatchingClickListener(this@ElementsAdapter, exercise, 17))
                    }
                }
            }

        }
    }
}
