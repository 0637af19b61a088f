/*
 * Feeds a RecyclerView whose position 0 is always a search and filter header. It is followed by
 * one row per objective from the model or, while isFiltering is set, one card per entry of
 * filterList. Every row position is shifted by one into whichever list is active. The header gets
 * a map of objectives that have templates; its selector, back button and debounced search report
 * to the delegate. isFiltering and filterList are public and never set inside this adapter, so
 * whoever changes them also has to refresh the adapter for counts and view types to agree.
 */
package app.obsalin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarBinding
import app.binding2.BookingFavoritesBinding
import app.binding2.GuidelineRecyclerBinding
import app.binding2.OptionCardBinding2
import app.dialog.SingleSelectorDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import com.zalnerix.common.ui.ToolbarComponent

class ObsaLinAdapter(
    val context: Context,
    val obsaLinModel: ObsaLinModel,
    val fragmentManager: FragmentManager,
    val delegate: ObsaLinActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chooses which list backs the rows after the header and, through getItemViewType, which kind
     * of view those rows get.
     */
    var isFiltering = false
    /**
     * Template paired with its objective; the card at adapter position n shows entry n minus one.
     */
    var filterList: ArrayList<Pair<Template, Objective>> = ArrayList()

    /**
     * One extra item for the header: 3 model rows give 4 items, and an empty active list still
     * gives 1, so the header always shows.
     */
    override fun getItemCount(): Int {
        return (if (isFiltering) {
            filterList.size
        } else {
            obsaLinModel.rows.size
        }).inc()
    }

    /**
     * Opens a single-choice sheet listing the all-routines entry first, then the objective titles
     * in the map's iteration order, which is the same order FilterSelectionListener uses to turn
     * the chosen index back into an id.
     */
    class ButtonClickListener(
        private val holder: ObsaLinHeaderHolder
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val dialog = SingleSelectorDialogFragment()
            val listItems = arrayOf(holder.itemView.context.getString(R.string.txt_all_routine)) + holder.objectives.values.toTypedArray()
            val noTitle = holder.itemView.context.getString(R.string.txt_no_title)
            // Empty titles are shown as the no-title text so every entry has a visible label;
            // index positions are unchanged.
            dialog.options = listItems
                .map { i ->
                    i.ifEmpty { noTitle }
                }
                .toCollection(ArrayList())
            dialog.listener = FilterSelectionListener(holder, dialog)
            // Shown through the holder's child fragment manager with no tag; the listener both
            // applies the choice and dismisses this dialog.
            dialog.show(holder.childFragmentManager, null)
        }
    }

    /**
     * Keeps the adapter position from bind time and reads filterList on click, so the click sends
     * whichever template sits at index position minus one when tapped.
     */
    class TemplateClickListener(
        private val adapter: ObsaLinAdapter,
        private val position: Int,
        private val holder: WorkoutHeaderViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.delegate.onTemplateSelected(adapter.filterList[position - 1].first)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ObsaLinHeaderHolder -> {
                val header = holder
                // Listeners are set again on every bind, replacing the previous ones, so repeated
                // binds do not stack handlers; the back arrow asks the delegate to clear the
                // filter.
                header.binding.toolbarComponent.run {
                    toolbarBinding.ivBack.setOnClickListener {
                        header.delegate.onClearFilter()
                    }
                }

                header.binding.optionCard.run {
                    iconView.setOnClickListener(
                        ButtonClickListener(
                            header
                        )
                    )


                    // The filter card shows the filter-by label and filter icon; tapping the icon
                    // opens the objective selector.
                    nameText.text = header.itemView.context.getString(R.string.btn_txt_filter_by)
                    (iconView as ImageView).run {
                        setImageDrawable(ContextCompat.getDrawable(header.itemView.context, R.drawable.ic_filter))

                    }
                }
            }
            is ObjectiveHolder -> {
                val holderObjective = holder
                val context = context
                // Row n reads model row n minus one; each row pairs an objective with its
                // templates.
                val objective = obsaLinModel.rows[position - 1]
                // Objectives with no templates stay as items but hide their title and list, so
                // they take no visible space and match the header map, which skips them too.
                if (objective.second.isNotEmpty()) {
                    // A new TemplateByObjectiveAdapter is built on each bind from the row pair and
                    // the holder's delegate.
                    holderObjective.binding.run {
                        (titleText as TextView).text = objective.first.objective
                        (titleText as TextView).visibility = View.VISIBLE
                        (recyclerView as RecyclerView).setHasFixedSize(true)
                        (recyclerView as RecyclerView).adapter =
                            TemplateByObjectiveAdapter(context, holderObjective.delegate, objective)
                        recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    holderObjective.binding.run {
                        (titleText as TextView).visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    }
                }
            }
            is WorkoutHeaderViewHolder -> {
                val holderTemplate = holder
                val context = context
                holder.itemView.setOnClickListener(
                    TemplateClickListener(
                        this,
                        position,
                        holderTemplate
                    )
                )
                (this.filterList[position - 1]).let {
                    it.first.description.let { desc ->
                        if (desc.isNullOrEmpty()) {
                            holderTemplate.binding.nameText.text =
                                context.getString(R.string.txt_no_title)
                        } else {
                            holderTemplate.binding.nameText.text = it.first.description
                        }
                    }
                    // The picture comes from the paired objective, not the template, so all cards
                    // of one objective show the same image.
                    val imageURL = it.second.pictureUrl
                    val cardView = holderTemplate.binding.iconView as ImageView
                    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image
                    // on disk for reuse when the card is rebound.
                    Glide.with(cardView)
                        .load(imageURL)
                        .thumbnail(Glide.with(cardView).load(null as String?))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(cardView)
                }
            }
        }
    }

    // 0: header, 1: filtered template, 2: objective row
    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header even while filtering; all other positions share one type chosen
        // by isFiltering at the time of the call.
        return when (position) {
            0 -> {
                0
            }
            else -> {
                if (isFiltering) {
                    1
                } else {
                    2
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each layout is bound by hand: views are found by ID and wrapped in binding objects, and
        // a missing ID throws a NullPointerException naming the resource.
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.content_self_training_header, parent, false)
            val filterView = view.findViewById<View>(R.id.btn_filter_training_plan)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_filter_training_plan)
                )
            val filterBinding = OptionCardBinding2.bind(filterView)
            val searchView = view.findViewById<View>(R.id.item_search_training_plan)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.item_search_training_plan)
                )
            val searchLayout = searchView.findViewById<TextInputLayout>(R.id.et_search_self_training_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + searchView.resources.getResourceName(R.id.et_search_self_training_layout)
                )
            val searchText = searchView.findViewById<TextInputEditText>(R.id.et_self_training)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + searchView.resources.getResourceName(R.id.et_self_training)
                )
            val searchBinding = BookingFavoritesBinding(searchView as ConstraintLayout, searchLayout, searchText, 3)
            val toolbarComponent = view.findViewById<ToolbarComponent>(R.id.toolbar_component)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_component)
                )
            val showingRoutines = view.findViewById<TextView>(R.id.tv_showing_routines)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_showing_routines)
                )
            val showingRoutinesTitle = view.findViewById<TextView>(R.id.tv_showing_routines_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_showing_routines_title)
                )

            val header = CalendarBinding(
                view as LinearLayout,
                filterBinding,
                searchBinding,
                toolbarComponent,
                showingRoutines,
                showingRoutinesTitle
            )
            // Only objectives with at least one template enter the selector map, keyed by
            // idObjective; a repeated id keeps the last title. The map is built once per header
            // view holder, so later model changes reach it only when a new header holder is
            // created.
            val mObjectives = HashMap<Int, String>()
            obsaLinModel.rows.forEach { objective ->
                val order = objective.first
                if (objective.second.isNotEmpty()) {
                    mObjectives[order.idObjective] = order.objective
                }
            }

            ObsaLinHeaderHolder(delegate, mObjectives, fragmentManager, header).also { headerHolder ->
                headerHolder.searchInput.addTextChangedListener(FilterTextWatcher(headerHolder))
            }
        } else if (viewType == 2) {
            // Objective row: a title above a nested list of that objective's templates.
            val binding = inflater.inflate(R.layout.item_self_training_by_objective, parent, false)
            val mGuide: Guideline = binding.findViewById<Guideline>(R.id.guideline)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.guideline)
                )
            val mTemplatesByObjectiveRecycler: RecyclerView =
                binding.findViewById<RecyclerView>(R.id.rv_templates_by_objective)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + binding.resources.getResourceName(R.id.rv_templates_by_objective)
                    )
            val mObjectiveTitle: TextView = binding.findViewById<TextView>(R.id.tv_objective_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.tv_objective_title)
                )
            val recyclerBinding = GuidelineRecyclerBinding(
                binding as ConstraintLayout,
                mGuide,
                mTemplatesByObjectiveRecycler,
                mObjectiveTitle
            )
            ObjectiveHolder(delegate, recyclerBinding)

        } else {
            // Any other type, which is 1 from getItemViewType, builds a single template card with
            // an image and a name.
            val binding = inflater.inflate(R.layout.item_self_training_template, parent, false)
            val mGuide: Guideline = binding.findViewById<Guideline>(R.id.guideline)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.guideline)
                )
            val mImageView: ImageView = binding.findViewById<ImageView>(R.id.iv_self_training_template)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.iv_self_training_template)
                )
            val mTextView: TextView = binding.findViewById<TextView>(R.id.tv_self_training_template)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + binding.resources.getResourceName(R.id.tv_self_training_template)
                )
            val optionCardBinding2 = OptionCardBinding2(
                binding as FrameLayout,
                mGuide,
                mImageView,
                mTextView,
                1
            )

            WorkoutHeaderViewHolder(optionCardBinding2)
        }
    }
}
