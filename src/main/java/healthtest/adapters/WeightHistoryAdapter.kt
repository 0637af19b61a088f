/*
 * Shows a weighing history as a RecyclerView list: position 0 is a header with title, back and
 * retry actions, a line chart and one tab per WeightDataDetailsType, and each later position shows
 * one WeightUnitData entry. dataType decides which measure each row's value text shows, formatted
 * with PriceFormatter plus the regional kilograms text, a fixed label or a percentage string.
 * Selecting a tab stores its position in selectedTab and passes it to
 * headerData.listener.onItemSelected; the adapter itself changes neither dataType nor the list. A
 * row's delete button, shown for some weighing types, reports the entry's id to the
 * DeleteListener.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import adapters.DeleteListener
import databinding.ItemInfoWeigingHistoryBinding
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.healthtest.graphs.LineChartExt
import app.format.DateUtils
import numbers.PriceFormatter
import app.binding2.ExerciseFragmentBinding
import app.linechart.LineChartData
import app.data.model.TabHeaderTestData
import org.json.JSONException
import org.json.JSONObject

/**
 * weightList is read by index with position - 1, and whether it is non-empty when the header is
 * created decides if tabs are built; regionalConfiguration supplies the kilograms label for weight
 * and muscle mass.
 */
class WeightHistoryAdapter(
    val weightList: ArrayList<WeightUnitData>,
    private var dataType: WeightDataDetailsType,
    private var headerData: TabHeaderTestData<Int>,
    private var chartData: LineChartData?,
    private val listener: DeleteListener,
    private val regionalConfiguration: RegionalConfigurationDataSettings
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the last tab the user chose; starts at 0 and is written only by the tab listener
     * set up in onCreateViewHolder.
     */
    var selectedTab: Int = 0

    /**
     * Dispatches on the holder class: HeaderHolder for position 0, WeightItemViewHolder for every
     * row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.binding.apply {
                // headerData is a var, so copying it and chartData into locals makes the click
                // lambdas below use the values from this bind.
                val header = headerData
                val chart = chartData
                (toolbarView as TextView).text = header.title
                (headerView as HeaderAssistant).setOnClickLeftListener { header.listener.onBack() }
                (headerView as HeaderAssistant).setOnClickRightListener { header.listener.onRetry() }
                // The title and back and retry listeners are set in both branches; each cast on a
                // binding field throws ClassCastException if the field holds a different view
                // type.
                if (header.isEmpty) {
                    (scrollView as LineChartExt).visibility = View.GONE
                    (textView as TextView).visibility = View.VISIBLE
                } else {
                    // The chart is reset before new data is applied, so values and the x-axis
                    // formatter from an earlier bind do not linger when the holder is rebound.
                    val chartView = scrollView as LineChartExt
                    chartView.fitScreen()
                    // data may be null when the chart has never held values, hence the safe call.
                    chartView.data?.clearValues()
                    chartView.xAxis.valueFormatter = null
                    chartView.notifyDataSetChanged()
                    chartView.clear()
                    chartView.invalidate()
                    // With chartData null the chart stays cleared and shows no lines.
                    if (chart != null) {
                        chartView.setLineData(chart)
                    }
                }
            }
            is WeightItemViewHolder -> (weightList[position - 1]).let { data ->
                holder.binding.apply {
                    (dateText as TextView).text =
                        DateUtils.run { data.dateScaleUTC.formatLongDate(holder.itemView.context) }
                    (hourText as TextView).text =
                        DateUtils.run { data.dateScaleUTC.formatTime("%s:%s", null) }
                    (valueText as TextView).text = when (dataType) {
                        // The when is an expression over the enum, so it must cover every
                        // WeightDataDetailsType and a new constant needs a branch here; weight is
                        // rounded with 1 place and followed by the regional kilograms text, joined
                        // by a space.
                        WeightDataDetailsType.WEIGHT -> String.format(
                            "%s %s",
                            PriceFormatter.format(PriceFormatter.round(data.weight, 1)),
                            regionalConfiguration.kilogramsText
                        )
                        // Percent measures go through the txt_percentage_label_android string
                        // resource with the formatted number as its argument.
                        WeightDataDetailsType.BODY_FAT -> holder.itemView.context.getString(
                            R.string.txt_percentage_label_android,
                            PriceFormatter.format(PriceFormatter.round(data.massFat, 1))
                        )
                        WeightDataDetailsType.MUSCLE_MASS -> String.format(
                            "%s %s",
                            PriceFormatter.format(PriceFormatter.round(data.massMuscle, 1)),
                            regionalConfiguration.kilogramsText
                        )
                        // Visceral fat is passed to round with 0 places and shown with no unit, as
                        // are bone mass and IMC below with 1 place.
                        WeightDataDetailsType.VISCERAL_FAT ->
                            PriceFormatter.format(PriceFormatter.round(data.adiposity, 0))
                        WeightDataDetailsType.BONE_MASS ->
                            PriceFormatter.format(PriceFormatter.round(data.massBone, 1))
                        WeightDataDetailsType.PORCENTAGE_WATER -> holder.itemView.context.getString(
                            R.string.txt_percentage_label_android,
                            PriceFormatter.format(PriceFormatter.round(data.water, 1))
                        )
                        // Basal metabolism uses the fixed Kcal label rather than a regional one.
                        WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                            "%s %s",
                            PriceFormatter.format(PriceFormatter.round(data.tmd, 1)),
                            "Kcal"
                        )
                        WeightDataDetailsType.IMC ->
                            PriceFormatter.format(PriceFormatter.round(data.imc, 1))
                        // Protein is not read from a field of WeightUnitData but parsed out of the
                        // raw scaleJSON string.
                        WeightDataDetailsType.PROTEIN -> {
                            var protein = 0.0f
                            try {
                                // A malformed scaleJSON, or one without a protein key, throws
                                // JSONException, which is caught so the row shows the formatted
                                // value of 0.
                                protein = JSONObject(data.scaleJSON).getDouble("protein").toFloat()
                            } catch (e: JSONException) {
                            }
                            // The float is rounded with roundFloat and widened to Double for
                            // format.
                            PriceFormatter.format(PriceFormatter.roundFloat(protein, 1).toDouble())
                        }
                    }
                    // The delete button is only made visible for weighing types 5 and 7. It is
                    // hidden for other types, so a recycled row does not keep its earlier
                    // visibility.
                    if (data.weighingType == 5 || data.weighingType == 7) {
                        val deleteView = deleteButton as AppCompatImageView
                        deleteView.visibility = View.VISIBLE
                        // The click lambda captures this row's data.id, so the listener receives
                        // the id of the entry shown at bind time.
                        deleteView.setOnClickListener { listener.onDelete(data.id) }
                    } else {
                        val deleteView = deleteButton as AppCompatImageView
                        deleteView.visibility = View.GONE
                        // Clearing the listener keeps a recycled row from reporting the id of the
                        // entry it showed before.
                        deleteView.setOnClickListener(null)
                    }
                }
            }
        }
    }


    /**
     * viewType 0 builds the header by hand from content_weiging_history; any other value builds a
     * weighing row from item_info_weiging_history. Both walk their child views in order and throw
     * on the first one missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.content_weiging_history, parent, false)
            // The root must be a LinearLayout; it is passed twice to ExerciseFragmentBinding.
            val rootLayout = view as LinearLayout
            // id of the view being looked up, reported when it is missing
            var missingId = R.id.header_assistant
            val headerAssistant =
                androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.header_assistant) as HeaderAssistant?
            if (headerAssistant != null) {
                // missingId is set before each lookup so the exception names the view that was not
                // found.
                missingId = R.id.line_chart_weight_info
                val lineChart =
                    androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.line_chart_weight_info) as LineChartExt?
                if (lineChart != null) {
                    missingId = R.id.tab_layout_tabs_fragment
                    val tabLayoutTabsFragment =
                        androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tab_layout_tabs_fragment) as TabLayout?
                    if (tabLayoutTabsFragment != null) {
                        missingId = R.id.tv_health_test_not_data
                        val noDataText =
                            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_health_test_not_data) as TextView?
                        if (noDataText != null) {
                            missingId = R.id.tv_health_test_title
                            val titleText =
                                androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_health_test_title) as TextView?
                            if (titleText != null) {
                                // onBindViewHolder later casts this binding's fields back to
                                // HeaderAssistant, LineChartExt and TextView.
                                val binding = ExerciseFragmentBinding(
                                    rootLayout,
                                    rootLayout,
                                    headerAssistant,
                                    lineChart,
                                    tabLayoutTabsFragment,
                                    noDataText,
                                    titleText
                                )
                                // Tabs are built once, when the header holder is created; if
                                // weightList is empty at that moment the tab layout stays empty
                                // and no listener is attached.
                                if (weightList.isNotEmpty()) {
                                    // values() yields the constants in declaration order, so tab
                                    // position n corresponds to WeightDataDetailsType.values()[n].
                                    WeightDataDetailsType.values().forEach {
                                        val tab = tabLayoutTabsFragment.newTab()
                                        // Each tab's label comes from the constant's resourceText
                                        // string resource.
                                        tab.text = tab.view.context.getString(it.resourceText)
                                        tabLayoutTabsFragment.addTab(tab)
                                    }
                                    // Registered after the tabs are added, so any selection made
                                    // while adding them does not reach onItemSelected.
                                    tabLayoutTabsFragment.addOnTabSelectedListener(object :
                                        TabLayout.OnTabSelectedListener {
                                        override fun onTabSelected(tab: TabLayout.Tab?) {
                                            // A null tab is ignored; otherwise the position is
                                            // stored and forwarded, and dataType is not changed
                                            // here.
                                            tab?.position?.let {
                                                selectedTab = it
                                                headerData.listener.onItemSelected(it)
                                            }
                                        }

                                        // Unselect and reselect events are ignored, so tapping the
                                        // current tab again does not call onItemSelected.
                                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                                        }

                                        override fun onTabReselected(tab: TabLayout.Tab?) {
                                        }

                                    }
                                    )
                                }
                                // Returned only when all five children were found.
                                return HeaderHolder(binding)
                            }
                        }
                    }
                }
            }
            // The message carries the resource name of the first id whose lookup returned null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            // Row layout: its five children are found in order, and the root is cast to
            // ConstraintLayout only after they all exist.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_info_weiging_history, parent, false)
            // id of the view being looked up, reported when it is missing
            var missingId = R.id.btn_info_weiging_history_delete
            val deleteButton = androidx.viewbinding.ViewBindings.findChildViewById(
                view,
                R.id.btn_info_weiging_history_delete
            ) as AppCompatImageView?
            if (deleteButton != null) {
                missingId = R.id.guideline
                val guideline = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
                if (guideline != null) {
                    missingId = R.id.tv_info_weiging_history_date
                    val dateText =
                        androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_weiging_history_date) as TextView?
                    if (dateText != null) {
                        missingId = R.id.tv_info_weiging_history_hour
                        val hourText =
                            androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_weiging_history_hour) as TextView?
                        if (hourText != null) {
                            missingId = R.id.tv_info_weiging_history_value
                            val valueText =
                                androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_info_weiging_history_value) as TextView?
                            if (valueText != null) {
                                // ClassCastException here if the row layout's root is not a
                                // ConstraintLayout.
                                val rootLayout = view as ConstraintLayout
                                return WeightItemViewHolder(
                                    ItemInfoWeigingHistoryBinding(
                                        rootLayout,
                                        deleteButton,
                                        guideline,
                                        dateText,
                                        hourText,
                                        valueText
                                    )
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    /**
     * One slot for the header plus one per weighing; an empty list still shows the header.
     */
    override fun getItemCount(): Int = weightList.size + 1

    /**
     * Header is type 0, rows are 1; onCreateViewHolder treats every non-zero type as a row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) 0 else 1
}
