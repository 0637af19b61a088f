/*
 * Binds a list of strings to radio-button rows inflated from single_selector_item. Each holder
 * receives the listener and the item count, so it can report taps and hide the separator under the
 * last row.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import app.binding2.SettingsLayoutBinding

class SingleSelectorAdapter(
    val elementList: ArrayList<String>,
    val listener: SingleSelectorDialogFragment.ItemSelectionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_selector_item, parent, false)
        val binding = SettingsLayoutBinding.bind(view)

        // The holder keeps the count as it was at creation, and bind compares positions against
        // that stored value.
        return SingleSelectorViewHolder(binding, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder is the only place that creates holders for
        // this adapter.
        val singleSelectorViewHolder = holder as SingleSelectorViewHolder
        singleSelectorViewHolder.bind(listener, elementList[position], position)
    }

    override fun getItemCount(): Int {
        return elementList.size
    }
}
