package app.booking.ui

import android.view.LayoutInflater
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.fitnessone.R
import reservations.ReservationListener

/**
 * The row holder the reservations list builds on (GridViewHolder): it keeps the inflater and the
 * row's binding, binds one item through onBind and sizes the seat grids.
 */
abstract class BaseViewHolder<T, B : ViewBinding>(open val inflater: LayoutInflater, open val gridBinding: B) : RecyclerView.ViewHolder(gridBinding.root) {

    companion object {
        const val defaultColumns = 0
    }

    abstract fun onBind(
        gridItem: T,
        activitySelectedIds: ArrayList<Int>,
        listener: ReservationListener,
        animate: Boolean,
        position: Int
    )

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
