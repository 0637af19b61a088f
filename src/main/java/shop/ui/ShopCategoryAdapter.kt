/*
 * Shows shop categories in a RecyclerView, where each category row holds a checkbox tree up to two
 * levels deeper. onCreateViewHolder inflates the row, finds its parts by id and wraps them in a
 * HealthTestGraphBinding for a CategoryViewHolder, which also receives the callback.
 * onBindViewHolder rebuilds the nested rows on every bind and stores their checkboxes in the
 * holder's maps, keyed by id. Every click is forwarded to a holder method, and the adapter keeps
 * no selection state of its own.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.IncludedLayoutBinding
import app.binding2.CardSatisfactionBinding
import app.binding2.HealthTestGraphBinding
import app.binding2.LinearRootBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

class ShopCategoryAdapter(
    private val categories: List<ShopCategoryItemDto>,
    private val listener: ShopCategoryCallback
) : RecyclerView.Adapter<CategoryViewHolder>() {

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_in_category, parent, false)
        val constraintView: View = view
        // A missing required view throws at once, with the resource name in the message, rather
        // than failing later during bind.
        val cvFilter = constraintView.findViewById<CheckBox>(R.id.cb_shop_category_filter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cb_shop_category_filter)
            )
        val subfilterContainer =
            constraintView.findViewById<LinearLayout>(R.id.content_subfilter_shop_category)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.content_subfilter_shop_category)
                )
        val root = constraintView.findViewById<ConstraintLayout>(R.id.item_filter_category)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.item_filter_category)
            )
        val ivDropDown = constraintView.findViewById<AppCompatImageView>(R.id.iv_item_intake_arrow)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_item_intake_arrow)
            )
        val divider = constraintView.findViewById<View>(R.id.view_shop_divider_filter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.view_shop_divider_filter)
            )
        // The root is cast to LinearLayout, so the item layout's root must be one.
        val binding = HealthTestGraphBinding(
            view as LinearLayout,
            cvFilter,
            subfilterContainer,
            root,
            ivDropDown,
            IncludedLayoutBinding.bind(divider)
        )
        return CategoryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val category = categories[position]
        val context = holder.binding.rootView.context
        // Configura los datos aquí...
        holder.binding.checkBox.text = category.name

        // A null or empty children list hides the expand arrow.
        holder.binding.arrowView.visibility =
            if (category.children.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Listener para CheckBox
        holder.binding.checkBox.setOnClickListener {
            // Click listeners fire on clicks, not on setChecked calls, so checking boxes from code
            // does not call back here.
            holder.onCategoryCheckChanged(category)
        }

        // Configura subfilters si no están cargados
        holder.binding.subfilterContainer.removeAllViews()
        // Holders are recycled across positions, so the rows and both id maps are reset on each
        // bind. Without this, rows and checkbox references from the previous category would
        // remain.
        holder.parentCheckBoxes.clear()
        holder.childCheckBoxes.clear()
        if (holder.binding.subfilterContainer.childCount == 0) {
            category.children?.forEach { subfilter ->

                val itemBinding = HealthTestGraphBinding.inflate(

                    LayoutInflater.from(context),
                    null,
                    false
                )
                // In each subfilter row, chartView acts as the expand arrow: it is visible only
                // when the subfilter has children, and its click toggles the nested rows.
                itemBinding.chartView.visibility =
                    if (subfilter.children.isNullOrEmpty()) View.GONE else View.VISIBLE

                itemBinding.checkBox.setOnClickListener {
                    // Passes the row binding and the parent category so the holder can update both
                    // levels.
                    holder.onSubfilterCheckChanged(
                        itemBinding,
                        subfilter,
                        category
                    )
                }
                itemBinding.checkBox.text = subfilter.name
                // Within one bind, a repeated subfilter id overwrites the earlier checkbox in
                // parentCheckBoxes.
                holder.binding.subfilterContainer.addView(itemBinding.root)

                // Guardar referencia
                holder.parentCheckBoxes[subfilter.id] = itemBinding.checkBox

                // Configura subsubfilters
                if (itemBinding.subfilterContainer.childCount == 0) {
                    // Third-level rows are added to the subfilter row's subtitleView, which the
                    // cast requires to be a LinearLayout.
                    subfilter.children?.forEach { subsubfilter ->
                        val subBinding =
                            CardSatisfactionBinding.inflate(
                                LayoutInflater.from(holder.binding.rootView.context),
                                null,
                                false
                            )

                        subBinding.checkBox.setOnClickListener {
                            holder.onSubsubfilterCheckChanged(
                                subBinding,
                                subsubfilter,
                                itemBinding,
                                category, subfilter
                            )
                        }
                        subBinding.checkBox.text = subsubfilter.name
                        (itemBinding.subtitleView as LinearLayout).addView(subBinding.root)
                        // One flat map serves all subfilters of this category, so equal
                        // subsubfilter ids under different subfilters keep only the last checkbox.
                        holder.childCheckBoxes[subsubfilter.id] = subBinding.checkBox
                    }
                }

                itemBinding.chartView.setOnClickListener {
                    holder.toggleSubfilterExpansion(itemBinding)
                }
            }
        }

        // Listener para despliegue general
        holder.binding.arrowView.setOnClickListener {
            // The listener is replaced on each bind, so it always reports the category now at this
            // position.
            holder.onCategoryExpandCollapseChanged(category)
        }
    }
}
