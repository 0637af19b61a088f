/*
 * Pairs a row's TableTestInfoBinding with the time zone data, using the binding's constraintRoot
 * as the item view.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding
import com.zalnerix.common.entities.api.TimeZoneData

class OnBoardingTaskViewHolder(
    val binding: TableTestInfoBinding,
    val timeZoneData: TimeZoneData,
) : RecyclerView.ViewHolder(binding.constraintRoot)
