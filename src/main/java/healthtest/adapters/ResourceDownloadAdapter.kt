/*
 * Shows a header row followed by one clickable row per downloadable item. Position 0 binds
 * HeaderTestData into a CardLayoutBinding. Later positions read items[position - 1], show its date
 * and observation, and pass its path to ResourceDownloadListener.onDownload when tapped. A null
 * items list counts as empty, which leaves only the header. The showDownloads extension builds the
 * header from a title and a list, then switches the screen over to the list.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.CardLayoutBinding
import app.binding2.SettingsLayoutBinding
import app.data.model.HeaderListener
import app.data.model.HeaderTestData
import app.ui.binding.RecyclerScreenBinding
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import app.format.DateUtils
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import com.zalnerix.commonfunctions.ui.HeaderAssistant

/**
 * items may be null; both the item count and row binding check it before use.
 */
class ResourceDownloadAdapter(
    private val header: HeaderTestData,
    private val items: ArrayList<DownloadTestDataItem>?,
    private val listener: ResourceDownloadListener
) : Adapter<ViewHolder>() {


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = CardLayoutBinding.inflate(inflater, parent)
            ListItemViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.item_resource_download, parent, false)
            // missingId follows the lookups so a null result is reported by name. For example, a
            // layout without the name view throws naming R.id.tv_resource_download_name.
            var missingId = R.id.iv_download_resource
            val downloadIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_download_resource) as AppCompatImageView?
            if (downloadIcon != null) {
                missingId = R.id.tv_resource_download_date
                val dateView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_resource_download_date) as TextView?
                if (dateView != null) {
                    missingId = R.id.tv_resource_download_name
                    val nameView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_resource_download_name) as TextView?
                    if (nameView != null) {
                        val layout = view as FrameLayout
                        val binding = SettingsLayoutBinding(layout, downloadIcon, dateView, nameView, 5)
                        return ResourceDownloadViewHolder(binding)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the count is never below 1 and the header always
        // shows; with 2 items it is 3.
        return (if (items != null) items!!.size else 0) + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (holder is ListItemViewHolder) {
            val data = header

            holder.binding.apply {
                (this.tvHealthTestTitle as TextView).text = header.title
                (this.headerHealthTest as HeaderAssistant).setOnClickLeftListener { data.listener.onBack() }
                (this.headerHealthTest as HeaderAssistant).setOnClickRightListener { data.listener.onRetry() }
                // An empty header turns the no-data text on; nothing here turns it off.
                if (data.isEmpty) {
                    this.tvHealthTestNotData.visibility = VISIBLE
                }
            }
        } else {
            // With a null list getItemCount returns 1, so rows are reached only when items is
            // non-null. The check also lets items be smart-cast for the index below.
            if (items != null) {
                holder as ResourceDownloadViewHolder
                val data = items[position - 1]
                val listener = listener
                holder.binding.apply {
                    (this.selector as TextView).text =
                        with(DateUtils) { data.date.formatLongDate(holder.itemView.context) }
                    // The click listener captures this bind's item, so a recycled row reports the
                    // path of the item it now shows.
                    holder.itemView.setOnClickListener {
                        listener.onDownload(data.path)
                    }
                    (this.clicker as TextView).text = data.observation
                }
            }
        }
    }
}

/** Shows a test's documents under its header on a list screen (torrono, tracing); each row opens its document. */
fun RecyclerScreenBinding.showDownloads(title: String?, headerListener: HeaderListener, list: DownloadTestData?, listener: ResourceDownloadListener) {
    // The frame view is hidden before the list is attached and shown. A null title is passed on as
    // an empty title.
    frameView.visibility = GONE
    // A null or empty list sets isEmpty, so the header shows its no-data text. The list itself
    // becomes the adapter's rows, and the header gets null as its last argument.
    recyclerView.adapter = ResourceDownloadAdapter(HeaderTestData(title.orEmpty(), headerListener, list.isNullOrEmpty(), null), list, listener)
    recyclerView.visibility = VISIBLE
}
