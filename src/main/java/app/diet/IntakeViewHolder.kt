/*
 * Holds the bound views of one intake row and builds its expanded details section. bindDetails
 * first clears the given layout. It then adds protein, carbohydrate and fat lines and the
 * preparation text, each preceded by a separator. When an admin views an unvalidated intake, it
 * also adds a button for choosing another meal. Each inflated piece is checked for its required
 * child views, and a missing one throws with its resource name.
 */
package app.diet

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.center.ui.DispatchingClickListener
import app.diet.binding.ComponentIntakeMenuDietBinding
import app.ui.binding.IntakeMenuNutritionalValueBinding

import com.google.android.material.card.MaterialCardView
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.diet.Intake

class IntakeViewHolder(val binding: ComponentIntakeMenuDietBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
    /**
     * Separators are inflated without a parent, so the full-width layout params are supplied when
     * the separator is added. Their height comes from the dimension, truncated to whole pixels.
     */
    fun addSeparator(inflater: LayoutInflater, layout: LinearLayout) {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                itemView.context.resources.getDimension(R.dimen.distance_item_intake_menu_separator).toInt())
        layout.addView(inflater.inflate(R.layout.item_separator, null, false), layoutParams)
    }

    fun bindDetails(layout: LinearLayout, intake: Intake, isAdmin: Boolean, listener: IntakeMenuListener) {
        // Clearing first stops a rebind of the same holder from stacking a second set of detail
        // views.
        layout.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        addSeparator(inflater, layout)
        // toInt truncates the nutrient values before formatting instead of rounding them, so
        // proteins of 12.9 show as 12.
        val bindingProteins = IntakeMenuNutritionalValueBinding.inflate(LayoutInflater.from(binding.root.context))
        (bindingProteins.txtIntakeMenuNutritionalValue as TextView).text = itemView.context.getString(R.string.txt_grams_protein, intake.proteins.toInt())
        layout.addView(bindingProteins.rootLayout)
        addSeparator(inflater, layout)
        val bindingCarbohydrates = IntakeMenuNutritionalValueBinding.inflate(LayoutInflater.from(binding.root.context))
        (bindingCarbohydrates.txtIntakeMenuNutritionalValue as TextView).text = itemView.context.getString(R.string.txt_grams_carbohydrates, intake.hydratos.toInt())
        layout.addView(bindingCarbohydrates.rootLayout)
        addSeparator(inflater, layout)
        val bindingFats = IntakeMenuNutritionalValueBinding.inflate(LayoutInflater.from(binding.root.context))
        (bindingFats.txtIntakeMenuNutritionalValue as TextView).text = itemView.context.getString(R.string.txt_grams_grease, intake.fats.toInt())
        layout.addView(bindingFats.rootLayout)
        addSeparator(inflater, layout)
        val elaboration = LayoutInflater.from(binding.root.context).inflate(R.layout.item_intake_menu_diet_elaboration, null, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.tv_diet_elaboration_description
        val tvElaboration = ViewBindings.findChildViewById<TextView>(elaboration, R.id.tv_diet_elaboration_description)
        if (tvElaboration != null) {
            missingId = R.id.tv_diet_elaboration_label
            if (ViewBindings.findChildViewById<TextView>(elaboration, R.id.tv_diet_elaboration_label) != null) {
                // The elaboration root is cast to ConstraintLayout, and its description shows the
                // intake's making text.
                val elaborationRoot = elaboration as ConstraintLayout
                tvElaboration.text = intake.making
                layout.addView(elaborationRoot)

                // The change-meal button is added only when the intake is not validated and the
                // user is an admin. Otherwise the method returns after the preparation text.
                if (!intake.isValidated && isAdmin) {
                    addSeparator(inflater, layout)
                    val changeMeal = LayoutInflater.from(binding.root.context).inflate(R.layout.item_intake_menu_button_diet, null, false)
                    var missingButtonId = R.id.btn_item_intake_menu_choose_other
                    val btnChange = ViewBindings.findChildViewById<MaterialCardView>(changeMeal, R.id.btn_item_intake_menu_choose_other)
                    if (btnChange != null) {
                        missingButtonId = R.id.iv_diet_change_icon
                        if (ViewBindings.findChildViewById<AppCompatImageView>(changeMeal, R.id.iv_diet_change_icon) != null) {
                            missingButtonId = R.id.tv_diet_change_label
                            if (ViewBindings.findChildViewById<TextView>(changeMeal, R.id.tv_diet_change_label) != null) {
                                val changeMealRoot = changeMeal as FrameLayout
                                // Button clicks go to DispatchingClickListener, which receives the
                                // listener and this holder.
                                btnChange.setOnClickListener(DispatchingClickListener(listener, this, 9))
                                layout.addView(changeMealRoot)
                                // Returning here skips the throw below, which is reached only when
                                // a required button view is missing.
                                return
                            }
                        }
                    }
                    val resourceName = changeMeal.resources.getResourceName(missingButtonId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return
            }
        }
        // This point is reached only when an elaboration view is missing, and missingId names that
        // view.
        val resourceName = elaboration.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
