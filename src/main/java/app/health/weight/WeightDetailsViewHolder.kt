/*
 * Holds the inflated item binding so that WeightDetailsAdapter can set the row's views; VIEW_TYPE
 * is zero.
 */
package app.health.weight

import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.databinding.ItemHealthDescriptionBinding

class WeightDetailsViewHolder(
    val binding: ItemHealthDescriptionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
