/*
 * Lists strength test results under a header item that has tabs and a weight chart. Position 0 is
 * the header and each later position p shows strengthData.data[p - 1]; getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on this split, since each branch casts the
 * holder to the type it expects. A null strengthData or null data leaves only the header. Tabs are
 * built once, when the header holder is created from strengthData.keys, and a tab selection passes
 * its text to headerTestData.listener. The rest of the header and every result card are filled on
 * each bind, with kilograms turned into pounds when imperial is set.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TableTestInfoBinding
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import contentbindings.StrengthTestBinding
import app.format.DateUtils
import app.data.model.TabHeaderTestData
import numbers.PriceFormatter
import app.healthtest.viewmodel.StrengthTestCompleteData

class StrengthTestAdapter(
    private val imperial: Boolean,
    private val unit: String,
    private val headerTestData: TabHeaderTestData<String>,
    private val strengthData: StrengthTestCompleteData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Null data counts as zero, so the header is item 0 and the count is never below one.
        return (strengthData?.data?.size ?: 0) + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = StrengthTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Tabs and the selection listener are added only when data has entries, so an
                // empty or null list leaves the tab layout empty. Because this runs when the
                // holder is created, rebinding the same holder adds no further tabs.
                if (strengthData?.data?.isNotEmpty() == true) {
                    strengthData?.keys?.forEach {
                        val tab = binding.tabLayoutTabsFragment.newTab()
                        tab.setText(it)
                        binding.tabLayoutTabsFragment.addTab(tab)
                    }
                    // TabLayout selects the first tab when it is added, and that happens before
                    // this listener is registered, so that initial selection is not reported.
                    binding.tabLayoutTabsFragment.addOnTabSelectedListener(
                        object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.let {
                                    // The listener receives the tab text, the muscle group name
                                    // that keys the view model's itemsByGroup.
                                    headerTestData.listener.onItemSelected(it.text.toString())
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {
                                // This method has no code intentionally
                            }

                            override fun onTabReselected(tab: TabLayout.Tab?) {
                                // This method has no code intentionally
                            }
                        }
                    )
                }
                CardViewHolder(binding)
            }

            else -> {
                StrengthItemViewHolder(
                    TableTestInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                val binding = holder.itemBinding
                binding.title.text = headerTestData.title
                binding.headerAssistant.setOnClickLeftListener { headerTestData.listener.onBack() }
                binding.headerAssistant.setOnClickRightListener { headerTestData.listener.onRetry() }
                // With isEmpty set, the graph area and the chart are hidden and the no-data text
                // is shown.
                if (headerTestData.isEmpty) {
                    binding.layoutGraph.visibility = View.GONE
                    binding.lineChartStrengthInfo.visibility = View.GONE
                    binding.tvHealthTestNotData.visibility = View.VISIBLE
                } else {
                    // Resets the chart before loading the new data
                    val lineChart = binding.lineChartStrengthInfo
                    // Zoom is reset, old entries and the x-axis formatter are dropped, and the
                    // chart is cleared, so a header rebound with new data keeps no points or
                    // labels from the previous bind.
                    lineChart.fitScreen()
                    lineChart.data?.clearValues()
                    lineChart.xAxis.valueFormatter = null
                    lineChart.notifyDataSetChanged()
                    lineChart.clear()
                    lineChart.invalidate()
                    // A null lineData leaves the chart cleared and empty.
                    strengthData?.lineData?.let {
                        lineChart.setLineData(it)
                    }
                    binding.tvLegendWeight.text =
                        holder.itemView.context.getString(R.string.txt_weight_legend, unit)
                }
            }

            else -> {
                // Item holders exist only when data is non-null, because getItemCount counts only
                // the header otherwise; position 1 shows data[0].
                strengthData?.data?.let {
                    val itemHolder = holder as StrengthItemViewHolder
                    val item = it[position - 1]
                    val binding = itemHolder.itemBinding
                    val context = itemHolder.itemView.context
                    (binding.tvDiaryItemInfoScorePercentageScore as TextView).text = with(DateUtils) { item.dateTest.formatLongDate(context) }
                    val weight = item.weight
                    // Joins the weight label, the weight and the unit with spaces. The weight is
                    // converted to pounds when imperial is set, then passed through
                    // PriceFormatter.round with 2 and PriceFormatter.format; String.format uses
                    // the default locale.
                    binding.tvDiaryItemInfoScorePercentageSubtitle.text = String.format(
                        "%s %s %s",
                        context.getString(R.string.txt_weight_label),
                        PriceFormatter.format(
                            PriceFormatter.round(
                                if (imperial) PriceFormatter.kilogramsToPounds(weight) else weight,
                                2
                            )
                        ),
                        unit
                    )
                    (binding.tvDiaryItemInfoScorePercentageDetailsAction as TextView).text = String.format(
                        "%s %d",
                        context.getString(R.string.txt_repetitions_label),
                        item.repetitions
                    )
                    val arrowView: ImageView = binding.tvDiaryItemInfoScorePorcentageSubscore as ImageView
                    val contentView: ViewGroup = binding.pbDiaryItemInfoScorePercentage as ViewGroup

                    // Header row of the repetitions table
                    val headerView = LayoutInflater.from(context)
                        .inflate(R.layout.item_row_quad_header, null, false)
                    // Each lookup throws NullPointerException naming the missing id, so a header
                    // layout that lacks any of the four columns fails here at bind time.
                    val headerColumn1 = headerView.findViewById<TextView>(R.id.tv_column_header_1)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                headerView.resources.getResourceName(R.id.tv_column_header_1)
                        )
                    val headerColumn2 = headerView.findViewById<TextView>(R.id.tv_column_header_2)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                headerView.resources.getResourceName(R.id.tv_column_header_2)
                        )
                    val headerColumn3 = headerView.findViewById<TextView>(R.id.tv_column_header_3)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                headerView.resources.getResourceName(R.id.tv_column_header_3)
                        )
                    val headerColumn4 = headerView.findViewById<TextView>(R.id.tv_column_header_4)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                headerView.resources.getResourceName(R.id.tv_column_header_4)
                        )
                    // The cast throws ClassCastException unless the header layout's root is a
                    // FrameLayout.
                    val headerLayout = headerView as FrameLayout
                    // The text is assigned directly, not passed through String.format, so the
                    // percent sign is shown as written.
                    headerColumn1.text = "%1RM"
                    // Columns 2 and 4 carry the same weight-and-unit heading.
                    headerColumn2.text = String.format(
                        "%s %s",
                        context.getString(R.string.txt_weight),
                        unit
                    )
                    headerColumn3.text = context.getString(R.string.txt_repetitions_legend)
                    headerColumn4.text = String.format(
                        "%s %s",
                        context.getString(R.string.txt_weight),
                        unit
                    )
                    // Rows from a previous bind are removed first, so a recycled holder shows
                    // only the table of the current item.
                    contentView.removeAllViews()
                    // The header is added first so it stays above the repetition rows.
                    contentView.addView(headerLayout)

                    // One row per repetition
                    for (repetition in item.strengthRepetitions) {
                        // One row is added per strengthRepetitions entry in list order; an empty
                        // list leaves only the header.
                        val rowView = LayoutInflater.from(context)
                            .inflate(R.layout.item_row_quad_data, null, false)
                        val column1 = rowView.findViewById<TextView>(R.id.tv_column_1)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    rowView.resources.getResourceName(R.id.tv_column_1)
                            )
                        val column2 = rowView.findViewById<TextView>(R.id.tv_column_2)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    rowView.resources.getResourceName(R.id.tv_column_2)
                            )
                        val column3 = rowView.findViewById<TextView>(R.id.tv_column_3)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    rowView.resources.getResourceName(R.id.tv_column_3)
                            )
                        val column4 = rowView.findViewById<TextView>(R.id.tv_column_4)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    rowView.resources.getResourceName(R.id.tv_column_4)
                            )
                        // The cast requires a LinearLayout as the root of the row layout.
                        val rowLayout = rowView as LinearLayout
                        column1.text = repetition.progress.toString()
                        // The weights are whole numbers. In imperial mode the pound value from
                        // kilogramsToPounds is cut to an Int by toInt, so 110.7 shows as 110, not
                        // 111.
                        var weightRM = repetition.weightRM
                        if (imperial) {
                            weightRM = PriceFormatter.kilogramsToPounds(weightRM.toDouble()).toInt()
                        }
                        column2.text = weightRM.toString()
                        column3.text = repetition.repetition.toString()
                        var weightRepetition = repetition.weightRepetition
                        if (imperial) {
                            weightRepetition =
                                PriceFormatter.kilogramsToPounds(weightRepetition.toDouble()).toInt()
                        }
                        column4.text = weightRepetition.toString()
                        contentView.addView(rowLayout)
                    }

                    // Expands or collapses the table and turns the arrow accordingly
                    itemHolder.itemView.setOnClickListener {
                        // setOnClickListener replaces the listener from any earlier bind, so the
                        // toggle acts on this holder's own content group and arrow.
                        val expanded = contentView.visibility == View.VISIBLE
                        contentView.visibility = if (expanded) View.GONE else View.VISIBLE
                        arrowView.rotation = if (expanded) 0f else 180f
                    }
                }
            }
        }
    }

    /**
     * Position 0 maps to the header type and every other position to a result card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }
}
