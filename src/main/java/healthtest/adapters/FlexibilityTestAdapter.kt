/*
 * Lists flexibility test results below one header item. Position 0 is a chart header filled from
 * headerData, and each later position p shows flexibilityData.tests[p - 1]. getItemViewType
 * returns 0 or 1 by position, onCreateViewHolder turns that into a LegendViewHolder or a
 * UnitViewHolder, and onBindViewHolder picks its branch by holder type, so the three methods must
 * agree. Each result card shows a measured distance and an expandable table of the shared legend
 * categories, headed by a gender label.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding
import app.binding2.ProductRowBinding
import app.binding2.TableTestInfoBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import binding.CooperTestBinding
import app.format.DateUtils
import app.data.model.HeaderTestData
import numbers.PriceFormatter
import java.util.Locale

class FlexibilityTestAdapter(
    private val unit: String,
    private val gender: Int,
    private val inches: Boolean,
    private val headerData: HeaderTestData,
    private val flexibilityData: FlexibilityTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The extra item is the header, so with no tests the list still shows one item.
        return flexibilityData.tests.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = CooperTestBinding.inflateFlexibility(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LegendViewHolder(binding)
            }

            else -> {
                // The holder receives the adapter's unit, gender and inches settings along with
                // the inflated card binding.
                UnitViewHolder(unit, gender, inches, TableTestInfoBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegendViewHolder) {
            val data = headerData
            val binding = holder.binding
            binding.titleText.text = data.title
            binding.headerAssistant.setOnClickLeftListener { data.listener.onBack() }
            binding.headerAssistant.setOnClickRightListener { data.listener.onRetry() }
            // With no data, the placeholder text replaces both the legend and the chart; otherwise
            // chart data is set only when lineChartData is non-null.
            if (data.isEmpty) {
                binding.noDataText.visibility = View.VISIBLE
                binding.legendLayout.visibility = View.GONE
                binding.lineChart.visibility = View.GONE
            } else {
                data.lineChartData?.let {
                    binding.lineChart.setLineData(it)
                }
                binding.legendText.text =
                    if (inches) holder.itemView.context.getString(R.string.txt_inches_label)
                    else holder.itemView.context.getString(R.string.txt_centimeters_label)
            }
        } else {
            val unitHolder = holder as UnitViewHolder
            // Offset by one for the header: position 1 shows tests[0].
            val item = flexibilityData.tests[position - 1]
            val table: Map<String, String> = flexibilityData.legend.categories
            val binding = unitHolder.binding
            val context = unitHolder.itemView.context
            (binding.tvDiaryItemInfoScorePercentageScore as TextView).text = with(DateUtils) { item.date.formatLongDate(context) }
            // Centimeters go through toInches only when the holder's hasLegend is set, then
            // through PriceFormatter.round with 2 and PriceFormatter.format, before being placed
            // into the string with the holder's unit.
            binding.tvDiaryItemInfoScorePercentageSubtitle.text = context.getString(
                R.string.txt_distance_flexibility,
                PriceFormatter.format(
                    PriceFormatter.round(
                        if (unitHolder.hasLegend) PriceFormatter.toInches(item.centimeters)
                        else item.centimeters,
                        2
                    )
                ),
                unitHolder.unit
            )
            val inflater = LayoutInflater.from(context)
            val arrowView = binding.tvDiaryItemInfoScorePorcentageSubscore as ImageView
            val contentView = binding.pbDiaryItemInfoScorePercentage as ViewGroup

            // Header row with the gender of the categories
            val headerRow = FormItemBinding.inflate(inflater)
            (headerRow.primaryView as TextView).text = context.getString(R.string.txt_categories)
            (headerRow.secondaryView as TextView).text =
                if (unitHolder.value == 0) context.getString(R.string.txt_man_label)
                else context.getString(R.string.txt_woman_label)
            // Rows are cleared and added again on every bind, so a recycled holder shows one
            // full table.
            contentView.removeAllViews()
            // A holder value of 0 gives the header the man label and any other value the woman
            // label; the header is added first so it sits above the categories.
            contentView.addView(headerRow.root)

            // Each key is lower-cased and its first letter title-cased in the default locale, so
            // "GOOD" shows as "Good"; rows follow the map's iteration order.
            for ((key, value) in table) {
                val row = ProductRowBinding.inflate(inflater)
                (row.textView as TextView).text = key.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
                (row.cardView as TextView).text = value
                contentView.addView(row.root)
            }

            // Expands or collapses the table and turns the arrow accordingly
            unitHolder.itemView.setOnClickListener {
                // Reading visibility at click time lets one listener both open the table (arrow at
                // 180 degrees) and close it (arrow at 0).
                val expanded = contentView.visibility == View.VISIBLE
                contentView.visibility = if (expanded) View.GONE else View.VISIBLE
                arrowView.rotation = if (expanded) 0f else 180f
            }
        }
    }

    /**
     * Must mirror onCreateViewHolder: type 0 builds the header holder and type 1 a result card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }
}
