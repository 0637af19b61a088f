/*
 * Shows a measurements test as a header at position 0 followed by one row for each entry in
 * measurementsData.data. The header's tabs are built once in onCreateViewHolder from
 * measurementsData.keys. Choosing a tab reports the matching key to headerData.listener. Each bind
 * of the header resets its chart and then loads measurementsData.lineData. Rows show the date and
 * the perimeter, converted to feet when perimeterInFeet is set, with unit added after it. When
 * measurementsData or its data is null, the list holds only the header.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.binding2.ConfirmationDialogBinding
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.healthtest.graphs.LineChartExt
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import app.format.DateUtils
import app.data.model.TabHeaderTestData
import numbers.PriceFormatter
import app.ui.binding.BasicDataTestBinding
import app.healthtest.viewmodel.MeasurementsCompleteData

/**
 * unit is the text added after each value, and perimeterInFeet switches on the feet conversion for
 * every row.
 */
class MeasurementsTestAdapter(
        val unit: String,
        val perimeterInFeet: Boolean,
        val headerData: TabHeaderTestData<Int>,
        val measurementsData: MeasurementsCompleteData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null measurementsData or null data counts as zero rows, which gives a total of 1 for the
     * header alone.
     */
    override fun getItemCount() = (measurementsData?.data?.size ?: 0) + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header binding's views are cast to particular widget types, so a layout with
        // different widgets throws ClassCastException here.
        if (holder is TabViewHolder) {
            holder.apply {
                (binding.secondaryButton as TextView).text = headerData.title
                (binding.rootView as HeaderAssistant).setOnClickLeftListener(HeaderActionListener(headerData, 0))
                (binding.rootView as HeaderAssistant).setOnClickRightListener(HeaderOptionListener(headerData, 0))
                // With no data, the chart view is hidden and primaryButton is shown.
                if (headerData.isEmpty) {
                    binding.messageView.visibility = View.GONE
                    binding.primaryButton.visibility = View.VISIBLE
                } else {
                    (binding.messageView as LineChartExt).apply {
                        // Reset the chart before loading the new line data
                        fitScreen()
                        // If the chart has no data yet, the clear step is skipped.
                        data?.clearValues()
                        // Removes any x-axis formatter left over from an earlier bind before the
                        // new data is loaded.
                        xAxis.valueFormatter = null
                        notifyDataSetChanged()
                        clear()
                        invalidate()
                        // If measurementsData or its lineData is null, the chart stays cleared.
                        measurementsData?.let { itm ->
                            itm.lineData?.let {
                                setLineData(it)
                            }
                        }
                    }
                }
            }
        } else {
            // Row positions exist only when data is non-null, because getItemCount counts only the
            // header otherwise.
            measurementsData?.data?.let { itData ->
                holder as MeasurementRowHolder
                // Position 0 is the header, so position 1 binds itData[0].
                val item = itData[position - 1]
                val unitTest = unit
                val tempFlag = perimeterInFeet
                holder.binding.txtInfoBasicDataDate.text = with(DateUtils) { item.date.formatLongDate(holder.itemView.context) }
                // The perimeter is converted to feet when the flag is set, rounded to 2 places and
                // formatted, and then written as the value, a space and unit.
                holder.binding.txtInfoBasicDataValue.text = String.format("%s %s", PriceFormatter.format(PriceFormatter.round(if (tempFlag) PriceFormatter.toFeet(item.perimeter) else item.perimeter, 2)), unitTest)
                holder.binding.txtInfoBasicDataUnit.text = holder.itemView.context.getString(R.string.txt_perimeter_label)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HeaderHolder.TYPE_HEADER) {
            // Tabs are built when the holder is created, not on each bind, so rebinding does not
            // add more tabs.
            TabViewHolder(ConfirmationDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                (binding.titleView as TabLayout).apply {
                    // Tabs and the selection listener are added only when data has entries;
                    // otherwise the tab layout stays empty.
                    if (!measurementsData?.data.isNullOrEmpty()) {
                        measurementsData?.keys?.forEach {
                            newTab().apply {
                                // Each key is used as a string resource ID for its tab's label.
                                text = view.context.getString(it)
                            }.also { tab ->
                                addTab(tab)
                            }
                        }
                        // The listener is added after the tabs, so only later selections reach
                        // headerData.listener. A tab's position indexes keys, which holds because
                        // the tabs were added in keys order.
                        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.let {
                                    measurementsData?.let { itm ->
                                        headerData.listener.onItemSelected(itm.keys[it.position])
                                    }
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {
                            }

                            override fun onTabReselected(tab: TabLayout.Tab?) {
                            }

                        })
                    }
                }
            }
        } else {
            MeasurementRowHolder(BasicDataTestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Position 0 gets the header type, and the rows get 1, which sends them to the else branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (position == 0) HeaderHolder.TYPE_HEADER else 1
}
