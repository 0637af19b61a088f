/*
 * Wraps a table-row binding as the view holder for each blood pressure reading.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding

class BloodPressureRowHolder(val binding: TableTestInfoBinding): RecyclerView.ViewHolder(binding.relativeRoot) {
    companion object {
        const val TYPE_ITEM = 0
    }
}
