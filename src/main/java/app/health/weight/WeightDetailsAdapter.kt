/*
 * Fills RecyclerView rows that each show one weight-related measurement: a title and icon taken
 * from the item's type, a value formatted according to that type, and an optional expandable
 * description. onCreateViewHolder inflates the item binding into a WeightDetailsViewHolder.
 * onBindViewHolder reads the item at that position and picks a formatting branch from its type,
 * using the regional configuration for the weight units. It then sets the description toggle. A
 * missing value is shown as "--" in every branch.
 */
package app.health.weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DispatchingClickListener
import com.proyecto.fitnessone.R
import com.proyecto.fitnessone.databinding.ItemHealthDescriptionBinding
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import numbers.PriceFormatter
import ui.DescriptionBinder

class WeightDetailsAdapter(
    private val weightDetailsList: ArrayList<WeightDataDetails>,
    private val regionalConfiguration: RegionalConfigurationDataSettings,
) : RecyclerView.Adapter<WeightDetailsViewHolder>() {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightDetailsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = ItemHealthDescriptionBinding.inflate(inflater, parent, false)
        return WeightDetailsViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: WeightDetailsViewHolder, position: Int) {
        with(weightDetailsList[position]) {
            with(holder.binding) {
                // The item's type supplies both the string resource for the title and the drawable
                // resource for the icon.
                tvHealthWeightDetailsTitle.text = root.context.getString(type.resourceText)
                ivHealthWeightDetailsIcon.setImageResource(type.resourceIcon)
                tvHealthWeightDetailsValue.text = when (type) {
                    WeightDataDetailsType.WEIGHT,
                    WeightDataDetailsType.MUSCLE_MASS,
                    -> {
                        // Weight and muscle mass use toFloat(). When the regional length label is
                        // anything other than "cm", the value goes through
                        // PriceFormatter.kilogramsToPounds first. The unit shown after it is always kilogramsText.
                        var weight = value?.toFloat()?.let {
                            if (regionalConfiguration.centimetersText != "cm") PriceFormatter.kilogramsToPounds(it.toDouble()).toFloat() else it
                        }

                        weight = weight?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }

                        // A null value stays null through conversion and rounding, so it becomes
                        // "--", still followed by a space and kilogramsText.
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        "$distance ${regionalConfiguration.kilogramsText}"
                    }
                    // Water and body fat are handled the same way: the number rounded with 1 is
                    // inserted into the shared percentage string resource.
                    WeightDataDetailsType.PORCENTAGE_WATER -> {
                        // The cast requires value to be a Float or null here; any other type
                        // throws ClassCastException during binding.
                        val weight = (value as Float?)?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        root.context.getString(R.string.txt_percentage_label_android, distance)
                    }
                    WeightDataDetailsType.BODY_FAT -> {
                        val weight = (value as Float?)?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        root.context.getString(R.string.txt_percentage_label_android, distance)
                    }
                    // Bone mass, IMC and visceral fat show only the formatted number, with no unit
                    // appended.
                    WeightDataDetailsType.BONE_MASS -> {
                        val weight = (value as Float?)?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        "$distance"
                    }
                    WeightDataDetailsType.IMC -> {
                        val weight = (value as Float?)?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        "$distance"
                    }
                    WeightDataDetailsType.VISCERAL_FAT -> {
                        val weight = (value as Float?)?.let {
                            // Visceral fat is the only branch that passes 0 instead of 1 to
                            // roundFloat.
                            PriceFormatter.roundFloat(it, 0)
                        }
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        "$distance"
                    }
                    // Basal metabolism appends a fixed " Kcal" suffix instead of a label from the
                    // regional configuration.
                    WeightDataDetailsType.BASAL_METABOLISM -> {
                        val weight = (value as Float?)?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }
                        val distance = weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                        "$distance Kcal"
                    }
                    else -> {
                        // Any other type shows the number rounded with 1, or "--", with no unit.
                        val weight = (value as Float?)?.let {
                            PriceFormatter.roundFloat(it, 1)
                        }
                        weight?.let { PriceFormatter.format(it.toDouble()) } ?: "--"
                    }
                }
                ivHealthWeightDetailsOpenView.run {
                    // Only a description that converts with toInt() enables the toggle: that value
                    // is passed to DescriptionBinder, and taps on the row go to a
                    // DispatchingClickListener built from the description layout, this icon and 5.
                    description?.toInt()?.let { description ->
                        this.visibility = View.VISIBLE
                        DescriptionBinder.bind(holder.itemView, description, tvHealthWeightDescription)
                        root.setOnClickListener(
                            DispatchingClickListener(layoutWeightDescription, this, 5)
                        )
                    } ?: run {
                        // Recycled holders keep the previous row's visibility and click listener,
                        // so this branch hides the icon while keeping its space and removes the
                        // listener.
                        this.visibility = View.INVISIBLE
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    override fun getItemCount() = weightDetailsList.size
}
