/*
 * Shows one expandable card per entry in fitQuestData.values, each with that entry's date and a
 * table built from the shared fitQuestData.tableData. onCreateViewHolder inflates a
 * TableTestInfoBinding into a FitQuestViewHolder, and onBindViewHolder casts the holder back. Each
 * bind rebuilds the card's table rows and sets a click listener on the item that shows or hides
 * the table.
 */
package healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.binding2.TableTestInfoBinding
import app.binding2.ProductRowBinding
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData

internal class FitQuestAdapter(private val fitQuestData: FitQuestData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count follows values, not tableData, so every card repeats the same tableData rows.
     */
    override fun getItemCount(): Int = fitQuestData.values.size

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val binding = TableTestInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return FitQuestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a FitQuestViewHolder for every view
        // type.
        val fitQuestViewHolder = holder as FitQuestViewHolder
        val data = fitQuestData.values[position]
        val tableData = fitQuestData.tableData
        val binding = fitQuestViewHolder.itemBinding
        binding.run {
            (tvDiaryItemInfoScorePercentageScore as TextView).text = data.date

            val inflater: LayoutInflater = LayoutInflater.from(fitQuestViewHolder.itemView.context)
            val arrowView = binding.tvDiaryItemInfoScorePorcentageSubscore as ImageView
            val contentView = binding.pbDiaryItemInfoScorePercentage as ViewGroup

            // Earlier rows are removed before appending, so a recycled holder shows only the
            // current rows.
            contentView.removeAllViews()
            for (index in tableData.values.indices) {
                val viewFit = ProductRowBinding.inflate(inflater)

                (viewFit.textView as TextView).text = tableData.values[index].first
                (viewFit.cardView as TextView).text = tableData.values[index].second

                // Only the first row hides its icon: with rows A, B and C, only B and C show it.
                if (index == 0) {
                    (viewFit.iconView as View).visibility = View.GONE
                }

                contentView.addView(viewFit.root)
            }

            // Expands or collapses the table and turns the arrow accordingly
            fitQuestViewHolder.itemView.setOnClickListener {
                // Visibility is read at click time, so one listener both collapses the table
                // (arrow back to 0 degrees) and expands it (arrow at 180 degrees).
                val expanded = contentView.visibility == View.VISIBLE
                contentView.visibility = if (expanded) View.GONE else View.VISIBLE
                arrowView.rotation = if (expanded) 0f else 180f
            }
        }
    }
}
