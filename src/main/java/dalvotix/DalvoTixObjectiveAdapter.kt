/*
 * Lists one category's videos as tiles, each inflated from item_virtual_classes_by_objective. Each
 * tile shows the video's image, title and premium markers. onCreateViewHolder checks that every
 * required child view exists, then wraps them in an ExerciseFragmentBinding inside a
 * DalvoTixObjectiveViewHolder. onBindViewHolder fills the tile from the Video at that index. It
 * also attaches click handling, tied to the position bound at that moment. The view type and item
 * ID are both the position itself. The listener may be null, and the listener classes here then do
 * nothing.
 */
package dalvotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.MultiItemClickListener
import app.binding2.ExerciseFragmentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Video
import java.util.ArrayList

class DalvoTixObjectiveAdapter(
        val videos: ArrayList<Video>,
        @JvmField val listener: VirtualClassListener?
) : RecyclerView.Adapter<DalvoTixObjectiveViewHolder>() {

    /**
     * Inner, so it can read the adapter's videos and listener. It looks the video up only when
     * tapped, so it reports whatever sits at that index in videos at tap time.
     */
    private inner class ObjectiveClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onVideoClick(videos[position])
        }
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private inner class ObjectiveLongClickListener(private val position: Int) : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            listener?.onVideoLongClick(videos[position])
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DalvoTixObjectiveViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_virtual_classes_by_objective, parent, false)
        // Each required child is looked up in turn; missingId tracks the one that failed
        var missingId = R.id.frame_gradient_premium
        val frameGradientPremium = ViewBindings.findChildViewById<View>(v, R.id.frame_gradient_premium)
        if (frameGradientPremium != null) {
            missingId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<View>(v, R.id.guideline) as Guideline?
            if (guideline != null) {
                missingId = R.id.icon_virtual_premium
                val iconVirtualPremium = ViewBindings.findChildViewById<View>(v, R.id.icon_virtual_premium) as FrameLayout?
                if (iconVirtualPremium != null) {
                    missingId = R.id.iv_virtual_classes_icon_options
                    val iconOptions = ViewBindings.findChildViewById<View>(v, R.id.iv_virtual_classes_icon_options) as AppCompatImageView?
                    if (iconOptions != null) {
                        missingId = R.id.iv_virtual_classes_photo_options
                        val photoOptions = ViewBindings.findChildViewById<View>(v, R.id.iv_virtual_classes_photo_options) as ImageView?
                        if (photoOptions != null) {
                            missingId = R.id.tv_virtual_classes_title_options
                            val titleOptions = ViewBindings.findChildViewById<View>(v, R.id.tv_virtual_classes_title_options) as TextView?
                            if (titleOptions != null) {
                                val binding = ExerciseFragmentBinding(v as FrameLayout, frameGradientPremium, guideline,
                                        iconVirtualPremium, iconOptions, photoOptions, titleOptions, 7)
                                return DalvoTixObjectiveViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returned null; the exception names that view's
        // resource.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Fills a tile from videos[position]; the position must be below videos.size, or the list
     * access throws.
     */
    override fun onBindViewHolder(holder: DalvoTixObjectiveViewHolder, position: Int) {
        val video = videos[position]

        // The binding's toolbarView is cast to ImageView, so in this layout it has to be the
        // photo.
        val photo = holder.binding.toolbarView as ImageView
        Glide.with(photo)
            .load(video.image.url)
            .thumbnail(Glide.with(photo).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(photo)
        (holder.binding.textView as TextView).text = video.title
        // A paid video shows the premium frame. If it also has no playable URL (null or empty),
        // contentView is shown too.
        if (!video.isFree) {
            (holder.binding.scrollView as FrameLayout).visibility = View.VISIBLE
            if (video.url.isNullOrEmpty()) {
                holder.binding.contentView.visibility = View.VISIBLE
            }
        }
        // Tap handling goes to MultiItemClickListener with this adapter and the bound position.
        // The long press uses ObjectiveLongClickListener with the same position.
        holder.itemView.setOnClickListener(MultiItemClickListener(this, position, 5))
        holder.itemView.setOnLongClickListener(ObjectiveLongClickListener(position))
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * Every position is its own view type. A recycled holder can therefore only be reused at the
     * same position, and each new position inflates a fresh tile.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The ID is the index, so it follows the slot, not the video in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
