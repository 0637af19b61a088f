/*
 * A RecyclerView row that draws the exercise search header: a toolbar, four filter type buttons, a
 * muscle filter card and a search field, all backed by one shared FilterExerciseControl. bind
 * restores the row from filterControl and calls selectFilterType, which styles the buttons and
 * enables or disables the card; filter changes go to a TrainingFilterListener with the type, the
 * sub-filter id and the search text. Typing is debounced: each edit restarts a 1.5 s Timer whose
 * task hides the keyboard and posts a TaskRunnable to the main thread. An attach listener carries
 * a wait that has not fired across detach and reattach. MuscleFilterListener and
 * ActivityFilterListener write the chosen sub-filter back into the same filterControl.
 */
package app.training.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddOrReplaceExerciseHeaderBinding
import app.binding2.OptionCardBinding2
import app.callbacks.ClickDispatcher
import app.format.MuscleGroup
import app.format.MuscleGroupComparator
import app.questionnaire2.FragmentClickListener
import app.settings.ClickListener
import app.tasks.TaskRunnable
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.SelectorButtonCustom
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import com.zalnerix.common.ui.ToolbarComponent
import training.listeners.TrainingFilterListener
import java.util.Timer
import java.util.TimerTask

/**
 * action 0 gives the add title and click listeners on the type buttons; action 1 gives the replace
 * title and grays out and disables every type button that is not selected.
 */
