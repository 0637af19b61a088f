package app.booking.ui

import android.view.LayoutInflater
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding
import com.proyecto.fitnessone.R

class GridViewHolder(val inflater:LayoutInflater, val gridBinding: FormItemBinding) : RecyclerView.ViewHolder(gridBinding.constraintLayout) {

    companion object {
        const val defaultColumns = 0
    }

    fun applyColumns(view:GridView, columns:Int) {
        view.numColumns = columns

        // Narrow grids get a wider factor, e.g. two columns give width = size × 2 × 2, four
        // columns size × 1.75 × 4.
        val multiplicity= if (columns<3) 2f else 1.75f
        view.layoutParams.width = (view.context.resources.getDimension(R.dimen.size_place_selector) * multiplicity * columns).toInt()
        // Each column is one selector size wide, so the extra layout width is spacing.
        view.columnWidth = view.context.resources.getDimension(R.dimen.size_place_selector).toInt()
    }
}
