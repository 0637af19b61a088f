/*
 * Builds the expandable detail panel of one schedule entry by adding child views, in order, to
 * holder.lyBookingDetailContent. bindSchedule first adds info rows (staff, place, duration,
 * level). It then adds a block holding the description label, a seat grid and an action button,
 * whose look and listener depend on schedule.bookingState. Last comes a favorites switch, and each
 * section is preceded by a separator. configureSeatGrid sizes the grid whenever seats are shown.
 * bindSchedule only adds views and never clears the container itself, and the click listeners
 * receive the dispatcher, the schedule and the adapter position read at bind time.
 */
package jm

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule
import app.ui.clicks.ExtendedClickDispatcher
import app.booking.view.BookingDetailBinding
import app.booking.listener.BookingListener
import bookinginfo.BookingInfoBinding
import app.booking.ui.FavoriteClickListener
import app.booking.ui.FavoriteToggleClickListener
import app.booking.ui.PlaceSelectorAdapter
import app.booking.ui.ReservationButtonBinder
import app.booking.ui.ScheduleActionClickListener
import app.booking.ui.ScheduleDetailClickListener
import app.center.ui.ClickDispatcher
import app.dialog.MixedOptionClickListener
import app.binding2.BookingDetailButtonBinding
import app.binding2.BookingFavoritesBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the inflater used for every added view, the day of the schedule as a "yyyy-MM-dd" string
 * (parsed only in states 3 and 13), and the row binding whose root becomes the item view.
 */