class ActivityFilterHolder(
    val bindingView: AddOrReplaceExerciseHeaderBinding,
    val delegate: TrainingFilterListener,
    val fragment: FragmentManager?,
    val filterControl: FilterExerciseControl,
    private val action: Int
) : RecyclerView.ViewHolder(bindingView.root) {

    companion object {
        const val STABILITY = 0
        const val DEFAULT_CODE = 0
    }

    // First group stays on top, the rest are sorted with the comparator
    val groupMuscleList: ArrayList<MuscleGroup> by lazy {
        val groups = MuscleGroup.values()
        // Example: for constants [A, B, C, D], copyOfRange(1, 4) gives [B, C, D], which is sorted
        // with the comparator, and A is then put back at index 0.
        val sortedGroups = groups.copyOfRange(1, groups.size)
        sortedGroups.sortWith(MuscleGroupComparator(bindingView.root.context))
        ArrayList<MuscleGroup>().apply {
            addAll(sortedGroups)
            // Inserting after sorting keeps the first constant at index 0; groups[0] needs the
            // enum to have at least one constant.
            add(0, groups[0])
        }
    }
    /**
     * A new Timer replaces this one on every edit, and the previous one is cancelled first.
     */
    private var searchTimer: Timer? = null
    /**
     * searchTask and searchEditable record the latest scheduled wait, so onViewDetachedFromWindow
     * can tell whether it already ran.
     */
    private var searchTask: TimerTask? = null
    private var searchEditable: Editable? = null
    /**
     * Set only when a detach cancelled a wait that had not fired yet; the next attach consumes it
     * and clears it.
     */
    private var pendingSearch: Editable? = null

    init {
        // A debounce still waiting when the row leaves the window is stopped and run again on return.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // searchWatcher is read here only when an attach event fires, after construction
                // has finished, so its later declaration is already initialized.
                val editable = pendingSearch ?: return
                pendingSearch = null
                // Running afterTextChanged again starts a full new 1500 ms wait rather than
                // resuming the time that was left.
                searchWatcher.afterTextChanged(editable)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // TimerTask.cancel returns true only if the task had not run yet, so a search that
                // already ran is not repeated on reattach; a null task also gives null.
                pendingSearch = if (searchTask?.cancel() == true) searchEditable else null
                searchTimer?.cancel()
            }
        })
    }

    /**
     * Select the type of filter that needs to be applied on the results list:
     * its button gets the selected style, the others the unselected one,
     * and the muscle filter is enabled or disabled accordingly
     */
    fun selectFilterType(type: Int, listener: TrainingFilterListener, notifyListener: Boolean) {
        when (type) {
            // Example: type 6 gives the btnFilterCardio button the selected style, the other three
            // the unselected style, and grays out the muscle card; any type other than 5, 6 or 7,
            // such as 0, selects btnFilterActivity.
            5 -> {
                (bindingView.btnFilterStrength as SelectorButtonCustom).applyCorporateStyle()
                styleFilterButton(bindingView.btnFilterCardio as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterActivity as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterMovility as SelectorButtonCustom)
                enableMuscleFilter()
            }
            7 -> {
                (bindingView.btnFilterMovility as SelectorButtonCustom).applyCorporateStyle()
                styleFilterButton(bindingView.btnFilterActivity as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterStrength as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterCardio as SelectorButtonCustom)
                enableMuscleFilter()
            }
            6 -> {
                (bindingView.btnFilterCardio as SelectorButtonCustom).applyCorporateStyle()
                styleFilterButton(bindingView.btnFilterActivity as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterStrength as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterMovility as SelectorButtonCustom)
                disableMuscleFilter()
            }
            else -> {
                (bindingView.btnFilterActivity as SelectorButtonCustom).applyCorporateStyle()
                styleFilterButton(bindingView.btnFilterCardio as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterStrength as SelectorButtonCustom)
                styleFilterButton(bindingView.btnFilterMovility as SelectorButtonCustom)
                enableMuscleFilter()
            }
        }
        if (notifyListener) {
            // Progress is shown on the button for the stored filterControl.filterType, not for the
            // type argument; deselectFilterButtons hides it using the same mapping.
            when (filterControl.filterType) {
                5 -> {
                    val filterButton = bindingView.btnFilterStrength as SelectorButtonCustom
                    filterButton.showProgress()
                }
                6 -> {
                    val filterButton = bindingView.btnFilterCardio as SelectorButtonCustom
                    filterButton.showProgress()
                }
                7 -> {
                    val filterButton = bindingView.btnFilterMovility as SelectorButtonCustom
                    filterButton.showProgress()
                }
                else -> {
                    val filterButton = bindingView.btnFilterActivity as SelectorButtonCustom
                    filterButton.showProgress()
                }
            }
            // Reports the new type with the stored sub-filter id and the current search text.
            listener.onFilterValueChanged(
                type, filterControl.subFilterId, (bindingView.etSearchExercise as TextInputEditText).text.toString()
            )
            val context = itemView.context
            val view = itemView
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes the soft keyboard after a filter change; flags 0 adds no extra hide
            // conditions.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Disable the muscle filter for the search
     */
    private fun disableMuscleFilter() {
        (bindingView.btnFilterExercise as OptionCardBinding2).apply {
            (cardView as MaterialCardView).apply {
                isEnabled = false
                // Removing the listener as well as disabling the card keeps taps from reaching
                // FilterClickListener.
                setOnClickListener(null)
                strokeColor = ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
            }
            (iconView as AppCompatImageView).imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
            )
            nameText.setTextColor(ContextCompat.getColor(itemView.context, R.color.lightGrayButton))
        }
    }

    /**
     * Enable the muscle filter for the search
     */
    private fun enableMuscleFilter() {
        (bindingView.btnFilterExercise as OptionCardBinding2).apply {
            (cardView as MaterialCardView).apply {
                isEnabled = true
                // A new FilterClickListener is attached on each enable and replaces any earlier
                // one.
                setOnClickListener(FilterClickListener(this@ActivityFilterHolder, 1))
                strokeColor = ContextCompat.getColor(itemView.context, R.color.gray_tint_icon)
            }
            (iconView as AppCompatImageView).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(
                itemView.context, R.color.corporate_color
            ))
            nameText.setTextColor(ContextCompat.getColor(itemView.context, R.color.corporate_color))
        }
    }

    /**
     * Hide the progress of the button of the current filter type
     */
    fun deselectFilterButtons() {
        // Uses the same type-to-button mapping as the progress step in selectFilterType, so it
        // hides the progress that call showed.
        when (filterControl.filterType) {
            5 -> (bindingView.btnFilterStrength as SelectorButtonCustom).hideProgress()
            6 -> (bindingView.btnFilterCardio as SelectorButtonCustom).hideProgress()
            7 -> (bindingView.btnFilterMovility as SelectorButtonCustom).hideProgress()
            else -> (bindingView.btnFilterActivity as SelectorButtonCustom).hideProgress()
        }
    }

    /**
     * Apply the unselected style on the button, disabled when the action is 1.
     */
    private fun styleFilterButton(
        button: SelectorButtonCustom
    ) {
        // With action 1 the unselected buttons are grayed and disabled, so only the selected type
        // stays usable; otherwise they stay enabled, with the gray_tint_icon stroke and
        // text_gray_2 text.
        if (action == 1) {
            // Each !! throws if the SelectorButtonCustom layout lacks that id.
            button.findViewById<MaterialCardView>(R.id.btn_selector_custom)!!.apply {
                strokeColor = ContextCompat.getColor(
                    button.context, R.color.lightGrayButton
                )
                button.findViewById<View>(
                    R.id.bg_btn_selector_custom
                )!!.setBackgroundColor(
                    ContextCompat.getColor(
                        button.context, android.R.color.transparent
                    )
                )
                button.findViewById<TextView>(
                    R.id.tv_name_selector_custom
                )!!.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(button.context, R.color.lightGrayButton)
                    )
                )
                isEnabled = false
            }
        } else {
            button.findViewById<MaterialCardView>(R.id.btn_selector_custom)!!.apply {
                strokeColor = ContextCompat.getColor(button.context, R.color.gray_tint_icon)
                button.findViewById<View>(
                    R.id.bg_btn_selector_custom
                )!!.setBackgroundColor(
                    ContextCompat.getColor(
                        button.context, android.R.color.transparent
                    )
                )
                button.findViewById<TextView>(
                    R.id.tv_name_selector_custom
                )!!.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(button.context, R.color.text_gray_2)
                    )
                )
                isEnabled = true
            }
        }
    }

    /**
     * Reset all filter variables to the default value
     */
    fun resetFilters() {
        // With -1, updateSubFilterText falls back to the all-exercises label for types 5 and 7
        // when no muscle group has that code; filterType itself is left unchanged.
        filterControl.subFilterId = -1
        filterControl.txtSubFilter = null
        filterControl.filterText = null
        (bindingView.etSearchExercise as TextInputEditText).apply {
            // The watcher is detached first so setText(null) does not start a debounced search,
            // then added back so later typing still searches.
            removeTextChangedListener(searchWatcher)
            setText(null)
            clearFocus()
            addTextChangedListener(searchWatcher)
        }
    }

    /**
     * Rebuilds the row from filterControl, so a recycled holder shows the stored state;
     * updateSubfilter only sets the visibility of tvIsEmptyExerciseList at the end.
     */
    fun bind(updateSubfilter: Boolean) {
        bindingView.apply {
            (bindingView.toolbarComponent as ToolbarComponent).setTitle(
                if (action == 0) itemView.context.getString(R.string.txt_btn_add)
                else itemView.context.getString(R.string.btn_txt_replace_label)
            )
            (bindingView.toolbarComponent as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener(
                FilterClickListener(
                    this@ActivityFilterHolder, 0
                )
            )

            (bindingView.btnFilterExercise as OptionCardBinding2).nameText.text = itemView.context.getString(R.string.btn_txt_filter_by)
            val cardIcon = (bindingView.btnFilterExercise as OptionCardBinding2).iconView as AppCompatImageView
            cardIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_filter))

            (bindingView.etSearchExercise as TextInputEditText).removeTextChangedListener(searchWatcher)
            // The watcher is off while the text is restored, so the restore schedules no search;
            // when filterText is null the field keeps whatever text it already holds.
            if (filterControl.filterText != null) {
                (bindingView.etSearchExercise as TextInputEditText).setText(filterControl.filterText)
            }
            (bindingView.etSearchExercise as TextInputEditText).addTextChangedListener(searchWatcher)

            // false limits this call to styling, with no listener call, progress or keyboard
            // hiding during bind.
            selectFilterType(filterControl.filterType, delegate, false)
            // A cached label from an earlier selection is used first; otherwise
            // updateSubFilterText derives one from the type and sub-filter id and caches it.
            if (filterControl.txtSubFilter != null) {
                bindingView.tvShowingExercises.text = filterControl.txtSubFilter
            } else {
                updateSubFilterText(
                    filterControl.filterType, bindingView.tvShowingExercises, filterControl.subFilterId
                )
            }

            // Runs after selectFilterType, whose else branch enabled the card, so with action 1
            // and type 0 the card ends up disabled.
            if (action == 1 && filterControl.filterType == 0) disableMuscleFilter()

            // Click listeners on the four type buttons are set only for action 0; with action 1,
            // bind sets none.
            if (action == 0) {
                (bindingView.btnFilterStrength as SelectorButtonCustom).setClickListener(
                    HeaderClickListener(this@ActivityFilterHolder, 0)
                )
                (bindingView.btnFilterCardio as SelectorButtonCustom).setClickListener(
                    FragmentClickListener(this@ActivityFilterHolder, 14)
                )
                (bindingView.btnFilterMovility as SelectorButtonCustom).setClickListener(
                    ClickDispatcher(this@ActivityFilterHolder, 23)
                )
                (bindingView.btnFilterActivity as SelectorButtonCustom).setClickListener(
                    ClickListener(this@ActivityFilterHolder, 16)
                )
            }
            setProgressVisibility(updateSubfilter)
        }
    }

    /**
     * Example: type 5 with a subFilterId equal to a group's code shows that group's label; type 6
     * always shows the all-exercises label; type 0 shows the all-activities label.
     */
    fun updateSubFilterText(filterType: Int, textView: TextView, subFilterId: Int) {
        val text = when (filterType) {
            5, 7 -> itemView.context.getString(
                groupMuscleList.firstOrNull {
                    it.code == subFilterId
                }?.labelRes ?: R.string.txt_all_exercises
            )
            6 -> itemView.context.getString(R.string.txt_all_exercises)
            else -> itemView.context.getString(R.string.txt_all_activities)
        }
        // Cached, so bind reuses this label instead of working it out again.
        filterControl.txtSubFilter = text
        textView.text = filterControl.txtSubFilter
    }

    /**
     * Debounces typing: onTextChanged drops any pending wait, and afterTextChanged schedules one
     * HideKeyboardTask for 1500 ms later.
     */
    val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancelling here drops a pending wait as soon as the text starts to change, before
            // afterTextChanged schedules the next one.
            searchTimer?.cancel()
        }

        override fun afterTextChanged(editable: Editable) {
            //Set the timer to avoid a lot of function calls on textwatcher
            searchTimer?.cancel()
            // A cancelled Timer cannot schedule again, so each edit needs a fresh one.
            searchTimer = Timer()
            val task = HideKeyboardTask(this@ActivityFilterHolder, editable, searchTimer)
            searchTask = task
            searchEditable = editable
            // Example: keys typed 300 ms apart each restart the wait, so the task runs once, 1500
            // ms after the last key.
            searchTimer?.schedule(task, 1_500)
        }
    }

    /**
     * run is called on the Timer's own background thread, not on the main thread; the Editable it
     * holds is the field's live text, not a copy.
     */
    class HideKeyboardTask(private val holder: ActivityFilterHolder, private val editable: Editable, private val timer: Timer?) : TimerTask() {
        override fun run() {
            val context = holder.itemView.context
            val view = holder.itemView
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            // Posting through the main Looper runs TaskRunnable, built with the holder, the
            // Editable and code 7, on the UI thread.
            Handler(Looper.getMainLooper()).post(TaskRunnable(holder, editable, 7))
            // The timer that ran this task ends its thread.
            timer?.cancel()
        }
    }

    /**
     * true shows tvIsEmptyExerciseList; false hides it with GONE, so it takes no layout space.
     */
    fun setProgressVisibility(show: Boolean) {
        bindingView.tvIsEmptyExerciseList.visibility = if (show) View.VISIBLE else View.GONE
    }
}
