/*
 * Displays a VO2 test history as a RecyclerView list: a header at position 0 with title, back and
 * retry actions and a line chart, then one row per entry of vo2TestData. getItemViewType maps
 * position 0 to 0 and every other position to 1, onCreateViewHolder builds a HeaderViewHolder for
 * 0 and a Vo2ItemViewHolder otherwise, and onBindViewHolder dispatches on the holder class.
 * Because the header takes position 0, data entry i sits at adapter position i + 1.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.CooperTestBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestItem
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.healthtest.graphs.LineChartExt
import app.format.DateUtils
import numbers.PriceFormatter
import app.data.model.HeaderTestData
import app.ui.binding.BasicDataTestBinding

class Vo2TestAdapter(val headerData: HeaderTestData, val vo2TestData: V02TestData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.binding.apply {
                titleText.text = headerData.title
                headerAssistant.setOnClickLeftListener { headerData.listener.onBack() }
                headerAssistant.setOnClickRightListener { headerData.listener.onRetry() }
                // When the header reports no data, the legend and chart are hidden and the no-data
                // text is shown; the else branch only sets chart data and legend text.
                if (headerData.isEmpty) {
                    legendLayout.visibility = View.GONE
                    lineChart.visibility = View.GONE
                    noDataText.visibility = View.VISIBLE
                } else {
                    // A null lineChartData leaves the chart without new data, while the legend
                    // text is still set.
                    headerData.lineChartData?.let { lineChart.setLineData(it) }
                    legendText.text =
                        holder.itemView.context.getString(R.string.txt_milliliters_per_minute)
                }
            }
            is Vo2ItemViewHolder -> vo2TestData[position - 1].let { item ->
                holder.binding.apply {
                    // The item comes from vo2TestData[position - 1] because position 0 is the
                    // header, so adapter position 3 reads entry 2; with(DateUtils) brings the
                    // formatLongDate extension into scope for the row's context.
                    txtInfoBasicDataDate.text = with(DateUtils) { item.date.formatLongDate(holder.itemView.context) }
                    txtInfoBasicDataUnit.text =
                        holder.itemView.context.getString(R.string.txt_milliliters_per_minute_large)
                    // The VO2 value is passed to PriceFormatter.round with 2 and the result to
                    // PriceFormatter.format before display.
                    txtInfoBasicDataValue.text = PriceFormatter.format(
                        PriceFormatter.round(
                            item.vo2,
                            2
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the header view and its CooperTestBinding by hand: each child is looked up by id in
     * turn, and the first one missing ends the chain with an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // ListItemViewHolder.VIEW_TYPE is 0, the value getItemViewType returns for position 0,
            // so this branch creates the header.
            ListItemViewHolder.VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.content_vo2_test, parent, false)
                // The inflated root must be a LinearLayout; otherwise this cast throws
                // ClassCastException before any lookup.
                val rootLayout = view as LinearLayout
                // id of the view being looked up, reported when it is missing
                var missingId = R.id.header_assistant
                val headerAssistant =
                    androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_assistant) as HeaderAssistant?
                if (headerAssistant != null) {
                    // missingId is updated before each lookup, so if the line chart is absent the
                    // exception names line_chart_vO2_test, not header_assistant.
                    missingId = R.id.line_chart_vO2_test
                    val lineChart =
                        androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.line_chart_vO2_test) as LineChartExt?
                    if (lineChart != null) {
                        missingId = R.id.ly_legend
                        val legendLayout =
                            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ly_legend) as LinearLayout?
                        if (legendLayout != null) {
                            missingId = R.id.tv_health_test_not_data
                            val noDataText =
                                androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_health_test_not_data) as TextView?
                            if (noDataText != null) {
                                missingId = R.id.tv_health_test_title
                                val titleText =
                                    androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_health_test_title) as TextView?
                                if (titleText != null) {
                                    missingId = R.id.tv_legend_vO2_test
                                    val legendText =
                                        androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_legend_vO2_test) as TextView?
                                    if (legendText != null) {
                                        // Reached only when all six child views were found.
                                        return HeaderViewHolder(
                                            CooperTestBinding(
                                                rootLayout,
                                                headerAssistant,
                                                lineChart,
                                                legendLayout,
                                                noDataText,
                                                titleText,
                                                legendText,
                                                1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown when any lookup returns null; getResourceName turns the recorded id into
                // its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Every view type other than 0, which getItemViewType gives as 1, becomes a VO2
                // data row.
                return BasicDataTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ).let {
                    Vo2ItemViewHolder(it)
                }
            }
        }
    }

    /**
     * One extra slot for the header; with empty data the list still shows the header alone.
     */
    override fun getItemCount(): Int = vo2TestData.size + 1

    /**
     * Position 0 gets HeaderViewHolder.VIEW_TYPE, which is 0; every other position gets 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) HeaderViewHolder.VIEW_TYPE else 1

}
