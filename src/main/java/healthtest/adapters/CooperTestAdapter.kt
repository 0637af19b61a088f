/*
 * Feeds a RecyclerView with one header row followed by one row per Cooper test result. Position 0
 * inflates a header layout, looks up its child views by ID and wraps them in a CooperTestBinding.
 * Every later position inflates a TableTestInfoBinding and shows cooperData.tests[position - 1].
 * The header takes its title, back/retry callbacks, chart data and empty state from
 * HeaderTestData. Result rows read each test's date and distance, plus a table built from the
 * shared cooperData.legend. The miles flag chooses the legend label and whether distances are
 * converted before display.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import binding.CooperTestBinding
import app.binding2.FormItemBinding
import app.binding2.ProductRowBinding
import app.binding2.TableTestInfoBinding
import app.data.model.HeaderTestData
import app.format.DateUtils
import numbers.PriceFormatter
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.healthtest.graphs.LineChartExt

/**
 * unit is handed to every row holder and printed after each distance as given; it is not derived
 * from miles.
 */
class CooperTestAdapter(
    private val header: HeaderTestData,
    private val cooperData: CooperTestData,
    private val miles: Boolean,
    private val unit : String
) : Adapter<ViewHolder>() {

    /**
     * Only position 0 gets type 0, the header; every other position gets type 1, which
     * onCreateViewHolder turns into a result row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.content_cooper_test, parent, false)
            // The root is cast to LinearLayout before any lookup, so a layout with another root
            // type fails here with ClassCastException, not with the missing-view error below.
            val layout = view as LinearLayout
            // missingId is set to each ID just before that view is looked up, so when a lookup
            // returns null the throw below names it. For example, a layout without the chart
            // leaves missingId at R.id.line_chart_cooper_test.
            var missingId = R.id.header_assistant
            val assistant = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_assistant) as HeaderAssistant?
            if (assistant != null) {
                missingId = R.id.line_chart_cooper_test
                val chart = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.line_chart_cooper_test) as LineChartExt?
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
                                missingId = R.id.tv_legend_cooper_test
                                val legendView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_legend_cooper_test) as TextView?
                                if (legendView != null) {
                                    // Reached only when all six child views were found. The return
                                    // leaves the function, so the throw after the nested ifs runs
                                    // only when some view is missing.
                                    val binding = CooperTestBinding(
                                        layout, assistant, chart, legendLayout, noDataView, titleView, legendView, 0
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
            // Row holders carry miles and unit, so onBindViewHolder reads them from the holder
            // rather than from the adapter.
            CooperTestViewHolder(miles,unit,binding)
        }
    }

    override fun getItemCount(): Int {
        // One extra item for the header. With 3 tests the list has 4 items, and position 3 shows
        // tests[2]; an empty tests list still shows the header.
        return cooperData.tests.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            val data = header
            val miles = miles

            holder.binding.apply {
                // The back and retry listeners are set again on every bind, replacing any set on a
                // recycled header.
                this.titleText.text = data.title
                this.headerAssistant.setOnClickLeftListener { data.listener.onBack() }
                this.headerAssistant.setOnClickRightListener { data.listener.onRetry() }
                // An empty header hides the legend and the chart and shows the no-data text in
                // their place.
                if (data.isEmpty) {
                    this.legendLayout.visibility = GONE
                    this.lineChart.visibility = GONE
                    this.noDataText.visibility = VISIBLE
                } else {
                    // A null lineChartData leaves the chart's current data untouched; the legend
                    // label is still set.
                    data.lineChartData?.let { lineData ->
                        this.lineChart.setLineData(lineData)
                    }
                    this.legendText.text =
                        if (miles) {
                            holder.itemView.context.getString(R.string.txt_miles_label)
                        } else {
                            holder.itemView.context.getString(R.string.txt_meters_label)
                        }
                }
            }
        } else {
            holder as CooperTestViewHolder

            // The header holds position 0, so result rows are shifted down by one.
            val item: CooperTestItem = cooperData.tests[position - 1]
            val data = cooperData.legend
            (holder.binding.tvDiaryItemInfoScorePercentageScore as TextView).apply {
                this.text =
                    with(DateUtils) { item.date.formatLongDate(holder.itemView.context) }
            }
            holder.binding.tvDiaryItemInfoScorePercentageSubtitle.apply {
                // In miles mode the stored meters are divided by 1000 and passed through
                // PriceFormatter.kilometersToMiles; otherwise meters is used as is. Either value
                // is rounded to 2 decimals and formatted. The resource string then joins it with
                // the holder's unit.
                val numberFormatted =
                    PriceFormatter.format(
                        PriceFormatter.round(
                            if (holder.miles) {
                                PriceFormatter.kilometersToMiles(item.meters / 1000)
                            } else item.meters, 2
                        )
                    )
                this.text =
                    holder.itemView.context.getString(
                        R.string.txt_distance_flexibility, numberFormatted, holder.unit
                    )
            }
            val inflater = LayoutInflater.from(holder.itemView.context)
            // Rows are rebuilt on every bind, so a recycled holder drops the rows added when it
            // was bound before.
            val table = holder.binding.pbDiaryItemInfoScorePercentage as LinearLayout
            table.removeAllViews()

            // The heading row pairs the categories label with legend.identifiers[0], so
            // identifiers must not be empty or this throws IndexOutOfBoundsException.
            val tableHeaders = FormItemBinding.inflate(inflater)
            (tableHeaders.primaryView as TextView).text = holder.itemView.context.getString(R.string.txt_categories)
            (tableHeaders.secondaryView as TextView).text = data.identifiers[0]
            table.addView(tableHeaders.root)

            // Each legend category adds one key/value row, in the map's iteration order; an empty
            // map leaves only the heading row.
            for ((key, value) in data.categories.entries) {
                val tableItem = ProductRowBinding.inflate(inflater)
                (tableItem.textView as TextView).text = key
                (tableItem.cardView as TextView).text = value
                table.addView(tableItem.root)
            }

            // Tapping the row shows or hides the table. The listener is replaced on every bind and
            // captures this bind's table view.
            holder.itemView.setOnClickListener {
                table.visibility =
                    if (table.visibility == VISIBLE) {
                        GONE
                    } else {
                        VISIBLE
                    }
            }
        }
    }
}
