/*
 * Holds the SettingsLayoutBinding of one download row created and bound by
 * ResourceDownloadAdapter.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SettingsLayoutBinding

class ResourceDownloadViewHolder(val binding: SettingsLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
