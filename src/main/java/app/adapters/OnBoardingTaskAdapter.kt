/*
 * Lists onboarding tasks, one row each. onCreateViewHolder inflates item_state_list and looks up
 * each required child in turn. It then builds a TableTestInfoBinding, or throws with the resource
 * name of the first id it could not find. onBindViewHolder maps each task's state to a
 * BraveVanActionType, which drives the icon, its tint and the subtitle string. The subtitle date
 * comes from the task field that matches the state and is formatted with formatString in the
 * configured time zone. The row's position decides which of its views are made invisible, and only
 * tasks not yet performed get a click listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType
import androidx.core.content.ContextCompat
import app.format.DateUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.zalnerix.common.entities.api.timeZoneByIana
import androidx.navigation.NavController

/**
 * formatString and timeZoneData format every subtitle date, and timeZoneData is also passed to
 * each holder.
 */
class OnBoardingTaskAdapter(
    val tasks: Array<OnBoardingTask>,
    val listener: NavController,
    val formatString: String,
    val timeZoneData: TimeZoneData,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored: every row uses the same layout and the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_state_list, parent, false)
        // Looks up every child of the item layout; the first one missing is reported by its id.
        var missingId = R.id.iv_status_icon_list
        val statusIcon: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.iv_status_icon_list)
        if (statusIcon != null) {
            missingId = R.id.linearLayout
            val linearLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linearLayout)
            if (linearLayout != null) {
                missingId = R.id.tv_item_list_subtitle
                val subtitle: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_item_list_subtitle)
                if (subtitle != null) {
                    missingId = R.id.tv_item_list_title
                    val title: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tv_item_list_title)
                    if (title != null) {
                        missingId = R.id.view_line
                        val line: View? = ViewBindings.findChildViewById(view, R.id.view_line)
                        if (line != null) {
                            missingId = R.id.view_line_list_gone_bottom
                            val lineGoneBottom: View? = ViewBindings.findChildViewById(view, R.id.view_line_list_gone_bottom)
                            if (lineGoneBottom != null) {
                                missingId = R.id.view_line_list_gone_top
                                val lineGoneTop: View? = ViewBindings.findChildViewById(view, R.id.view_line_list_gone_top)
                                if (lineGoneTop != null) {
                                    // The root of item_state_list must be a ConstraintLayout,
                                    // otherwise this cast throws ClassCastException.
                                    val binding = TableTestInfoBinding(
                                        view as ConstraintLayout,
                                        statusIcon,
                                        linearLayout,
                                        subtitle,
                                        title,
                                        line,
                                        lineGoneBottom,
                                        lineGoneTop
                                    )
                                    return OnBoardingTaskViewHolder(binding, timeZoneData)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds that view's id,
        // which is turned into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as OnBoardingTaskViewHolder) {
            // size is the last index, not the count: 1 task gives 0 and 4 tasks give 3.
            val task = tasks[position]
            val size = tasks.size - 1
            val contextItemView = itemView.context
            val format = formatString
            (binding.guidelineView as AppCompatTextView).text = task.name
            // A state equal to the PERFORMED or ASSIGNED id maps to that type. Any other value,
            // unknown ones included, is treated as PENDING.
            val type = when (task.state) {
                BraveVanActionType.ACTION_PERFORMED.id ->
                    BraveVanActionType.ACTION_PERFORMED

                BraveVanActionType.ACTION_ASSIGNED.id ->
                    BraveVanActionType.ACTION_ASSIGNED

                else -> BraveVanActionType.ACTION_PENDING
            }
            (binding.scoreTitleView as AppCompatImageView).setImageResource(type.resourceImage)
            // A null resourceColor leaves the icon untinted. mutate() keeps the tint from reaching
            // other users of the same drawable resource.
            type.resourceColor?.let {
                DrawableCompat.setTint(
                    (binding.scoreTitleView as AppCompatImageView).drawable.mutate(),
                    ContextCompat.getColor(itemView.context, it)
                )
            }
            (binding.subscoreView as AppCompatTextView).text = when (task.state) {
                // This branches on the raw state, not on type. PENDING uses dateRecommended,
                // ASSIGNED uses dateTimeScheduled, and every other state uses dateValidated, so an
                // unknown state shows dateValidated with the PENDING string. A null date yields
                // null text, which shows as empty, and the view is still made visible.
                BraveVanActionType.ACTION_PENDING.id -> task.dateRecommended?.let {
                    contextItemView.getString(
                        type.resourceString,
                        DateUtils.reformat(
                            date = it,
                            format = format,
                            timeZone = timeZoneData.timeZoneByIana
                        )
                    )
                }

                BraveVanActionType.ACTION_ASSIGNED.id -> task.dateTimeScheduled?.let {
                    contextItemView.getString(
                        type.resourceString,
                        DateUtils.reformat(
                            date = it,
                            format = format,
                            timeZone = timeZoneData.timeZoneByIana
                        )
                    )
                }

                else -> task.dateValidated?.let {
                    contextItemView.getString(
                        type.resourceString,
                        DateUtils.reformat(
                            date = it,
                            format = format,
                            timeZone = timeZoneData.timeZoneByIana
                        )
                    )
                }
            }
            (binding.subscoreView as AppCompatTextView).visibility = View.VISIBLE
            // Example with 3 tasks, so size is 2: position 0 hides arrowView, position 2 hides
            // relativeRoot, and position 1 shows both. With one task, position 0 matches the first
            // branch before size and nothing changes. INVISIBLE keeps each view's space in the
            // layout.
            when (position) {
                0 ->
                    if (size == 0) {
                        //Only one.
                    } else {
                        //First one.
                        binding.arrowView.visibility = View.INVISIBLE
                    }

                size ->
                    //Last one.
                    binding.relativeRoot.visibility = View.INVISIBLE

                else -> {
                    //Not First and not Last.
                    binding.relativeRoot.visibility = View.VISIBLE
                    binding.arrowView.visibility = View.VISIBLE
                }
            }
            // This repeats the state mapping above. Only rows that are not performed get a click
            // listener. Performed rows have any earlier listener cleared and are made not clickable.
            when (tasks[position].state) {
                BraveVanActionType.ACTION_PERFORMED.id ->
                    BraveVanActionType.ACTION_PERFORMED

                BraveVanActionType.ACTION_ASSIGNED.id ->
                    BraveVanActionType.ACTION_ASSIGNED

                else -> BraveVanActionType.ACTION_PENDING
            }.also { action ->
                if (action != BraveVanActionType.ACTION_PERFORMED) {
                    // The listener gets the adapter, the position captured at this bind, and a
                    // fixed 0.
                    itemView.setOnClickListener(
                        ExerciseRowClickListener(
                            this@OnBoardingTaskAdapter,
                            position,
                            0
                        )
                    )
                } else {
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false
                }
            }
        }
    }

    /**
     * One row per task in the array.
     */
    override fun getItemCount(): Int = tasks.size
}
