/*
 * View holder that wraps one measurement row's binding through its root layout.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BasicDataTestBinding

class MeasurementRowHolder(val binding: BasicDataTestBinding): RecyclerView.ViewHolder(binding.rootLayout)
