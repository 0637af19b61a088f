/*
 * Shows centers as rows, each a checkbox labelled with the center name above its address. Only the
 * row whose id equals selectedCenterId is checked. Row clicks go to a MultiItemClickListener built
 * from this adapter and the row position. setCenters replaces the whole list, then either finds
 * the selected center again or clears the selection and tells the CenterSelectionListener.
 */
package app.centers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.adapter.click.MultiItemClickListener
import app.binding2.FormItemBinding

import com.zalnerix.common.entities.api.CentersData

/**
 * selectedCenterId decides which row is checked. selectedPosition is recomputed only in
 * setCenters, and -1 in either field means nothing is selected.
 */
class CenterListAdapter(
    @JvmField val items: ArrayList<CentersData>,
    @JvmField val listener: CenterSelectionListener,
    @JvmField var selectedCenterId: Int,
    @JvmField var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FormItemBinding.inflateCheckSelector(
            LayoutInflater.from(parent.context),
            parent
        )
        return CenterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CenterViewHolder
        val item = items[position]
        val selectedItem = selectedCenterId
        (itemHolder.binding.secondaryView as CheckBox).apply {
            // Removes any listener left on a recycled checkbox before isChecked is set, so
            // restoring the state cannot fire it.
            this.setOnCheckedChangeListener(null)
            this.text = item.name
            this.isChecked = item.id == selectedItem
        }
        (itemHolder.binding.linearLayout as TextView).text = item.address
        itemHolder.itemView.setOnClickListener(MultiItemClickListener(this, position, 1))
    }

    fun setCenters(listCenter: ArrayList<CentersData>) {
        this.items.clear()
        this.items.addAll(listCenter)
        // Drop the selection when the selected center is no longer in the list
        if (listCenter.none { it.id == selectedCenterId }) {
            selectedPosition = -1
            selectedCenterId = -1
            listener.onCenterSelected(null)
        } else {
            // With duplicate ids, the first matching center sets the position.
            listCenter.filter { it.id == selectedCenterId }
                .let { if (it.isNotEmpty()) selectedPosition = listCenter.indexOf(it[0]) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

}
