/*
 * Shows booking entries in a RecyclerView, rendering every entry against one shared BookingAction.
 * onCreateViewHolder inflates the fixed item layout into a BookingDetailViewHolder.
 * onBindViewHolder fills the staff name, the hour and the colour bar, then rebuilds the content
 * section from the entry's info list: a separator and a data row for each info item, then a
 * closing separator and the action button. The action type picks the status icon, the labels and
 * the button colour. The button gets a DispatchingClickListener built from the callback and the
 * entry, and the whole item gets a ClickListener built from the holder. The dynamic rows are
 * inflated with the holder's cached inflater, and the content layout's tag remembers how many of
 * its children are static.
 */
package app.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.BookingDataCallback
import app.center.ui.DispatchingClickListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import androidx.core.content.ContextCompat
import app.format.UiUtils
import androidx.core.graphics.drawable.DrawableCompat
import app.listeners.ClickListener

/**
 * listBookingData is indexed by adapter position, bookingAction applies to every row alike, and
 * listener is handed to each row's action button.
 */
class BookingDetailAdapter(
    val listBookingData: ArrayList<BookingData>,
    val bookingAction: BookingAction,
    val listener: BookingDataCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * viewType is ignored, so every row is a BookingDetailViewHolder. attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookingDetailViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_booking_detail,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates no other holder type. The with block
        // also brings the holder's inflater into scope.
        with(holder as BookingDetailViewHolder) {
            val data = listBookingData[position]
            val type = bookingAction.type
            val colorAction = bookingAction.color
            itemView.findViewById<TextView>(R.id.tv_booking_detail_name)!!.text = data.staff
            itemView.findViewById<TextView>(R.id.tv_booking_detail_hour)!!.text = data.hour
            // An entry's own non-empty colorStatus wins over the action colour. A null or empty
            // one falls back to bookingAction.color.
            itemView.findViewById<View>(R.id.ly_booking_detail_color)!!.setBackgroundColor(
                UiUtils.parseColorSafely(if (data.colorStatus.isNullOrEmpty()) colorAction else data.colorStatus)
            )
            // Only CANCEL_APPOINTMENT sets the status icon, a check tinted status green. Every
            // other type only changes the action label.
            when (type) {
                BookingActionType.CANCEL_APPOINTMENT -> {
                    itemView.findViewById<ImageView>(R.id.iv_booking_detail_status)!!.apply {
                        setImageResource(R.drawable.ic_check_circle)
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.status_green
                            )
                        )
                    }
                    itemView.findViewById<TextView>(R.id.tv_booking_detail_action)!!.apply {
                        text = holder.itemView.context.getString(R.string.txt_reserved)
                    }
                }

                else -> itemView.findViewById<TextView>(R.id.tv_booking_detail_action)!!.apply {
                    text = holder.itemView.context.getString(R.string.txt_book_appointment)
                }
            }
            // Separators, info rows and the button are added on every bind; those from an
            // earlier bind are removed first, keeping the children the layout itself declares.
            val lyContent = itemView.findViewById<LinearLayout>(R.id.ly_booking_detail_content)!!
            // The tag records the static child count on the first bind and is read back on later
            // binds. Example: the layout declares 3 children and an entry has 2 info items. That
            // bind adds 2 separators, 2 data rows, 1 separator and 1 button, for 9 children in
            // all, and the next bind removes the 6 children from index 3. Anything else storing a
            // value in this layout's tag would break the count.
            val baseCount = (lyContent.tag as? Int) ?: lyContent.childCount.also { lyContent.tag = it }
            if (lyContent.childCount > baseCount) lyContent.removeViews(baseCount, lyContent.childCount - baseCount)
            // Every separator in this bind shares these params: full width, with the height taken
            // from the separator dimension and truncated to whole pixels.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator)
                    .toInt()
            )
            // Each info item adds a separator followed by its row, so an empty info list leaves
            // only the closing separator and the button.
            data.info.forEach { info ->
                lyContent.addView(
                    inflater.inflate(
                        R.layout.item_separator,
                        null,
                        false
                    ), params
                )
                // The row is inflated without a parent, so its root's XML layout params are
                // dropped and addView supplies the container's defaults.
                val item = inflater.inflate(R.layout.item_booking_detail_data, null, false)
                item.findViewById<TextView>(R.id.tv_booking_detail_data_title)!!.text =
                    item.context.getString(info.type.resourceString)
                item.findViewById<TextView>(R.id.tv_booking_detail_data_info)!!.text = info.info
                item.findViewById<ImageView>(R.id.iv_booking_detail_data_icon)!!
                    .setImageResource(info.type.resourceImage)
                lyContent.addView(item)
            }
            val item = inflater.inflate(R.layout.item_booking_detail_button, null, false)
            item.findViewById<View>(R.id.ly_booking_detail_place_selector)!!.visibility =
                View.GONE
            item.findViewById<Button>(R.id.btn_booking_detail_action)!!.apply {
                // Only BOOK_APPOINTMENT gets the book label and the corporate colour. Any other
                // type gets the cancel label and the cancel colour.
                text = if (type == BookingActionType.BOOK_APPOINTMENT) {
                    holder.itemView.context.getString(R.string.txt_book_appointment)
                } else {
                    holder.itemView.context.getString(R.string.txt_cancel_appointment)
                }
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (type == BookingActionType.BOOK_APPOINTMENT) R.color.corporate_color else R.color.background_booking_button_cancel
                    )
                )
                visibility = View.VISIBLE
                // A new listener is set on each bind and replaces the previous one, so a recycled
                // view's button is built from the entry bound now.
                setOnClickListener(
                    DispatchingClickListener(
                        listener,
                        data,
                        12
                    )
                )
            }
            // This separator goes before the button, matching the separator-then-row order used
            // for the info rows.
            lyContent.addView(
                inflater.inflate(
                    R.layout.item_separator,
                    null,
                    false
                ), params
            )
            lyContent.addView(item)
            // Only CANCEL_APPOINTMENT forces the content visible. Other types leave its visibility
            // as the layout or an earlier bind set it.
            if (type == BookingActionType.CANCEL_APPOINTMENT) lyContent.visibility = View.VISIBLE
            itemView.setOnClickListener(ClickListener(holder, 17))
        }
    }

    override fun getItemCount(): Int = listBookingData.size
}
