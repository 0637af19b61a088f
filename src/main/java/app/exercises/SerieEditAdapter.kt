/*
 * Lists one exercise's workout details in a RecyclerView: a header row, one card per entry of
 * braroViaData.memberWorkoutDetails, an add-series row for series workouts, and an observations
 * footer. getItemCount and getItemViewType derive this layout from exercise and braroViaData.
 * onCreateViewHolder builds one holder per type and keeps the latest header in serieInfoHolder.
 * onBindViewHolder fills the holders and wires clicks to actions, letting canEdit, isLocked and
 * each holder's isEditable decide tint, visibility and handler. Footer holders reuse listener
 * objects cached per holder, so rebinding re-registers them instead of stacking copies.
 */
package app.exercises

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import app.center.ui.DispatchingClickListener
import app.brarovia.ExecutionTypeClickListener
import app.induction.nav.NoOpClickListener
import app.listeners2.ClickHandler
import app.questionnaire2.FragmentClickListener
import app.settings.ClickListener
import app.training.series.BraroViaViewHolder
import app.training.series.ExerciseTabListener
import app.training.series.ExerciseViewHolder
import app.training.series.SearchTextWatcher
import app.training.series.SerieEditClickListener
import app.training.series.SerieInfoHolder
import app.training.series.TrainingSeriesViewHolder
import app.ui.binding.ElementCardBinding
import app.ui.binding2.WorkoutDetailsFooterBinding
import app.ui.binding2.WorkoutDetailsHeaderBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.workout.Execution
import training.listeners.SerieEditListener
import ui.exercise.ExerciseDialogs

