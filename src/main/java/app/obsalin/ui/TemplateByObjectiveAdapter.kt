/*
 * Lists the templates of a single objective, one row per entry in objectiveTemplates.second. Every
 * row shows the objective's picture, the same for all rows, with the template's description, and a
 * tap hands the template to delegate.onTemplateSelected. onCreateViewHolder builds the row's
 * AddElementBinding by hand from child views it looks up. If a view is missing, it stops with an
 * exception naming the first view it could not find.
 */
package app.obsalin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.AddElementBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

internal class TemplateByObjectiveAdapter(
    private val context: Context?,
    private val delegate: ObsaLinActions,
    private val objectiveTemplates: Pair<Objective, List<Template>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return objectiveTemplates.second.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val templateHolder = holder as TemplateViewHolder
        // Binding needs a non-null context; with null, it throws before any view is touched.
        val ctx = context!!
        val objective = objectiveTemplates.first
        val template = objectiveTemplates.second[position]
        val pictureUrl = objective.pictureUrl
        val ivObsaLinTemplate = templateHolder.binding.actionView as ImageView
        // If the picture fails to load, the error request is given a null String model.
        Glide.with(ivObsaLinTemplate).load(pictureUrl)
            .error(Glide.with(ivObsaLinTemplate).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivObsaLinTemplate)
        // A null or empty description shows the txt_no_title string instead.
        if (template.description.isNullOrEmpty()) {
            (templateHolder.binding.titleView as TextView).text = ctx.getString(R.string.txt_no_title)
        } else {
            (templateHolder.binding.titleView as TextView).text = template.description
        }
        templateHolder.itemView.setOnClickListener { delegate.onTemplateSelected(objectiveTemplates.second[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_self_training_template_by_objective, parent, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.guideline
        // Each lookup runs only after the one before it succeeded, and missingId moves ahead
        // before each lookup. For example, if the guideline is found but the image is missing, the
        // exception names iv_self_training_template.
        val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline) as Guideline?
        if (guideline != null) {
            missingId = R.id.iv_self_training_template
            val ivObsaLinTemplate = ViewBindings.findChildViewById<View>(view, R.id.iv_self_training_template) as ImageView?
            if (ivObsaLinTemplate != null) {
                missingId = R.id.tv_self_training_template
                val tvObsaLinTemplate = ViewBindings.findChildViewById<View>(view, R.id.tv_self_training_template) as TextView?
                if (tvObsaLinTemplate != null) {
                    // The inflated root must be a FrameLayout, or this cast throws.
                    val binding = AddElementBinding(
                        view as FrameLayout,
                        guideline,
                        ivObsaLinTemplate,
                        tvObsaLinTemplate,
                        11
                    )
                    return TemplateViewHolder(binding)
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
