/*
 * Shows either one row per Category, each with a horizontal DalvoTixObjectiveAdapter of that
 * category's videos, or a flat list of single filtered videos. The mode is decided by the same
 * test, filteredVideos empty and hasFilter false, in getItemViewType, getItemCount and
 * onBindViewHolder. So callers change filteredVideos or hasFilter first and then call refresh(),
 * which rebuilds every row in the new mode. Taps and long presses on a filtered row reach the
 * VirtualClassListener with that row's Video. Category rows pass the same listener on to their
 * nested adapter.
 */
package dalvotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import app.binding2.WorkoutFragmentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import java.util.ArrayList

// A category row (item_group_options, AddElementBinding variant 1: the video list in container,
// the title in titleView) under the name the adapter uses:
private val AddElementBinding.label: View get() = titleView

// A filtered video (item_virtual_classes_filter, WorkoutFragmentBinding layout type 2) under the
// names the adapter uses: the photo, the title, the premium icon, the locked gradient and the root.
private val WorkoutFragmentBinding.refreshLayout: View get() = swipeRefreshExercise
/**
 * Cast to TextView when bound, so recyclerWorkout must be the title view in this layout.
 */
private val WorkoutFragmentBinding.recyclerView: View get() = recyclerWorkout
/**
 * Only ever made visible by the adapter, for videos that are not free.
 */
private val WorkoutFragmentBinding.loadingFrame: View get() = layoutButtonFinishWorkout
private val WorkoutFragmentBinding.finishButton: View get() = btnFinishWorkout
/**
 * Cast to FrameLayout when bound; click listeners are set on it.
 */
private val WorkoutFragmentBinding.rootGroup: View get() = rootView

