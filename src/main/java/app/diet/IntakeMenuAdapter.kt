/*
 * Shows diet intakes as RecyclerView rows, each with a title, kcal count, name, note, validation
 * switch and status icon. Each holder is built by looking up its child views by id, and a missing
 * view throws. When a row is bound, it is expanded if its intake id is in the selected-ids list.
 * The holder fills in its nutrition details and shows them, and other rows are collapsed. Row,
 * note and switch interactions are passed on to the IntakeMenuListener.
 */
package app.diet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding2.LinearRootBinding
import app.diet.binding.ComponentIntakeMenuDietBinding
import app.dialog.MixedOptionClickListener

import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.diet.DietIntakeType
import com.zalnerix.common.entities.api.diet.Intake

import java.util.ArrayList

/**
 * intakeList supplies rows by position. _idIntakesSelected lists the idIntake values whose rows
 * show expanded, and this class only reads it.
 */
class IntakeMenuAdapter(
    var intakeList: ArrayList<Intake>,
    val isAdmin: Boolean,
    val listener: IntakeMenuListener,
    val _idIntakesSelected: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The nested checks fall through to the throw at the first lookup that returns null. For
     * example, if ivArrow is found but ivStatus is not, the message names
     * iv_diet_menu_item_intake_status.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_intake_menu_diet, parent, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.include
        val include = ViewBindings.findChildViewById<View>(view, R.id.include)
        if (include != null) {
            // The include is bound only to check that it exists, and the result is not kept.
            LinearRootBinding.bind(include)
            missingId = R.id.iv_diet_item_intake_arrow
            val ivArrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_diet_item_intake_arrow)
            if (ivArrow != null) {
                missingId = R.id.iv_diet_menu_item_intake_status
                val ivStatus = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_diet_menu_item_intake_status)
                if (ivStatus != null) {
                    missingId = R.id.layout_intake_menu_diet
                    // This layout and linearLayout must exist, but neither is passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_intake_menu_diet) != null) {
                        missingId = R.id.linearLayout
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) != null) {
                            missingId = R.id.ly_item_intake_content
                            val lyContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ly_item_intake_content)
                            if (lyContent != null) {
                                missingId = R.id.pb_sync
                                val pbSync = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_sync)
                                if (pbSync != null) {
                                    missingId = R.id.switch_intake_menu_diet_validate
                                    val validationSwitch = ViewBindings.findChildViewById<SwitchCompat>(view,
                                            R.id.switch_intake_menu_diet_validate)
                                    if (validationSwitch != null) {
                                        missingId = R.id.tv_diet_item_intake_kcal
                                        val tvKcal = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                R.id.tv_diet_item_intake_kcal)
                                        if (tvKcal != null) {
                                            missingId = R.id.tv_diet_menu_component_title
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view,
                                                    R.id.tv_diet_menu_component_title)
                                            if (tvTitle != null) {
                                                missingId = R.id.tv_diet_menu_item_intake_name
                                                val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view,
                                                        R.id.tv_diet_menu_item_intake_name)
                                                if (tvName != null) {
                                                    missingId = R.id.tv_diet_menu_note
                                                    val tvNote = ViewBindings.findChildViewById<TextView>(view, R.id.tv_diet_menu_note)
                                                    if (tvNote != null) {
                                                        // The root is cast to RelativeLayout, so a root of
                                                        // another type throws ClassCastException.
                                                        val b = ComponentIntakeMenuDietBinding(view as RelativeLayout,
                                                                ivArrow, ivStatus, lyContent, pbSync, validationSwitch,
                                                                tvKcal, tvTitle, tvName, tvNote)
                                                        return IntakeViewHolder(b)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns IntakeViewHolder.
        val intakeViewHolder = (holder as IntakeViewHolder)

        val intake = intakeList[position]
        val context = intakeViewHolder.binding.root.context
        // The title text is chosen from the intake's idIntake, and the same text is passed to the
        // note's click listener.
        val type = DietIntakeType.getResStringWithIntakeType(context, intake.idIntake)
        intakeViewHolder.binding.tvDietMenuComponentTitle.text = type

        val tvNote = intakeViewHolder.binding.tvDietMenuNote
        // Holders are recycled, so visibility is set on every bind, for rows with and without a
        // note.
        if (intake.observation.isNullOrEmpty()) {
            // INVISIBLE keeps the note's space in the row, unlike GONE.
            tvNote.visibility = View.INVISIBLE
        } else {
            tvNote.visibility = View.VISIBLE
            tvNote.isEnabled = true
        }
        tvNote.setOnClickListener(
            DietIntakeClickListener(intake, listener, intakeViewHolder, type)
        )

        intakeViewHolder.binding.tvDietItemIntakeKcal.text = intakeViewHolder.itemView.context.getString(R.string.txt_count_kcal, intake.kcals)
        intakeViewHolder.binding.tvDietMenuItemIntakeName.text = intake.name

        val pb = intakeViewHolder.binding.pbSync
        // The progress bar is hidden again on each bind. The admin switch listener below receives
        // this bar.
        pb.visibility = View.GONE
        val validationSwitch = intakeViewHolder.binding.switchIntakeMenuDietValidate
        val ivStatus = intakeViewHolder.binding.ivDietMenuItemIntakeStatus
        // The old listener is removed before isChecked is set. Restoring the stored state
        // therefore does not report a change through a listener from an earlier bind.
        validationSwitch.setOnCheckedChangeListener(null)
        validationSwitch.isChecked = intake.isValidated
        if (intake.isValidated) {
            // Validated intakes show a green-tinted check icon. For other intakes the icon is
            // cleared, so a recycled row does not keep it.
            ivStatus.setImageResource(R.drawable.ic_check_circle)
            DrawableCompat.setTint(ivStatus.drawable, ContextCompat.getColor(intakeViewHolder.itemView.context, R.color.status_green))
        } else {
            ivStatus.setImageDrawable(null)
        }
        // Only admins get a visible switch with a listener. For other users, the listener stays
        // cleared from the step above. The listener receives the position as it was at this bind.
        if (isAdmin) {
            validationSwitch.visibility = View.VISIBLE
            validationSwitch.setOnCheckedChangeListener(SyncCheckedChangeListener(pb, listener, position))
        }

        // Expansion is keyed by idIntake, not by position. Expanded rows rebuild their details and
        // run the arrow animation with zero duration, so it plays at once rather than over its
        // usual length.
        if (_idIntakesSelected.contains(intake.idIntake)) {
            val layout = intakeViewHolder.binding.lyItemIntakeContent
            intakeViewHolder.bindDetails(layout, intake, isAdmin, listener)
            val ivArrow: View = intakeViewHolder.binding.ivDietItemIntakeArrow
            val duration: Long? = 0L
            val animation = AnimationUtils.loadAnimation(ivArrow.context, R.anim.anim_rotate_right)
            if (duration != null) {
                animation.duration = duration
            }
            ivArrow.startAnimation(animation)
            layout.visibility = View.VISIBLE
        } else {
            // Collapsed rows hide the details and clear any arrow animation left over from an
            // earlier expanded bind of this holder.
            intakeViewHolder.binding.lyItemIntakeContent.visibility = View.GONE
            intakeViewHolder.binding.ivDietItemIntakeArrow.clearAnimation()
        }

        // Row clicks go to MixedOptionClickListener, which receives this holder, the adapter and
        // the bound position.
        intakeViewHolder.itemView.setOnClickListener(MixedOptionClickListener(intakeViewHolder, this, position, 1))
    }

    /**
     * The row count is the current size of intakeList, so it changes if intakeList is replaced.
     */
    override fun getItemCount(): Int {
        return intakeList.size
    }

}
