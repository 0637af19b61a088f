/*
 * Binds each center to a check-selector row whose checkbox reflects selectedCenterId and whose row
 * tap goes to the listener. The adapter never changes selectedCenterId itself, so a caller must
 * set it and notify before the check moves.
 */
package app.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding
import app.format.formatText
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/**
 * Lists the given centers, sharing the list its caller refills in place; taps are only reported, and
 * the check state follows selectedCenterId.
 */
class CentersAdapter(originalCenters: ArrayList<CentersToRegisterItem>, val listener: CenterListener) : RecyclerView.Adapter<CenterViewHolder>() {

    /**
     * Holds the same list object the caller passed, so the caller's edits appear after a notify
     * call.
     */
    val centers: ArrayList<CentersToRegisterItem> = originalCenters
    /**
     * Rows are matched by id, so -1 checks no row unless some center has id -1.
     */
    var selectedCenterId: Int = -1
    var lastPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterViewHolder {
        val binding = FormItemBinding.inflateCheckSelector(LayoutInflater.from(parent.context), parent)
        return CenterViewHolder(binding)
    }

    override fun getItemCount(): Int { return centers.size }

    override fun onBindViewHolder(holder: CenterViewHolder, position: Int) {
        val center = centers[position]

        val isSelected = selectedCenterId == center.id
        holder.itemView.apply {
            (holder.binding.secondaryView as CheckBox).apply {
                // Clears any listener left on a recycled row before isChecked is set, so the
                // programmatic change cannot fire it.
                setOnCheckedChangeListener(null)
                text = center.name.formatText()
                isChecked = isSelected
            }
            (holder.binding.linearLayout as TextView).apply { visibility = View.GONE }
            // The whole row reports the tap; the checkbox changes only when selectedCenterId does.
            setOnClickListener {  listener.onCenterSelected(center) }
        }

    }
}