class ScheduleViewHolder(
    val inflater: LayoutInflater,
    val date: String,
    @JvmField val holder: BookingDetailBinding
) :
    RecyclerView.ViewHolder(holder.root) {

    /**
     * Sets one column per seat in a row, so the grid's row length matches the room layout. The
     * width is size_place_selector × factor × seatByRow, truncated to Int, with a factor of 2
     * below three seats per row and 1.75 otherwise. For example, with a 40px dimension, 2 seats
     * give 40×2×2=160px and 4 seats give 40×1.75×4=280px, while the column width stays one
     * dimension (40px).
     */
    fun configureSeatGrid(grid: GridView, seatByRow: Int) {
        grid.numColumns = seatByRow
        grid.layoutParams.width = ((grid.context.resources.getDimension(
            R.dimen.size_place_selector
        ) * (if (seatByRow < 3) 2f else 1.75f)) * seatByRow).toInt()
        grid.columnWidth =
            grid.context.resources.getDimension(R.dimen.size_place_selector).toInt()
    }

    /**
     * Fills the panel in a fixed order (info rows, then the action block, then favorites), so the
     * visual order follows the order of the addView calls. layoutParams is applied only to the
     * separators; the other views are added with the container's default params.
     */
    fun bindSchedule(
        schedule: Schedule,
        layoutParams: LinearLayout.LayoutParams,
        dispatcher: BookingListener
    ) {

        // For a streaming session the place row shows the localized streaming label instead of the
        // room name. Duration gets a literal "min" suffix (45 becomes "45min"), and a null
        // difficulty gives an empty level text rather than dropping the row.
        val bookingInfoList = listOf(
            BookingInfo2(if(!schedule.bookingInfo.isStreaming) schedule.room.room else holder.root.context.getString(R.string.txt_streaming_online),BookingInfoType.BOOKING_INFO_PLACE),
            BookingInfo2(schedule.duration.toString()+"min",BookingInfoType.BOOKING_INFO_DURATION),
            BookingInfo2(schedule.scaleDifficulty?.name?: "",BookingInfoType.BOOKING_INFO_LEVEL)
        ).toMutableList()
        // A missing staff, or missing first and last names, yields " " (a single space), which
        // trims to empty, so no technical row is added. If only the name "Ana" is present, the
        // result is "Ana ", which is kept.
        val technicalText = String.format("%s %s", schedule.staff?.name ?: "",schedule.staff?.lastName ?: "")
        if (technicalText.trim().isNotEmpty())
            // Inserted at index 0 so the staff row comes before place, duration and level.
            bookingInfoList.add(0,BookingInfo2(technicalText,BookingInfoType.BOOKING_INFO_TECHNICAL))
        // Every info row gets its own separator before it, so the container receives two views per
        // entry. Each separator is inflated without a parent and takes the passed layoutParams.
        bookingInfoList.forEach { bookingInfo ->
            holder.lyBookingDetailContent.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )

            val bookingInfoLayoutBinding = BookingInfoBinding.inflate(inflater).apply {
                if (bookingInfo != null) {
                    // The title and icon come from the row's BookingInfoType resources, and only
                    // the info text comes from the schedule.
                    tvTitle.text = root.context.getString(bookingInfo.type.resourceString)
                    tvInfo.text = bookingInfo.info
                    ivIcon.setImageResource(bookingInfo.type.resourceImage)
                }
            }
            holder.lyBookingDetailContent.addView(bookingInfoLayoutBinding.root)
        }

        // Built for every schedule, but attached only when the condition before the final addView
        // of this block holds; otherwise its configuration is simply discarded.
        val bookingDetailButtonLayoutBinding = BookingDetailButtonBinding.inflate(inflater)
        // The description label is clickable only when text exists. It reports action code 0
        // through ScheduleActionClickListener, while state 12 reuses the same listener type with
        // code 1.
        if (schedule.activity.description.isNullOrEmpty()) {
            bookingDetailButtonLayoutBinding.labelView.visibility = View.GONE
        } else {
            bookingDetailButtonLayoutBinding.labelView.setOnClickListener(
                ScheduleActionClickListener(
                    dispatcher,
                    schedule,
                    0
                )
            )
            bookingDetailButtonLayoutBinding.labelView.visibility = View.VISIBLE
        }
        // State 0 hides both the seat grid and the button. Any other state first makes the button
        // visible, so states missing from the when below (for example 9) show the button with its
        // inflated defaults and no listener.
        if (schedule.bookingState != 0) {
            (bookingDetailButtonLayoutBinding.secondaryView as Button).visibility = View.VISIBLE

            val secondaryView = (bookingDetailButtonLayoutBinding.secondaryView as Button)
            // Captured once here, so listeners report the position at bind time, not the holder's
            // position when clicked.
            val currentPosition = adapterPosition

            when (schedule.bookingState) {
                1 -> {
                    // State 1 with numbered seats offers a selectable grid. The adapter also gets
                    // a ReservationButtonBinder holding the button, and the button starts disabled
                    // with the "select place" text. If places is null, the grid's adapter is set
                    // to null.
                    if (schedule.bookingInfo.isNumberedSeat) {
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            schedule.places?.let {
                                PlaceSelectorAdapter(
                                    it,
                                    ReservationButtonBinder(
                                        button = secondaryView,
                                        schedule = schedule,
                                        listener = dispatcher,
                                        position = currentPosition
                                    )
                                )
                            }

                        secondaryView.text =
                            secondaryView.context.getString(R.string.txt_btn_select_reserve_place)
                        secondaryView.isEnabled = false

                        // A non-reservable session hides both the grid and the button, even though
                        // they were just configured.
                        if (!schedule.bookingInfo.isReservable) {
                            (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                            secondaryView.visibility = View.GONE
                        }
                    } else {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE

                        // State 1 without numbered seats shows only the state text in corporate
                        // color. The button is enabled exactly when the session is reservable, and
                        // a click sends option 2 through MixedOptionClickListener.
                        secondaryView.text = schedule.bookingStateText

                        secondaryView.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                secondaryView.context,
                                R.color.corporate_color
                            )
                        )
                        secondaryView.isEnabled = schedule.bookingInfo.isReservable

                        if (!schedule.bookingInfo.isReservable) {
                            secondaryView.visibility = View.GONE
                        }

                        secondaryView.setOnClickListener(
                            MixedOptionClickListener(
                                dispatcher,
                                schedule,
                                currentPosition,
                                2
                            )
                        )
                    }
                }
                // States 2 and 7 share this handling: the button is disabled, and numbered seats
                // are shown read-only through an adapter with no button binder. No tint is set, so
                // the button keeps its inflated background.
                2 -> {
                    secondaryView.text = schedule.bookingStateText
                    secondaryView.isEnabled = false

                    if (schedule.bookingInfo.isNumberedSeat) {
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            schedule.places?.let { PlaceSelectorAdapter(places = it) }
                    } else {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    }
                }
                7 -> {
                    secondaryView.text = schedule.bookingStateText
                    secondaryView.isEnabled = false

                    if (schedule.bookingInfo.isNumberedSeat) {
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            schedule.places?.let { PlaceSelectorAdapter(places = it) }
                    } else {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    }
                }
                // Unlike states 1, 2 and 7, the grid here depends only on places being non-null,
                // not on isNumberedSeat. The grid is disabled so seats are display-only, and a
                // null list hides the grid container.
                3 -> {
                    schedule.places?.let { places ->
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            PlaceSelectorAdapter(places)
                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).isEnabled = false
                    } ?: run {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    }
                    secondaryView.text = schedule.bookingStateText
                    // The cancel color marks the button as the way out of an existing booking. The
                    // button is never disabled in this branch, so it stays clickable and opens
                    // ScheduleDetailClickListener.
                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.background_booking_button_cancel
                        )
                    )
                    if (schedule.bookingInfo.isStreaming) {
                        // Both dates are parsed from "yyyy-MM-dd" text, so each becomes local
                        // midnight and the equality test compares calendar days. A date string
                        // that does not match the pattern makes parse throw a ParseException,
                        // which this method does not catch.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dateBooking = format.parse(date)
                        // Formatting now and parsing it back drops the time of day. Without this,
                        // the current instant would never equal the booking's midnight.
                        val dateNow = format.parse(format.format(Calendar.getInstance().time))
                        if (dateBooking?.time == dateNow?.time) {
                            // The broadcast-hour notice appears only for streaming sessions whose
                            // day is today, and it is filled with schedule.timeStart.
                            val descriptionView = bookingDetailButtonLayoutBinding.descriptionView as TextView
                            descriptionView.text =
                                bookingDetailButtonLayoutBinding.linearLayout.context.getString(
                                    R.string.txt_hour_broadcast,
                                    schedule.timeStart
                                )
                            descriptionView.visibility = View.VISIBLE
                        }
                    }
                    secondaryView.setOnClickListener(
                        ScheduleDetailClickListener(
                            dispatcher,
                            schedule,
                            currentPosition
                        )
                    )
                }
                // States 4, 5, 8 and 11 are informational only: the grid is hidden, and the button
                // is greyed, disabled and has no listener.
                4, 5, 8, 11 -> {
                    secondaryView.text = schedule.bookingStateText
                    secondaryView.isEnabled = false

                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.lightGrayButton
                        )
                    )
                    (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                }
                // State 6 shows the booked seats read-only, like state 3, but the button is grey,
                // disabled and has no listener.
                6 -> {
                    schedule.places?.let { places ->
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            PlaceSelectorAdapter(places)

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).isEnabled = false
                    } ?: run {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    }
                    secondaryView.text = schedule.bookingStateText

                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.lightGrayButton
                        )
                    )
                    secondaryView.isEnabled = false
                }
                // State 12 hides the grid. The button stays enabled in corporate color and sends
                // action code 1 through ScheduleActionClickListener.
                12 -> {
                    (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    secondaryView.text = schedule.bookingStateText

                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.corporate_color
                        )
                    )
                    secondaryView.setOnClickListener(
                        ScheduleActionClickListener(
                            dispatcher,
                            schedule,
                            1
                        )
                    )
                }
                // State 13 shows the same same-day streaming notice as state 3, but with a grey,
                // disabled button and no seat grid.
                13 -> {
                    (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    if (schedule.bookingInfo.isStreaming) {
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dateBooking = format.parse(date)
                        val dateNow = format.parse(format.format(Calendar.getInstance().time))
                        if (dateBooking?.time == dateNow?.time) {
                            val descriptionView = bookingDetailButtonLayoutBinding.descriptionView as TextView
                            descriptionView.text =
                                bookingDetailButtonLayoutBinding.linearLayout.context.getString(
                                    R.string.txt_hour_broadcast,
                                    schedule.timeStart
                                )
                            descriptionView.visibility = View.VISIBLE
                        }
                    }
                    secondaryView.text = schedule.bookingStateText
                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.lightGrayButton
                        )
                    )
                    secondaryView.isEnabled = false
                }

                // State 14 shows the seats read-only, and the corporate-colored button reports
                // code 12 through ClickDispatcher.
                14 -> {
                    schedule.places?.let { places ->
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            PlaceSelectorAdapter(places)

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).isEnabled = false
                    } ?: run {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    }
                    secondaryView.text = schedule.bookingStateText

                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.corporate_color
                        )
                    )
                    secondaryView.setOnClickListener(
                        ClickDispatcher(
                            dispatcher,
                            schedule,
                            12
                        )
                    )
                }

                // State 15 matches state 14 except for the cancel tint and the
                // ExtendedClickDispatcher listener, which also reports code 12.
                15 -> {
                    schedule.places?.let { places ->
                        configureSeatGrid(
                            (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic),
                            schedule.bookingInfo.seatByRow
                        )

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).adapter =
                            PlaceSelectorAdapter(places)

                        (bookingDetailButtonLayoutBinding.gridView as GridViewDynamic).isEnabled = false
                    } ?: run {
                        (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
                    }
                    secondaryView.text = schedule.bookingStateText
                    secondaryView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            secondaryView.context,
                            R.color.background_booking_button_cancel
                        )
                    )
                    secondaryView.setOnClickListener(
                        ExtendedClickDispatcher(
                            dispatcher,
                            schedule,
                            12
                        )
                    )
                }
                else -> {}
            }
        } else {
            (bookingDetailButtonLayoutBinding.rootView as ConstraintLayout).visibility = View.GONE
            (bookingDetailButtonLayoutBinding.secondaryView as Button).visibility = View.GONE
        }

        // The same condition as the two branches above: the block is attached only if the label or
        // the button has something to show. In state 0 with no description, neither the block nor
        // its separator is added.
        if (!schedule.activity.description.isNullOrEmpty() || schedule.bookingState != 0) {
            holder.lyBookingDetailContent.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            // The outer linearLayout is attached. The rootView and secondaryView hidden earlier
            // are inside it, so they are hidden individually rather than by dropping the whole
            // block.
            holder.lyBookingDetailContent.addView(bookingDetailButtonLayoutBinding.linearLayout)
        }

        // The favorites row is always added, with a separator, in both branches. Only the initial
        // checked state and the listener type differ, and both listeners get the row binding and
        // this holder.
        val bookingFavoritesLayoutBinding = BookingFavoritesBinding.inflate(inflater)
        if (schedule.favorite) {
            (bookingFavoritesLayoutBinding.actionButton as SwitchCompat).apply {
                // Checked is set before the listener is attached, so setting the initial state
                // does not trigger a favorite toggle.
                isChecked = true
                setOnClickListener(
                    FavoriteToggleClickListener(
                        dispatcher,
                        schedule,
                        bookingFavoritesLayoutBinding,
                        this@ScheduleViewHolder
                    )
                )
            }
            holder.lyBookingDetailContent.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            holder.lyBookingDetailContent.addView(bookingFavoritesLayoutBinding.constraintLayoutRoot)
        } else {
            (bookingFavoritesLayoutBinding.actionButton as SwitchCompat).apply {
                // Unchecked rows use FavoriteClickListener instead of FavoriteToggleClickListener,
                // so the action taken depends on the favorite flag at bind time.
                isChecked = false
                setOnClickListener(
                    FavoriteClickListener(
                        dispatcher,
                        schedule,
                        bookingFavoritesLayoutBinding,
                        this@ScheduleViewHolder
                    )
                )
            }
            holder.lyBookingDetailContent.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            holder.lyBookingDetailContent.addView(bookingFavoritesLayoutBinding.constraintLayoutRoot)
        }
    }
    companion object{
        /**
         * Equals the bookingState value for which the action block is hidden, although
         * bindSchedule compares against the literal 0.
         */
        const val NONE = 0
    }
}
