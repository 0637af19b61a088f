/*
 * Shows a blood pressure test as a list with one header at position 0 and one row for each entry
 * in bloodPressureTestData.values. getItemViewType maps position 0 to the header type and every
 * other position to 1. onCreateViewHolder uses that type to pick the header holder or the row
 * holder. onBindViewHolder tells the two apart by holder class. The header shows the title, the
 * header-assistant listeners and either a no-data view or the chart with average readings. Each
 * row shows its reading's date and its fcr label, and then rebuilds a three-column table.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.HealthTestGraphBinding
import binding.BloodPressureHeaderBinding
import binding.ItemRowTripleDataBinding
import binding.ItemRowTripleHeaderBinding
import app.binding2.TableTestInfoBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import app.format.DateUtils
import app.data.model.HeaderTestData

class BloodPressureTestAdapter(
        val data: HeaderTestData,
        val bloodPressureTestData: BloodPressureInfo
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BloodPressureHeaderHolder){
            holder.apply {
                binding.titleView.text = data.title
                binding.headerAssistant.setOnClickLeftListener(DataActionListener(data, 0))
                binding.headerAssistant.setOnClickRightListener(DataOptionListener(data, 0))
                // When isEmpty is true, the left graph and the chart are hidden and only the
                // no-data view is shown.
                if (data.isEmpty){
                    binding.graphView.leftBloodPressure.visibility = View.GONE
                    binding.chartView.visibility = View.GONE
                    binding.noDataView.visibility = View.VISIBLE
                } else {
                    // A null lineChartData leaves the chart with whatever data it already holds.
                    data.lineChartData?.let {
                        binding.chartView.setLineData(it)
                    }
                    binding.graphView.systolicValue.text = bloodPressureTestData.averageSystoticPressure.toString()
                    binding.graphView.diastolicValue.text = bloodPressureTestData.averageDiastoticPressure.toString()
                    binding.graphView.pulseValue.text = bloodPressureTestData.averagePulsePressure.toString()
                }
            }
        } else {
            // Any holder that is not a header is treated as a row holder, so a different holder
            // type here throws ClassCastException.
            holder as BloodPressureRowHolder
            // The header takes position 0, so the readings are offset by one: position 3 binds
            // values[2].
            val item = bloodPressureTestData.values[position - 1]
            // The table comes from bloodPressureTestData rather than from item, so every row draws
            // the same table.
            val tableData = bloodPressureTestData.tableData
            (holder.binding.tvDiaryItemInfoScorePercentageScore as TextView).text = with(DateUtils) { item.date.formatLongDate(holder.itemView.context) }
            holder.binding.tvDiaryItemInfoScorePercentageSubtitle.text = holder.itemView.context.getString(R.string.txt_fcr_label, item.fcr.toString())
            (holder.binding.pbDiaryItemInfoScorePercentage as LinearLayout).removeAllViews()
            tableData?.let { itData ->
                val inflater = LayoutInflater.from(holder.itemView.context)
                // The header row is inflated without a parent and then added to the container by
                // hand.
                val headerRowBinding= ItemRowTripleHeaderBinding.inflate(inflater, null, false)
                headerRowBinding.apply {
                    // headers must hold at least three entries, or indexing throws.
                    tvColumnHeader1.text = itData.headers[0]
                    tvColumnHeader2.text = itData.headers[1]
                    tvColumnHeader3.text = itData.headers[2]
                }
                (holder.binding.pbDiaryItemInfoScorePercentage as LinearLayout).addView(headerRowBinding.root)
                // Each entry in columns becomes one table row, and each needs at least three
                // values.
                itData.columns.forEach {
                    val rowBinding = ItemRowTripleDataBinding.inflate(inflater, null, false)
                    rowBinding.apply {
                        tvColumn1.text = it.values[0]
                        tvColumn2.text = it.values[1]
                        tvColumn3.text = it.values[2]
                    }
                    (holder.binding.pbDiaryItemInfoScorePercentage as LinearLayout).addView(rowBinding.root)
                }

            }
            holder.itemView.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HeaderHolder.TYPE_HEADER){
            BloodPressureHeaderHolder(BloodPressureHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            BloodPressureRowHolder(TableTestInfoBinding.inflate(LayoutInflater.from(parent.context), parent,false))
        }
    }

    /**
     * The extra one is the header, so an empty values list still shows the header.
     */
    override fun getItemCount() = bloodPressureTestData.values.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HeaderHolder.TYPE_HEADER else 1
    }
}
