/*
 * Shows a full-screen dialog that lists the children of categorySelected and collects the user's
 * picks into selectedFilters, each with its label. The caller sets categorySelected, and listener
 * if it wants the result, before the view is created. onCreateView binds the inflated layout into
 * binding. onViewCreated fills the views and hands the adapter this dialog as its
 * ShopCategoryCallback. Adapter callbacks add or remove entries and then call updateButtonState,
 * which keeps the send control enabled only while a filter is held.
 */
package app.shop.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseFragmentBinding
import binding.IncludedLayoutBinding
import shop.ui.ShopCategoryAdapter
import shop.ui.ShopCategoryCallback
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.ui.ToolbarComponent

class FilterInCategoryDialog : DialogFragment(), ShopCategoryCallback {

    /**
     * Receives the chosen filters keyed by category id, plus their labels in selection order.
     */
    interface OnFiltersChangedListener {
        fun onFiltersChanged(
            filters: Map<Int, String>,
            names: ArrayList<String>
        )
    }

    /**
     * Insertion-ordered, so labels reach the listener in the order of first selection. Setting an
     * existing key again replaces its label but keeps its place. For example, picking A with "x",
     * then B with "y", then A with "z" sends the labels z, y.
     */
    var selectedFilters = LinkedHashMap<ShopCategoryItemDto, String>()
    var selectedFilterNames = ArrayList<String>()
    lateinit var categorySelected: ShopCategoryItemDto

    lateinit var binding: ExerciseFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_filter_in_category_shop, container, false)
        // Views are bound by hand; the first one missing is reported by its resource name
        var missingId = R.id.btn_shop_send_filters
        val sendFiltersButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_shop_send_filters)
        if (sendFiltersButton != null) {
            missingId = R.id.include
            val includeView: View? = ViewBindings.findChildViewById(view, R.id.include)
            if (includeView != null) {
                val includeBinding = IncludedLayoutBinding.bind(includeView)
                missingId = R.id.layout_btn_buy_from_web
                val buyFromWebLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_btn_buy_from_web)
                if (buyFromWebLayout != null) {
                    missingId = R.id.rv_shop_filters
                    val filtersList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_shop_filters)
                    if (filtersList != null) {
                        missingId = R.id.toolbar_component
                        val toolbar = ViewBindings.findChildViewById<ToolbarComponent>(view, R.id.toolbar_component)
                        if (toolbar != null) {
                            missingId = R.id.tv_shop_order_by_label
                            val label = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shop_order_by_label)
                            if (label != null) {
                                // The root is cast to CoordinatorLayout, so a layout with another
                                // root type fails here with ClassCastException, not with the
                                // null-view error below.
                                binding = ExerciseFragmentBinding(
                                    view as CoordinatorLayout,
                                    sendFiltersButton,
                                    includeBinding,
                                    buyFromWebLayout,
                                    filtersList,
                                    toolbar,
                                    label
                                )
                                return binding.coordinatorRoot
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * categorySelected must be assigned before this runs; when it is not, e.g. after the system
     * recreated the dialog, the dialog is dismissed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::categorySelected.isInitialized) {
            dismiss()
            return
        }
        (binding.tabView as ToolbarComponent).setTitle(getString(R.string.txt_filter_in))
        (binding.textView as TextView).text = categorySelected.name
        (binding.tabView as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
            this@FilterInCategoryDialog.dismiss()
        }
        // Starts disabled because nothing is selected yet. updateButtonState is the only other
        // place that changes it.
        binding.contentView.isEnabled = false

        (binding.toolbarView as RecyclerView).adapter = categorySelected.children?.let {
            ShopCategoryAdapter(
                categories = it,
                listener = this
            )
        }

        // Sending hands the chosen filters (category id to its label) and their labels to the
        // listener.
        binding.contentView.setOnClickListener {
            // mapKeys keeps the map's order. If two selected categories share an id, the later
            // label wins in the map while both labels stay in the list.
            listener?.onFiltersChanged(
                selectedFilters.mapKeys { it.key.id },
                ArrayList(selectedFilters.values)
            )
            dismiss()
        }
    }

    /**
     * Drops the category from the selection. Dropping one that is not held changes nothing, but
     * the button state is still refreshed.
     */
    override fun onCategoryClick(filter: ShopCategoryItemDto) {
        selectedFilters.remove(filter)
        updateButtonState()
    }

    /**
     * Adds the category with its label, or replaces the label when the category is already
     * selected.
     */
    override fun requestSubcategories(selection: Pair<ShopCategoryItemDto, String>) {
        selectedFilters[selection.first] = selection.second
        updateButtonState()
    }

    var listener: OnFiltersChangedListener? = null

    /**
     * binding is lateinit, so this must not run before onCreateView has assigned it.
     */
    fun updateButtonState() {
        binding.contentView.isEnabled = selectedFilters.isNotEmpty()
    }

    companion object {

    }
}
