/*
 * Lists twenty percentage rows, from 5 to 100 in steps of 5. The row equal to percentSelected gets
 * a rounded grey background and the others get white. Each row's click goes to an
 * ActivityClickListener built from the holder, the row's percentage and 7. The adapter is also
 * each holder's PercentSelectListener: onPercentSelected stores the new value and rebinds every
 * row, so only one stays highlighted.
 */
package ui.exercise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LayoutTextBinding
import app.login.adapter.ActivityClickListener
import com.proyecto.fitnessone.R

class PercentAdapter(var percentSelected: Int): RecyclerView.Adapter<PercentViewHolder>(), PercentViewHolder.PercentSelectListener {
    override fun getItemCount(): Int = 20

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PercentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_item_selector, parent, false)
        // Throws with the resource name when the layout lacks the text view, so a broken layout
        // fails at creation.
        val textView = ViewBindings.findChildViewById<View>(view, R.id.simple_textview_item) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.simple_textview_item))
        return PercentViewHolder(LayoutTextBinding(view as ConstraintLayout, textView, 0), this)
    }

    override fun onBindViewHolder(holder: PercentViewHolder, position: Int) {
        // Position 0 gives 5 and position 19 gives 100.
        val indexPercent = (position + 1) * 5
        val selectedPercent = percentSelected

        holder.binding.textView.text = holder.itemView.context.getString(R.string.txt_percentage_label_android, indexPercent.toString())
        holder.binding.constraintLayout.setOnClickListener(ActivityClickListener(holder, indexPercent, 7))

        if (selectedPercent == indexPercent) {
            holder.binding.constraintLayout.background = ContextCompat.getDrawable(holder.binding.constraintLayout.context, R.drawable.corner_all_rounded_background_gray)
        } else {
            holder.binding.constraintLayout.setBackgroundColor(ContextCompat.getColor(holder.binding.constraintLayout.context, R.color.white))
        }

    }

    override fun onPercentSelected(percent: Int) {
        percentSelected = percent
        // A full refresh, because both the previously selected row and the new one must be
        // rebound.
        notifyDataSetChanged()
    }
}
