/*
 * Row holder that keeps a CooperTestBinding and shows its rootLayout; its VIEW_TYPE is 0, like the
 * other holders here.
 */
package healthtest.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import binding.CooperTestBinding

class LegendViewHolder(val binding: CooperTestBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
