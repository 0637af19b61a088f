/*
 * Feeds a RecyclerView with one header row and one row per Rockport test result. Position 0
 * inflates the Rockport header layout, looks up its views by ID and wraps them in a
 * CooperTestBinding. Other positions inflate a TableTestInfoBinding and show
 * rockportData.tests[position - 1]. The header takes its title, back/retry callbacks, chart data
 * and empty state from HeaderTestData. Result rows show the date, a rounded VO2max value and an
 * expandable table built from rockportData.legend. Tapping a result row toggles that table and
 * rotates its icon.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.FormItemBinding
import app.binding2.ProductRowBinding
import app.binding2.TableTestInfoBinding
import binding.CooperTestBinding
import app.data.model.HeaderTestData
import app.format.DateUtils
import numbers.PriceFormatter
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestItem
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.healthtest.graphs.LineChartExt

class RockportTestAdapter(
    private val header: HeaderTestData,
    private val rockportData: RockportTestData
) : Adapter<ViewHolder>() {


    /**
     * Position 0 gets the header type; all other positions are result rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.content_rockport_test, parent, false)
            // The root must be a LinearLayout, and the cast happens before any lookup.
            val layout = view as LinearLayout
            // missingId is advanced before each lookup, so a missing view is named in the
            // exception. For example, a layout lacking R.id.tv_legend_rockport_test throws with
            // that name after the other five views were found.
            var missingId = R.id.header_assistant
            val assistant = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_assistant) as HeaderAssistant?
            if (assistant != null) {
                missingId = R.id.line_chart_rockport_test
                val chart = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.line_chart_rockport_test) as LineChartExt?
                if (chart != null) {
                    missingId = R.id.ly_legend
                    val legendLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ly_legend) as LinearLayout?
                    if (legendLayout != null) {
                        missingId = R.id.tv_health_test_not_data
                        val noDataView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_health_test_not_data) as TextView?
                        if (noDataView != null) {
                            missingId = R.id.tv_health_test_title
                            val titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_health_test_title) as TextView?
                            if (titleView != null) {
                                missingId = R.id.tv_legend_rockport_test
                                val legendView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_legend_rockport_test) as TextView?
                                if (legendView != null) {
                                    // The Rockport header reuses CooperTestBinding, filled with
                                    // the Rockport chart and legend views.
                                    val binding = CooperTestBinding(
                                        layout, assistant, chart, legendLayout, noDataView, titleView, legendView, 4
                                    )
                                    return HeaderViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            val binding = TableTestInfoBinding.inflate(inflater, parent)

            RockportTestViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // The header plus one row per test; with no tests only the header remains.
        return rockportData.tests.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            val data = header

            holder.binding.apply {
                this.titleText.text = data.title
                this.headerAssistant.setOnClickLeftListener { data.listener.onBack() }
                this.headerAssistant.setOnClickRightListener { data.listener.onRetry() }
                // Empty data hides the legend and the chart and shows the no-data text.
                if (data.isEmpty) {
                    this.legendLayout.visibility = GONE
                    this.lineChart.visibility = GONE
                    this.noDataText.visibility = VISIBLE
                } else {
                    // Chart data is applied only when present. The legend always gets the fixed
                    // VO2max legend string.
                    data.lineChartData?.let { lineData ->
                        this.lineChart.setLineData(lineData)
                    }
                    this.legendText.text =
                        holder.itemView.context.getString(R.string.txt_vo2max_rockport_test_legend)
                }
            }
        } else {
            holder as RockportTestViewHolder

            // Shifted by one, because the header holds position 0.
            val item: RockportTestItem = rockportData.tests[position - 1]
            val data = rockportData.legend
            (holder.binding.tvDiaryItemInfoScorePercentageScore as TextView).apply {
                this.text =
                    with(DateUtils) { item.date.formatLongDate(holder.itemView.context) }
            }
            holder.binding.tvDiaryItemInfoScorePercentageSubtitle.apply {
                // VO2max is rounded to 2 decimals and put into the item string. String.format then
                // joins that to the unit string with a single space.
                this.text =
                    String.format(
                        "%s %s",
                        holder.itemView.context.getString(
                            R.string.txt_vo2max_rockport_test_item,
                            PriceFormatter.round(item.vo2max, 2)
                        ),
                        holder.itemView.context.getString(
                            R.string.unit_rockport_test
                        )
                    )
            }
            val inflater = LayoutInflater.from(holder.itemView.context)
            // This icon's rotation is set by the click toggle below to match the table's state.
            val icon = holder.binding.tvDiaryItemInfoScorePorcentageSubscore as ImageView
            // Rows are rebuilt on every bind, so a rebound holder drops the rows it was given
            // earlier.
            val table = holder.binding.pbDiaryItemInfoScorePercentage as LinearLayout
            table.removeAllViews()

            // The heading row needs legend.identifiers to hold at least one entry, or indexing
            // throws.
            val tableHeaders = FormItemBinding.inflate(inflater)
            (tableHeaders.primaryView as TextView).text = holder.itemView.context.getString(R.string.txt_categories)
            (tableHeaders.secondaryView as TextView).text = data.identifiers[0]
            table.addView(tableHeaders.root)

            // One row per category entry, in the map's iteration order; an empty map leaves only
            // the heading.
            for ((key, value) in data.categories.entries) {
                val tableItem = ProductRowBinding.inflate(inflater)
                (tableItem.textView as TextView).text = key
                (tableItem.cardView as TextView).text = value
                table.addView(tableItem.root)
            }

            // Each tap flips the table between VISIBLE and GONE. It sets the icon to 180 degrees
            // when opening and 0 when closing; the rotation changes only here, not on bind.
            holder.itemView.setOnClickListener{
                table.visibility =
                    if (table.visibility == VISIBLE) {
                        icon.rotation = 0f
                        GONE
                    } else {
                        icon.rotation = 180f
                        VISIBLE
                    }
            }
        }
    }
}
