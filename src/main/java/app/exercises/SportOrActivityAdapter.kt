/*
 * Lists either the sports or the activities of a GetActivitiesAndSportsCenter, chosen by
 * filterType: 3 means sports and any other value means activities. getItemCount and
 * onBindViewHolder use the same test, so positions index one list directly, with no header. Each
 * row shows a name, an image and a switch checked from the shared elementsSelected. Switch clicks
 * go through click dispatcher objects and row clicks to mListener.
 */
package app.exercises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ExtendedClickDispatcher
import app.ui.clicks.FeatureClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import databinding.ItemSportOrActivityBinding
import training.listeners.TrainingFilterListener

/**
 * elementsSelected is passed to every holder, so all rows read and show the same selection.
 */
class SportOrActivityAdapter(
    val mListener: TrainingFilterListener,
    @JvmField val activitiesAndSportsCenter: GetActivitiesAndSportsCenter,
    private val filterType: Int,
    private val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSportOrActivityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SportOrActivityViewHolder(
            binding = binding,
            delegate = mListener,
            elementsSelected = elementsSelected
        )
    }

    /**
     * For example, filterType 3 with 4 sports gives 4 rows whatever the activities list holds.
     */
    override fun getItemCount(): Int {
        return if (filterType == 3) {
            activitiesAndSportsCenter.sports.size
        } else {
            activitiesAndSportsCenter.activities.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SportOrActivityViewHolder.
        val holderSelected = holder as SportOrActivityViewHolder
        if (filterType == 3) {
            val sport = activitiesAndSportsCenter.sports[position]
            holderSelected.binding.tvAddOrReplaceElement.text = sport.name
            val sportImage = holderSelected.binding.ivAddOrReplaceElement
            // Sport images come from sport.image.url, while activities below use activity.photo.
            Glide.with(sportImage).load(sport.image.url)
                .thumbnail(Glide.with(sportImage).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(sportImage)
            // The checked state is set on every bind, so a recycled switch reflects this sport's
            // id in sportsSelected, not the last row's.
            with(holderSelected) {
                val isChecked = run {
                    this.elementsSelected.sportsSelected.any { it.id == sport.id }
                }
                this.binding.switchAddOrReplaceElement.isChecked = isChecked
            }
            // A switch click toggles the element in the selection, while a click on the rest of the row
            // picks the element.
            holderSelected.binding.switchAddOrReplaceElement.setOnClickListener {
                // A new ExtendedClickDispatcher is built on each click, holding the holder, the
                // sport captured at bind time and the code 14.
                ExtendedClickDispatcher(holderSelected,
                    sport
                , 14).onClick(it)
            }
            holderSelected.itemView.setOnClickListener {
                mListener.onSportSelected(sport)
            }
        } else {
            // Activities are indexed by position directly, like sports, since this adapter has no
            // header row.
            val activity = activitiesAndSportsCenter.activities[position]
            holderSelected.binding.tvAddOrReplaceElement.text = activity.name
            val activityImage = holderSelected.binding.ivAddOrReplaceElement
            Glide.with(activityImage).load(activity.photo)
                .thumbnail(Glide.with(activityImage).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(activityImage)
            // The checked state matches on activity id in activitiesSelected, the activity
            // counterpart of the sport check.
            with(holderSelected) {
                val isChecked = run {
                    this.elementsSelected.activitiesSelected.any { it.id == activity.id }
                }
                this.binding.switchAddOrReplaceElement.isChecked = isChecked
            }
            holderSelected.binding.switchAddOrReplaceElement.setOnClickListener {
                // Activities use FeatureClickDispatcher with code 11, where sports use
                // ExtendedClickDispatcher with code 14.
                FeatureClickDispatcher(holderSelected,
                    activity
                , 11).onClick(it)
            }
            // A row tap reports the activity directly, without changing the switch.
            holderSelected.itemView.setOnClickListener {
                mListener.onActivitySelected(activity)
            }
        }
    }

}
