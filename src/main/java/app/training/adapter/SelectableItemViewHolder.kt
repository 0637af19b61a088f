/*
 * Binds an Activity or a Sport into a selectable card with a switch, checked against the shared
 * ElementsSelectedToAddOrReplace lists. In mode 1, only the first entry of the relevant list
 * matters. The card with that id is checked. Any other card is unchecked and covered by extraView
 * carrying NoOpClickListener.SECOND. With an empty list, every card is unchecked and open. Other
 * modes check the switch when the id appears anywhere in the list and leave extraView untouched,
 * which holds because mode is fixed per holder. Switch clicks are only forwarded to the delegate;
 * the holder changes no selection state itself.
 */
package app.training.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ElementCardBinding
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import training.listeners.TrainingFilterListener
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.induction.nav.NoOpClickListener

class SelectableItemViewHolder(
    val binding: ElementCardBinding,
    val mode: Int,
    val delegate: TrainingFilterListener,
    val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bindActivity(activity: Activity) {
        with(binding) {
            (this.titleText as TextView).text = activity.name
            val urlImage = activity.photo
            // The activity's photo URL is loaded cropped into the card image.
            this.image.loadCroppedImage(urlImage)

            // Single selection: while another element is selected, this one is covered by the overlay
            if (mode == 1) {
                // Only index 0 is compared. With selected [A, B] in mode 1, card A is checked,
                // while card B is unchecked and overlaid like any other card.
                if (elementsSelected.activitiesSelected.isNotEmpty() && elementsSelected.activitiesSelected[0].id == activity.id) {
                    (labelView as SwitchCompat).isChecked = true
                    extraView.isVisible = false
                    // Clearing the overlay listener keeps the previous bind's listener from
                    // staying on a recycled card.
                    extraView.setOnClickListener(null)
                } else if (elementsSelected.activitiesSelected.isNotEmpty() && elementsSelected.activitiesSelected[0].id != activity.id) {
                    (labelView as SwitchCompat).isChecked = false
                    extraView.isVisible = true
                    // While another activity is selected, the visible overlay holds this listener
                    // over the card.
                    extraView.setOnClickListener(NoOpClickListener.SECOND)
                } else {
                    (labelView as SwitchCompat).isChecked = false
                    // An empty selection leaves the card unchecked with no overlay, so any card
                    // can be chosen.
                    extraView.isVisible = false
                    extraView.setOnClickListener(null)
                }
            } else {
                // Any mode other than 1 reads activitiesSelected, so the check state comes from
                // matching ids in that list.
                (labelView as SwitchCompat).isChecked = elementsSelected.activitiesSelected.any { elementSelected -> elementSelected.id == activity.id }
            }
        }

        (binding.labelView as SwitchCompat).setOnClickListener { _ ->
            delegate.onActivitySelected(activity = activity)
        }
    }

    /**
     * Mirrors bindActivity, but reads sportsSelected and reports clicks through onSportSelected.
     */
    fun bindSport(sport: Sport) {
        with(binding) {
            (this.titleText as TextView).text = sport.name
            // For sports, the image URL comes from the nested image object rather than a photo
            // field.
            val urlImage = sport.image.url
            this.image.loadCroppedImage(urlImage)

            // Single selection: while another element is selected, this one is covered by the overlay
            if (mode == 1) {
                // As with activities, only the first selected sport's id decides between checked,
                // overlaid and open.
                if (elementsSelected.sportsSelected.isNotEmpty() && elementsSelected.sportsSelected[0].id == sport.id) {
                    (labelView as SwitchCompat).isChecked = true
                    extraView.isVisible = false
                    extraView.setOnClickListener(null)
                } else if (elementsSelected.sportsSelected.isNotEmpty() && elementsSelected.sportsSelected[0].id != sport.id) {
                    (labelView as SwitchCompat).isChecked = false
                    extraView.isVisible = true
                    // The overlay covers every sport except the first selected one while a
                    // selection exists.
                    extraView.setOnClickListener(NoOpClickListener.SECOND)
                } else {
                    (labelView as SwitchCompat).isChecked = false
                    extraView.isVisible = false
                    extraView.setOnClickListener(null)
                }
            } else {
                // Matches sport ids against sportsSelected.
                (labelView as SwitchCompat).isChecked = elementsSelected.sportsSelected.any { elementSelected -> elementSelected.id == sport.id }
            }

        }
        (binding.labelView as SwitchCompat).setOnClickListener { _ ->
            delegate.onSportSelected(sport = sport)
        }
    }
}
