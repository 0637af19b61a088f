package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import binding.BloodPressureHeaderBinding

/**
 * Header holder of the blood pressure test: averages and chart.
 */
class BloodPressureHeaderHolder(val binding: BloodPressureHeaderBinding) : RecyclerView.ViewHolder(binding.root)