class DalvoTixGroupAdapter(
    private val groups: ArrayList<Category>,
    private val listener: VirtualClassListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by callers; once it has any entry, the adapter lists these videos instead of the
     * groups, one row each.
     */
    val filteredVideos: ArrayList<Video> = ArrayList()
    /**
     * True forces filtered mode even when filteredVideos is empty. With hasFilter true and no
     * matches the list then shows zero rows, not the groups.
     */
    var hasFilter: Boolean = false

    /**
     * Holds the Video itself, not a position, so a tap reports the video that was bound to the
     * row.
     */
    private class GroupClickListener(private val listener: VirtualClassListener, private val video: Video) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onVideoClick(video)
        }
    }

    /**
     * Returning true marks the long press as handled, so Android fires no ordinary click after it.
     */
    private class GroupLongClickListener(private val listener: VirtualClassListener, private val video: Video) : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            listener.onVideoLongClick(video)
            return true
        }
    }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and missingId is moved
     * to the next ID before each lookup. If a lookup returns null, the loop stops with missingId
     * naming the absent view, and the error reports it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 shows the grouped categories, any other the filtered videos
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_options, parent, false)
            var missingId = R.id.linearLayout
            val linearLayout = ViewBindings.findChildViewById<View>(view, R.id.linearLayout) as LinearLayout?
            if (linearLayout != null) {
                missingId = R.id.rv_group_options
                val rvGroupOptions = ViewBindings.findChildViewById<View>(view, R.id.rv_group_options) as RecyclerView?
                if (rvGroupOptions != null) {
                    missingId = R.id.tv_group_options
                    val tvGroupOptions = ViewBindings.findChildViewById<View>(view, R.id.tv_group_options) as TextView?
                    if (tvGroupOptions != null) {
                        val binding = AddElementBinding(view as ConstraintLayout, rvGroupOptions, linearLayout, tvGroupOptions, 1)
                        return GroupOptionsViewHolder(binding)
                    }
                }
            }
            // getResourceName turns the numeric ID into its package:id/name form for the error
            // text.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Any view type other than 0 gets the filtered video layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_virtual_classes_filter, parent, false)
        var missingId = R.id.frame_gradient_premium
        val frameGradientPremium = ViewBindings.findChildViewById<View>(view, R.id.frame_gradient_premium)
        if (frameGradientPremium != null) {
            missingId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?
            if (guideline != null) {
                missingId = R.id.icon_virtual_premium
                val iconVirtualPremium = ViewBindings.findChildViewById<View>(view, R.id.icon_virtual_premium) as FrameLayout?
                if (iconVirtualPremium != null) {
                    missingId = R.id.iv_virtual_classes_icon_options
                    val iconOptions = ViewBindings.findChildViewById<View>(view, R.id.iv_virtual_classes_icon_options) as AppCompatImageView?
                    if (iconOptions != null) {
                        missingId = R.id.iv_virtual_classes_photo
                        val photo = ViewBindings.findChildViewById<View>(view, R.id.iv_virtual_classes_photo) as ImageView?
                        if (photo != null) {
                            missingId = R.id.tv_virtual_classses_title
                            val title = ViewBindings.findChildViewById<View>(view, R.id.tv_virtual_classses_title) as TextView?
                            if (title != null) {
                                val binding = WorkoutFragmentBinding(view as FrameLayout, frameGradientPremium, guideline,
                                        iconVirtualPremium, iconOptions, photo, title)
                                return DalvoTixFilterViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The holder cast depends on the mode test giving the same answer as when the holder was
     * created. refresh() keeps the two in step by rebinding every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (filteredVideos.isEmpty() && !hasFilter) {
            (holder as GroupOptionsViewHolder).let {
                val group = groups[position]
                (it.binding.label as TextView).text = group.title
                val container = it.binding.container as RecyclerView
                // Fixed size tells the nested RecyclerView that changes to its items do not change
                // its own bounds.
                container.setHasFixedSize(true)
                // A new horizontal layout manager and a new adapter are attached on every bind.
                // The nested list therefore always shows the videos of the group at this position.
                container.layoutManager = LinearLayoutManager(it.binding.constraintLayout.context, RecyclerView.HORIZONTAL, false)
                container.adapter = DalvoTixObjectiveAdapter(group.videos, listener)
            }
        } else {
            (holder as DalvoTixFilterViewHolder).let {
                val video = filteredVideos[position]
                // DiskCacheStrategy.ALL below keeps both the downloaded image and the resized
                // result in Glide's disk cache.
                val url = video.image.url
                val photo = it.binding.refreshLayout as ImageView
                Glide.with(photo)
                    .load(url)
                    .thumbnail(Glide.with(photo).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photo)
                (it.binding.recyclerView as TextView).text = video.title
                // A paid video shows the premium marker. If it also has no playable URL (null or
                // empty), the second, locked overlay is shown as well.
                if (!video.isFree) {
                    it.binding.loadingFrame.visibility = View.VISIBLE
                    if (video.url.isNullOrEmpty()) {
                        it.binding.finishButton.visibility = View.VISIBLE
                    }
                }
                (it.binding.rootGroup as FrameLayout).setOnClickListener(GroupClickListener(listener, video))
                (it.binding.rootGroup as FrameLayout).setOnLongClickListener(GroupLongClickListener(listener, video))
            }
        }
    }

    /**
     * 0 is a category row and 1 is a filtered video; onCreateViewHolder treats every value except
     * 0 as a filtered video.
     */
    override fun getItemViewType(position: Int): Int {
        return if (filteredVideos.isEmpty() && !hasFilter) 0 else 1
    }

    /**
     * Example: with 3 groups, no filtered videos and hasFilter false, the count is 3. With
     * hasFilter true and no matches, it is 0. With 5 filtered videos, it is 5.
     */
    override fun getItemCount(): Int {
        return when (filteredVideos.isEmpty() && !hasFilter) {
            true -> groups.size
            false -> filteredVideos.size
        }
    }

    /**
     * Redraws the list after the filter changed.
     */
    fun refresh() {
        // A full data-set change is needed here: switching mode changes the type of every row, so
        // a per-item notify would leave old holders of the wrong type.
        notifyDataSetChanged()
    }
}