class SerieEditAdapter(
    private val canEdit: Boolean,
    private val title: String,
    val exercise: Exercise,
    val executions: Array<Execution>,
    private val series: Array<HistoricalSession>,
    val braroViaData: BraroViaData?,
    private val actions: SerieEditListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val timeZoneData: TimeZoneData,
    private val childFragmentManager: FragmentManager,
    private val isLocked: Boolean,
    private val isEditing: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The most recently created info header holder.
     */
    var serieInfoHolder: SerieInfoHolder? = null
    private var observationsHolder: ExerciseViewHolder? = null
    /**
     * Both maps are keyed by footer holder and never cleared, so each footer holder keeps the same
     * tab listener and text watcher for the adapter's lifetime.
     */
    private val footerTabListeners = mutableMapOf<ExerciseViewHolder, ExerciseTabListener>()
    private val footerTextWatchers = mutableMapOf<ExerciseViewHolder, SearchTextWatcher>()

    /**
     * Example: a series workout with 3 details gives 1 + 1 + (3 + 1) = 6. With null braroViaData,
     * b is 0 and only the header plus one row remain.
     */
    override fun getItemCount(): Int {
        // count is 1 only for series workouts, which reserves the add-series row just before the
        // footer.
        val count = if (!ExerciseDialogs.isNotSeriesWorkout(exercise)) 1 else 0
        val b = this.braroViaData?.memberWorkoutDetails?.size?.plus(1) ?: 0
        return (count + 1) + b
    }

    /**
     * Codes are 1 for the header, 2 for the footer, 3 for add-series and 4 for a series card. The
     * checks run in order, so position 0 is the header even when itemCount is 1. With null
     * braroViaData on a series workout, itemCount is 2, so position 0 is the header and position 1
     * the footer. Type 3 is then never produced, which keeps the braroViaData!! in
     * onCreateViewHolder from failing.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            position == 0 -> 1
            position == itemCount - 1 -> 2
            if (!ExerciseDialogs.isNotSeriesWorkout(exercise)) position == (itemCount - 2) else false -> 3
            else -> 4
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The header is filled only when braroViaData is present. Otherwise it keeps its inflated
        // state.
        if (holder is SerieInfoHolder) {
            if (braroViaData != null) {
                // An empty memberWorkoutDetails binds with no date.
                val date = braroViaData.memberWorkoutDetails.firstOrNull()?.datePerformed
                holder.bind(title, exercise, actions, isLocked, date, timeZoneData, regionalConfig, series, executions)

                // The historical sessions button is shown only when the screen is unlocked and
                // idTypeWorkout is 5, 6 or 7, and it reports code 12. INVISIBLE keeps the button's
                // space in the layout.
                if (!isLocked) {
                    if (exercise.idTypeWorkout in 5..7) {
                        holder.binding.btnHistoricalSessions.visibility = View.VISIBLE
                        holder.binding.btnHistoricalSessions.setOnClickListener(
                            FragmentClickListener(actions, 12)
                        )
                    } else holder.binding.btnHistoricalSessions.visibility = View.INVISIBLE
                } else holder.binding.btnHistoricalSessions.visibility = View.INVISIBLE

                // The execution type icon is configured only when there are executions, and it is
                // otherwise left as inflated.
                if (executions.isNotEmpty()) {
                    if (canEdit) {
                        holder.binding.ivEditExecutionType.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.corporate_color
                                )
                            )
                        // With edit rights the icon opens ExecutionTypeClickListener, which needs
                        // the child fragment manager and the executions. Without them it is gray
                        // and sends code 15.
                        holder.binding.ivEditExecutionType.setOnClickListener(
                            ExecutionTypeClickListener(
                                holder,
                                childFragmentManager,
                                executions, actions
                            )
                        )

                    } else {
                        holder.binding.ivEditExecutionType.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.gray_edit_parameters_active
                                )
                            )
                        holder.binding.ivEditExecutionType.setOnClickListener(ClickListener(actions, 15))
                    }

                    // The icon is hidden while the header holder is in its editable state.
                    holder.binding.ivEditExecutionType.visibility =
                        if (holder.isEditable) View.GONE else View.VISIBLE
                }
            }
        }
        else if (holder is ExerciseViewHolder) {

            holder.bindExercise(exercise)

            holder.binding.tvDescription.text =
                if (exercise.observations.isNullOrEmpty()) {
                    holder.itemView.context.getString(R.string.txt_not_observations_exercise)
                } else {
                    exercise.observations ?: ""
                }

            // Removing before adding leaves exactly one registration when the same holder is bound
            // again.
            val tabListener = footerTabListeners.getOrPut(holder) { ExerciseTabListener(holder) }
            holder.binding.tabLayoutTabsFragment.removeOnTabSelectedListener(tabListener)
            holder.binding.tabLayoutTabsFragment.addOnTabSelectedListener(tabListener)

            // One watcher per holder, reused across binds so it can be added and removed.
            val searchTextWatcher = footerTextWatchers.getOrPut(holder) { SearchTextWatcher(holder, actions) }

            // When the holder is not selectable, the edit layout is hidden, its click is cleared
            // and the watcher is re-registered once. When it is selectable, the layout is shown
            // with NoOpClickListener.SECOND and the watcher is detached, so typing is not
            // reported, the character counter is hidden and the hint is cleared.
            if (!holder.isSelectable) {
                holder.binding.lyEditObservers.visibility = View.GONE
                holder.binding.lyEditObservers.setOnClickListener(null)
                holder.binding.etBraroViaObserver.removeTextChangedListener(searchTextWatcher)
                holder.binding.etBraroViaObserver.addTextChangedListener(searchTextWatcher)
            } else {
                holder.binding.lyEditObservers.visibility = View.VISIBLE
                holder.binding.lyEditObservers.setOnClickListener(NoOpClickListener.SECOND)

                holder.binding.etBraroViaObserver.removeTextChangedListener(searchTextWatcher)
                holder.binding.tvMaxCharactersObservations.visibility = View.GONE
                holder.binding.etBraroViaObserver.hint = ""
            }
        }
        else if (holder is BraroViaViewHolder) {
            // The add-series button sends code 18 through DispatchingClickListener when canEdit is
            // true, and code 8 through ClickHandler otherwise. Title, button and row are hidden
            // together while holder.isEditable is true.
            val text = holder.binding.titleView as TextView
            text.setText(R.string.btn_txt_add_series)
            if (canEdit) {
                (holder.binding.actionView as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(holder.itemView.context, R.color.corporate_color))
                (holder.binding.actionView as FloatingActionButton).setOnClickListener(
                    DispatchingClickListener(holder, actions, 18)
                )
            }else{
                (holder.binding.actionView as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active))
                (holder.binding.actionView as FloatingActionButton).setOnClickListener(
                    ClickHandler(actions, 8)
                )
            }

            (holder.binding.titleView as TextView).visibility =
                if (holder.isEditable) View.GONE else View.VISIBLE
            (holder.binding.actionView as FloatingActionButton).visibility =
                if (holder.isEditable) View.GONE else View.VISIBLE
            holder.itemView.visibility =
                if (holder.isEditable) View.GONE else View.VISIBLE
        }
        else if (holder is TrainingSeriesViewHolder) {
            // Series cards stay untouched when braroViaData is null. That case creates no type 4
            // rows anyway, because the count then has only header and footer.
            if (braroViaData != null) {
                val iTypeWorkout = exercise.idTypeWorkout
                // Position 1 is the first detail, so the card at position p shows
                // memberWorkoutDetails[p - 1].
                val serie = braroViaData.memberWorkoutDetails.get((position - 1)) as BraroVia
                // For a series workout, itemCount - 3 equals memberWorkoutDetails.size. For
                // example, 3 details give itemCount 6 and index 3, so the edit row is shown. A
                // single detail gives itemCount 4 and index 1, so it stays hidden. Any other
                // workout gets -2, which always hides it.
                val index = if (!ExerciseDialogs.isNotSeriesWorkout(exercise)) itemCount - 2 - 1 else -2
                holder.setHeaderText(iTypeWorkout, position)

                if (iTypeWorkout in 5 .. 7 && !holder.isEditable) {
                    // The edit row appears only for idTypeWorkout 5 to 7, outside editable mode,
                    // and with at least two series. It is gray without edit rights and uses the
                    // corporate color otherwise.
                    if (index < 2) (holder.binding.contentView as LinearLayout).visibility = View.GONE
                    else {
                        (holder.binding.contentView as LinearLayout).visibility = View.VISIBLE

                        val color = ContextCompat.getColor(
                            holder.binding.root.context, if (!canEdit)
                                R.color.gray_edit_parameters_active
                            else
                                R.color.corporate_color
                        )

                        holder.binding.image.imageTintList =
                            ColorStateList.valueOf(color)
                        (holder.binding.titleText as TextView).setTextColor(color)

                        (holder.binding.contentView as LinearLayout).setOnClickListener(
                            SerieEditClickListener(
                                canEdit,
                                actions,
                                serie
                            ))
                    }

                } else (holder.binding.contentView as LinearLayout).visibility = View.GONE

                // The series content is filled for every card, whether or not the edit row is
                // visible.
                holder.showSeriesForType(iTypeWorkout, serie, canEdit, regionalConfig, timeZoneData, actions)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {

            // The latest header holder is kept in serieInfoHolder, replacing any earlier one.
            1 -> {
                // Each header creation overwrites serieInfoHolder, so it refers to the most
                // recently created header.
                SerieInfoHolder(
                    WorkoutDetailsHeaderBinding.inflate(inflater, parent),
                    isEditing,
                    false
                ).also { serieInfoHolder = it }
            }
            2 -> {
                // The footer starts from braroViaData's observation, or from an empty string when
                // there is none.
                ExerciseViewHolder(
                    braroViaData?.observation ?: "",
                    WorkoutDetailsFooterBinding.inflate(inflater, parent),
                    isEditing
                ).also { observationsHolder = it }
            }
            3 -> {
                // The !! holds because getItemViewType yields type 3 only when braroViaData is
                // non-null.
                BraroViaViewHolder(
                    braroViaData!!,
                    AddElementBinding.inflate(inflater, parent),
                    isEditing
                )
            }
            else -> {
                // Series cards are inflated with the parent for layout params only. RecyclerView
                // itself attaches them.
                TrainingSeriesViewHolder(
                    ElementCardBinding.bind(inflater.inflate(R.layout.itemview_edit_serie, parent, false)),
                    childFragmentManager,
                    isEditing
                )
            }
        }
        return holder
    }
}
