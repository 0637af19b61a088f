/*
 * Drives a three-level shop filter tree (filter, subfilter, sub-subfilter) held in one list row,
 * turning checkbox changes into calls on ShopCategoryCallback: either onCategoryClick or
 * requestSubcategories with a slash-joined path label. Checkbox state is read from and written to
 * two maps keyed by category id: parentCheckBoxes for the filter's direct children and
 * childCheckBoxes for the level below. Those maps must hold an entry for every such id before
 * selectCategory runs at level 2 or 3. A filter's own checkbox goes through
 * onCategoryCheckChanged, which updates the maps first and then calls selectCategory at level 1.
 * Subfilter and sub-subfilter boxes are handed to SubFilterListener and SubSubFilterListener, and
 * expand and collapse share one toggle that flips a container's visibility and rotates its arrow.
 */
package shop.ui

import android.widget.CheckBox
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardSatisfactionBinding
import app.binding2.HealthTestGraphBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * Level value that selectCategory rejects by throwing NullPointerException before any listener
 * call.
 */
private const val ZERO = 0

/**
 * Row for one top-level filter: binding holds its own checkbox, arrow and subfilter container, and
 * listener receives every selection call this holder makes.
 */
class CategoryViewHolder internal constructor(
    val binding: HealthTestGraphBinding,
    val listener: ShopCategoryCallback
) : RecyclerView.ViewHolder(binding.container) {

    /**
     * Checkboxes of a filter's direct children, keyed by category id; selectCategory at level 2
     * reads them with !!, so an id with no entry throws.
     */
    var parentCheckBoxes = mutableMapOf<Int, CheckBox>()
    /**
     * Checkboxes one level further down, keyed by category id; countCheckedChildren and the level
     * 2 and 3 branches read them with !!, so an id with no entry throws.
     */
    var childCheckBoxes = mutableMapOf<Int, CheckBox>()

    /**
     * Issues listener calls for rootCategory after a checkbox change, choosing a case by level and
     * by how many of its children are ticked. Levels 1 to 3 are handled; level 0 throws and any
     * other level makes no calls. parentCategory is read only at level 3, for the path label.
     */
    fun selectCategory(rootCategory: ShopCategoryItemDto, parentCategory: ShopCategoryItemDto? = null, level: Int) {
        when (level) {
            ZERO -> throw NullPointerException()

            // Level 1: every child and grandchild of rootCategory gets onCategoryClick in
            // depth-first order; a null or empty children list makes no calls.
            1 -> {
                // Se desmarcan todos los hijos y subhijos
                rootCategory.children.orEmpty().forEach { childCategory ->
                    listener.onCategoryClick(childCategory)
                    childCategory.children.orEmpty().forEach { childChildCategory ->
                        listener.onCategoryClick(childChildCategory)
                    }
                }
            }
            2 -> {
                // Number of children whose box in parentCheckBoxes is ticked; null when children
                // is null, which then equals children?.size below and takes the all-ticked branch.
                val countCategoryChecked = rootCategory.children?.count {
                    parentCheckBoxes[it.id]!!.isChecked
                }
                // All children ticked, e.g. 3 of 3; an empty list also lands here, since 0 equals
                // 0.
                if (countCategoryChecked == rootCategory.children?.size) {
                    // se recorren sus hijos y se comprueba si tienen hijos checked
                    var isAnySubCategoryChecked = false
                    // Each child is requested under the label "Root / Child" before its own
                    // grandchildren are counted.
                    rootCategory.children.orEmpty().forEach { childCategory ->
                        listener.requestSubcategories(
                            Pair(
                                childCategory,
                                "${rootCategory.name.orEmpty()} / ${childCategory.name.orEmpty()}"
                            )
                        )

                        // Not all grandchildren ticked, e.g. 1 of 2; a child with a null
                        // grandchild list gives null on both sides and is skipped. Otherwise the
                        // child is clicked, ticked grandchildren are requested with a three-part
                        // path and unticked ones are clicked.
                        if (childCategory.children?.size != countCheckedChildren(childCategory)) {
                            isAnySubCategoryChecked = true
                            listener.onCategoryClick(childCategory)
                            // Se hace la misma función para los subhijos
                            childCategory.children.orEmpty().forEach { childChildCategory ->
                                if (childCheckBoxes[childChildCategory.id]!!.isChecked) {

                                    val subnameCategory = "${rootCategory.name.orEmpty()} / " +
                                        "${childCategory.name.orEmpty()} / " +
                                        "${childChildCategory.name.orEmpty()}"

                                    listener.requestSubcategories(Pair(childChildCategory, subnameCategory))
                                } else {
                                    listener.onCategoryClick(childChildCategory)
                                }
                            }
                        }
                    }
                    // If any child had grandchildren not all ticked, only rootCategory is clicked;
                    // otherwise rootCategory is requested under its own name and every child and
                    // grandchild is then clicked, after the per-child requests made above.
                    when (isAnySubCategoryChecked) {
                        true -> listener.onCategoryClick(rootCategory)
                        false -> {
                            listener.requestSubcategories(Pair(rootCategory, rootCategory.name.orEmpty()))
                            rootCategory.children.orEmpty().forEach { subCategory ->
                                listener.onCategoryClick(subCategory)
                                subCategory.children.orEmpty().forEach { subSubCategory ->
                                    listener.onCategoryClick(subSubCategory)
                                }
                            }
                        }
                    }
                } else {
                    // Children is not null here, because a null list was taken by the branch
                    // above, so the count lies between 0 and size minus 1; 1..size therefore means
                    // partly ticked, e.g. 2 of 3.
                    when (countCategoryChecked in 1..rootCategory.children!!.size) {
                        true -> {
                            // Partial case: the root is clicked, each ticked child is requested as
                            // "Root / Child", and a child whose grandchild list is not fully
                            // ticked is clicked too; grandchildren themselves get no call here.
                            listener.onCategoryClick(rootCategory)
                            rootCategory.children.orEmpty().forEach { childCategory ->

                                if (parentCheckBoxes[childCategory.id]!!.isChecked) {
                                    val subnameCategory = "${rootCategory.name.orEmpty()} / " +
                                        "${childCategory.name.orEmpty()}"

                                    listener.requestSubcategories(Pair(childCategory, subnameCategory))
                                }

                                if (childCategory.children != null) {
                                    if (childCategory.children?.size != countCheckedChildren(childCategory)) {
                                        listener.onCategoryClick(childCategory)
                                    }
                                }
                            }
                        }

                        false -> {
                            // No child ticked: rootCategory and each direct child are clicked, and
                            // grandchildren get no call.
                            when (countCategoryChecked == 0) {
                                true -> {
                                    // Caso específico Estados mixtos en Categoria/Hijo
                                    listener.onCategoryClick(rootCategory)
                                    rootCategory.children.orEmpty().forEach { childCategory ->
                                        listener.onCategoryClick(childCategory)
                                    }
                                }
                                false -> {
                                    // Caso Polemico
                                }
                            }
                        }
                    }
                }
            }
            // Level 3: rootCategory is a subfilter whose children are read from childCheckBoxes;
            // parentCategory only supplies the first part of the label.
            3 -> {
                val countCategoryChecked = countCheckedChildren(rootCategory)
                // All ticked, or children null: the subfilter is requested under its own name
                // only, not a path, and each child is clicked.
                if (countCategoryChecked == rootCategory.children?.size) {
                    listener.requestSubcategories(Pair(rootCategory, rootCategory.name.orEmpty()))
                    rootCategory.children.orEmpty().forEach { childCategory ->
                        listener.onCategoryClick(childCategory)
                    }
                } else {
                    // Partly ticked, e.g. 1 of 4: the subfilter is clicked and each ticked child
                    // is requested as "Parent / Sub / Child", with an empty first part when
                    // parentCategory is null.
                    when (countCategoryChecked in 1..rootCategory.children!!.size) {
                        true -> {
                            listener.onCategoryClick(rootCategory)

                            rootCategory.children.orEmpty().forEach { childCategory ->
                                if (childCheckBoxes[childCategory.id]!!.isChecked) {

                                    val subnameCategory = "${parentCategory?.name.orEmpty()} / " +
                                        "${rootCategory.name.orEmpty()} / " +
                                        "${childCategory.name.orEmpty()}"

                                    listener.requestSubcategories(Pair(childCategory, subnameCategory))
                                }
                            }
                        }
                        false -> {
                            when (countCategoryChecked == 0) {
                                true -> {
                                    // Caso 3: Categoria/Hijo/Hijo -> Categoria marcada, Hijo/Hijo desmarcado
                                    /**
                                     * Caso 3: Categoria/Hijo/Hijo -> Categoria marcada, Hijo/Hijo desmarcado
                                     * Se llama a onCategoryClick sobre la categoria y el hijo
                                     */
                                    listener.onCategoryClick(rootCategory)
                                    rootCategory.children.orEmpty().forEach { childChildCategory ->
                                        listener.onCategoryClick(childChildCategory)
                                    }
                                }
                                false -> {
                                    // Caso Polemico
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts ticked entries in childCheckBoxes among category's children; returns null when
     * children is null, so callers comparing it with children?.size treat a null list as fully
     * ticked. Throws if a child id has no checkbox.
     */
    private fun countCheckedChildren(category: ShopCategoryItemDto): Int? {
        return category.children?.count { childChildCategory ->
            childCheckBoxes[childChildCategory.id]!!.isChecked
        }
    }

    // Comprueba si ninguna categoría está marcada
    fun isNoneChecked(): Boolean = parentCheckBoxes.all { (_, checkBox) ->
        !checkBox.isChecked
    }

    /**
     * A filter's checkbox: checked, the whole filter is selected and its subfilters are ticked but not held on their
     * own; unchecked, the filter and everything under it are cleared.
     */
    fun onCategoryCheckChanged(category: ShopCategoryItemDto) {
        // The state is read after the tap, so checked means the filter was just ticked.
        val checked = binding.checkBox.isChecked
        // Children and grandchildren are set to match before any listener call; ids with no entry
        // in the maps are skipped by the safe call.
        category.children.orEmpty().forEach { child ->
            parentCheckBoxes[child.id]?.isChecked = checked
            child.children.orEmpty().forEach { grandChild ->
                childCheckBoxes[grandChild.id]?.isChecked = checked
            }
        }
        if (checked) {
            listener.requestSubcategories(Pair(category, category.name.orEmpty()))
        } else {
            listener.onCategoryClick(category)
        }
        // Level 1 then clicks every child and grandchild, whether the filter was ticked or
        // unticked.
        selectCategory(category, null, 1)
    }

    /** A subfilter's checkbox (SubFilterListener). */
    fun onSubfilterCheckChanged(subFilterView: HealthTestGraphBinding, subFilter: ShopCategoryItemDto, filter: ShopCategoryItemDto) {
        // A new SubFilterListener is built on each change, and its onClick is called directly with
        // the subfilter's checkbox, passing this holder and the parent filter.
        SubFilterListener(subFilterView, subFilter, this, filter).onClick(subFilterView.checkBox)
    }

    /** A sub-subfilter's checkbox (SubSubFilterListener). */
    fun onSubsubfilterCheckChanged(
        subSubFilterView: CardSatisfactionBinding,
        subSubFilter: ShopCategoryItemDto,
        subFilterView: HealthTestGraphBinding,
        filter: ShopCategoryItemDto,
        subFilter: ShopCategoryItemDto
    ) {
        SubSubFilterListener(subSubFilterView, this, subFilter, subFilterView, subSubFilter, filter)
            .onClick(subSubFilterView.checkBox)
    }

    /** Shows or hides a subfilter's own subfilters, turning its arrow. */
    fun toggleSubfilterExpansion(subFilterView: HealthTestGraphBinding) {
        toggle(subFilterView.subfilterContainer, subFilterView.arrowView)
    }

    /** Shows or hides the filter's subfilters, turning its arrow. */
    fun onCategoryExpandCollapseChanged(category: ShopCategoryItemDto) {
        // A filter whose children list is null or empty never expands.
        if (category.children.isNullOrEmpty()) return
        toggle(binding.subfilterContainer, binding.arrowView)
    }

    private fun toggle(container: View, arrow: View) {
        // Anything other than VISIBLE, INVISIBLE included, counts as closed: GONE, for example,
        // gives opening = true, the right-rotation animation and then VISIBLE.
        val opening = container.visibility != View.VISIBLE
        arrow.startAnimation(
            AnimationUtils.loadAnimation(arrow.context, if (opening) R.anim.anim_rotate_right else R.anim.anim_rotate_left)
        )
        container.visibility = if (opening) View.VISIBLE else View.GONE
    }
}
