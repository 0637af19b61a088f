package app.listeners

import android.view.View
import app.adapters.BookingDetailViewHolder
import com.proyecto.fitnessone.R

/**
 * Click listener shared by list rows; [kind] picks the action on [target]: 17 is the tap on a
 * booking detail card (BookingDetailAdapter), which opens or closes the card's content (hidden by
 * item_booking_detail) and turns its arrow.
 */
class ClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            17 -> {
                val holder = target as BookingDetailViewHolder
                val content = holder.itemView.findViewById<View>(R.id.ly_booking_detail_content)!!
                val expanded = content.visibility == View.VISIBLE
                content.visibility = if (expanded) View.GONE else View.VISIBLE
                holder.itemView.findViewById<View>(R.id.iv_booking_detail_arrow)?.rotation = if (expanded) 0f else 180f
            }
        }
    }
}
