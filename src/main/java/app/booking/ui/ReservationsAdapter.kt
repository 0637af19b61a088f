/*
 * Shows reservations grouped by date. Each adapter row is a date string paired with its schedules,
 * and GridViewHolder turns that pair into a formatted date header plus one expandable booking card
 * per schedule. Every bind clears the card container and rebuilds it, so cards never carry over
 * between rows. A card is expanded when its schedule id is in activitySelectedIds, a list the
 * adapter shares with each holder and each card's toggle listener; animateExpand chooses between
 * an 800 ms fade and showing the content at once. The status icon, action button and place grid
 * depend on bookingState, and clicks report back to the ReservationListener with the row position.
 */
package app.booking.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.view.BookingDetailBinding
import app.binding2.BookingDetailButtonBinding
import app.binding2.BookingFavoritesBinding
import app.binding2.FormItemBinding
import app.center.ui.ClickDispatcher
import app.diary.ui.AnswerClickListener
import app.format.DateUtils
import app.format.UiUtils
import bookinginfo.BookingInfoBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.booking.BookingInfo2
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.booking.Schedule
import reservations.ReservationListener

/**
 * Rows are kept in display order: an adapter position indexes reservations directly, and the item
 * count is its size.
 */
class ReservationsAdapter(
    @JvmField val reservations: ArrayList<Pair<String, ArrayList<Schedule>>>,
    private val listener: ReservationListener?
) : RecyclerView.Adapter<GridViewHolder>() {

    /**
     * Overwritten on every bind, so it holds the holder bound most recently, which is not
     * necessarily a row still on screen.
     */
    @JvmField var currentHolder: GridViewHolder? = null
    /**
     * Passed to every bind. When true, selected cards fade in and turn their arrow over 800 ms
     * instead of appearing at once.
     */
    var animateExpand = false
    /** Set when the places of a listed schedule were replaced by a fresh places request. */
    @JvmField var placesUpdated = false
    /**
     * Ids of schedules whose cards are expanded. The same list object is handed to holders and
     * toggle listeners, so assigning a new list leaves already bound cards pointing at the old
     * one.
     */
    var activitySelectedIds = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // used to build layout params.
        val view = inflater.inflate(R.layout.item_date_my_reservation, parent, false)
        return GridViewHolder(
            inflater,
            FormItemBinding.bind(view)
        )
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        currentHolder = holder
        // The listener is forced non-null here, so an adapter created with a null listener throws
        // on its first bind.
        holder.onBind(reservations[position], activitySelectedIds, listener!!, animateExpand, position)
    }

    override fun getItemCount(): Int {
        return reservations.size
    }
}

class GridViewHolder(
    override val inflater: LayoutInflater,
    override val gridBinding: FormItemBinding
) : BaseViewHolder<Pair<String, ArrayList<Schedule>>, FormItemBinding>(inflater, gridBinding) {

    /**
     * Rebuilds the header and every card for one date. The header text is the pair's first value
     * formatted as a long date.
     */
    @SuppressLint("InflateParams")
    override fun onBind(
        gridItem: Pair<String, ArrayList<Schedule>>,
        activitySelectedIds: ArrayList<Int>,
        listener: ReservationListener,
        animate: Boolean,
        position: Int
    ) {

        val textHeader: TextView = gridBinding.primaryView as TextView
        val context = gridBinding.root.context
        // formatLongDate is an extension declared inside DateUtils, so with is needed to bring it
        // into scope.
        with(DateUtils) { gridItem.first.formatLongDate(context) }.also { textHeader.text = it }

        val container: LinearLayout = gridBinding.secondaryView as LinearLayout
        // A recycled holder still contains the previous date's cards. Clearing first keeps them
        // from piling up.
        container.removeAllViews()

        // Height in pixels of each separator row, truncated from the float dimension.
        val dimension = itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator).toInt()
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dimension)

        gridItem.second.forEach {

            val bookingDetailBinding = BookingDetailBinding.inflate(
                LayoutInflater.from(container.context),
                container
            )

            // INVISIBLE, unlike GONE, keeps the icon's space in the layout whether or not it
            // shows.
            if (it.bookingInfo.isStreaming) {
                bookingDetailBinding.ivBookingDetailStreaming.visibility = View.VISIBLE
            } else {
                bookingDetailBinding.ivBookingDetailStreaming.visibility = View.INVISIBLE
            }

            if (it.bookingInfo.isPayment) {
                bookingDetailBinding.ivBookingDetailPremium.visibility = View.VISIBLE
            } else {
                bookingDetailBinding.ivBookingDetailPremium.visibility = View.INVISIBLE
            }

            // Only cards whose id is selected are expanded during bind; all other cards keep the
            // layout's own content visibility.
            if (activitySelectedIds.contains(it.id)) {
                if (animate) {
                    val content = bookingDetailBinding.lyBookingDetailContent
                    AnimationUtils.loadAnimation(content.context, R.anim.anim_fade_in).also { hyperspaceJumpAnimation ->
                        hyperspaceJumpAnimation.duration = 800
                        content.startAnimation(hyperspaceJumpAnimation)
                        content.visibility = View.VISIBLE
                    }

                    val arrow = bookingDetailBinding.ivBookingDetailArrow
                    AnimationUtils.loadAnimation(arrow.context, R.anim.anim_rotate_right).also { hyperspaceJumpAnimation ->
                        hyperspaceJumpAnimation.duration = 800
                        arrow.startAnimation(hyperspaceJumpAnimation)
                    }
                } else {
                    val arrow = bookingDetailBinding.ivBookingDetailArrow
                    AnimationUtils.loadAnimation(arrow.context, R.anim.anim_rotate_right).also { hyperspaceJumpAnimation ->
                        hyperspaceJumpAnimation.duration = 0
                        arrow.startAnimation(hyperspaceJumpAnimation)
                    }
                    bookingDetailBinding.lyBookingDetailContent.visibility = View.VISIBLE
                }
            }

            // The toggle listener receives the shared selection list, this holder and the row
            // position, so a tap can change which ids are expanded.
            bookingDetailBinding.root.setOnClickListener(
                BookingDetailToggleListener(bookingDetailBinding,
                    activitySelectedIds,
                    it,
                    this,
                    listener,
                    position
                )
            )

            bookingDetailBinding.tvBookingDetailName.text = it.activity.name
            bookingDetailBinding.tvBookingDetailHour.text = it.timeStart
            bookingDetailBinding.lyBookingDetailColor.setBackgroundColor(
                UiUtils.parseColorSafely(it.activity.colorScheduler)
            )

            val tvBookingDetailAction = bookingDetailBinding.tvBookingDetailAction
            val ivBookingDetailStatus = bookingDetailBinding.ivBookingDetailStatus

            // Info rows in display order are room, duration and level. Duration gets a "min"
            // suffix, so 45 becomes "45min". Level is always listed: a missing difficulty gives
            // empty text instead of dropping the row.
            val listItem = arrayListOf(
                BookingInfo2(
                    it.room.room,
                    BookingInfoType.BOOKING_INFO_PLACE
                ),
                BookingInfo2(
                    it.duration.toString() + "min",
                    BookingInfoType.BOOKING_INFO_DURATION
                ),
                it.scaleDifficulty?.name?.let { scaleDifficulty ->
                    BookingInfo2(
                        scaleDifficulty,
                        BookingInfoType.BOOKING_INFO_LEVEL
                    )
                } ?: BookingInfo2("", BookingInfoType.BOOKING_INFO_LEVEL)
            )

            // Missing name parts become empty strings. With no staff the result is a single space,
            // which trims to empty, so the staff row is skipped. A name without a last name keeps
            // a trailing space and still passes.
            val bookingStaffName =
                String.format("%s %s", it.staff?.name ?: "", it.staff?.lastName ?: "")
            if (bookingStaffName.trim().isNotEmpty()) {
                // Index 0 places staff ahead of room, duration and level.
                listItem.add(
                    0,
                    BookingInfo2(
                        bookingStaffName,
                        BookingInfoType.BOOKING_INFO_TECHNICAL
                    )
                )
            }

            // Each info row is preceded by a separator, so the expanded content starts with a
            // separator.
            listItem.forEach { info2 ->

                val view = inflater.inflate(R.layout.item_separator, null, false)
                bookingDetailBinding.lyBookingDetailContent.addView(view, layoutParams)

                bookingDetailBinding.lyBookingDetailContent.addView(
                    BookingInfoBinding.inflate(inflater).run {
                        // Both the title string and the icon come from the BookingInfoType, so
                        // each type shows a fixed label and image.
                        this.tvTitle.text = this.root.context.getString(info2.type.resourceString)
                        this.tvInfo.text = info2.info
                        this.ivIcon.setImageResource(info2.type.resourceImage)
                        this.root
                    }
                )
            }

            // This repeats the zero-duration arrow rotation for selected rows after the content is
            // filled. Animated rows keep the 800 ms rotation started above.
            if (activitySelectedIds.contains(it.id) && !animate) {
                val arrow = bookingDetailBinding.ivBookingDetailArrow
                AnimationUtils.loadAnimation(arrow.context, R.anim.anim_rotate_right).also { hyperspaceJumpAnimation ->
                    hyperspaceJumpAnimation.duration = 0
                    arrow.startAnimation(hyperspaceJumpAnimation)
                }
                bookingDetailBinding.lyBookingDetailContent.visibility = View.VISIBLE
            }

            // A fresh button block is inflated for each card and appended after the info rows.
            // Several states below hide its rootView.
            val bindingButton = BookingDetailButtonBinding.inflate(inflater)
            val btnBookingDetailAction = bindingButton.secondaryView as Button
            val btnBookingDetailDescription = bindingButton.labelView

            // The description button is shown only for a non-empty description. Its click passes
            // the whole schedule to onShowDescription.
            if (!it.activity.description.isNullOrEmpty()) {
                btnBookingDetailDescription.setOnClickListener { _ ->
                    listener.onShowDescription(
                        it
                    )
                }
                btnBookingDetailDescription.visibility = View.VISIBLE
            } else {
                btnBookingDetailDescription.visibility = View.GONE
            }

            // State 0 hides the action button. Other states show it and style it case by case; a
            // state not listed keeps the button visible with the layout's defaults.
            if (it.bookingState != 0) {
                btnBookingDetailAction.visibility = View.VISIBLE
                when (it.bookingState) {
                    // Reserved: a green check and reserved label, a read-only place grid when
                    // places are known, and a button that reports through ScheduleClickListener
                    // with the row position.
                    3 -> {
                        ivBookingDetailStatus.setImageResource(R.drawable.ic_check_circle)
                        DrawableCompat.setTint(
                            ivBookingDetailStatus.drawable,
                            ContextCompat.getColor(ivBookingDetailStatus.context, R.color.status_green)
                        )
                        tvBookingDetailAction.text = tvBookingDetailAction.context.getString(R.string.txt_reserved)

                        val places = it.places
                        if (places != null) {
                            val grid = bindingButton.gridView as GridViewDynamic
                            applyColumns(grid, it.bookingInfo.seatByRow)
                            // Built without a listener, so the place adapter's selectable is
                            // false. The grid is also disabled, leaving the places for display.
                            grid.adapter = PlaceSelectorAdapter(places)
                            grid.isEnabled = false
                        } else {
                            // Without places, rootView is hidden instead of showing an empty grid.
                            bindingButton.rootView.visibility = View.GONE
                        }

                        btnBookingDetailAction.text = it.bookingStateText
                        btnBookingDetailAction.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    btnBookingDetailAction.context,
                                    R.color.background_booking_button_cancel
                                )
                            )
                        btnBookingDetailAction.setOnClickListener(
                            ScheduleClickListener(
                                listener,
                                it,
                                position
                            )
                        )
                    }
                    // Canceled: only the red cross and the canceled label are set. The button
                    // stays visible with no text, tint or click assigned here.
                    4 -> {
                        ivBookingDetailStatus.setImageResource(R.drawable.ic_status_cross)
                        DrawableCompat.setTint(
                            ivBookingDetailStatus.drawable,
                            ContextCompat.getColor(ivBookingDetailStatus.context, R.color.status_red)
                        )
                        tvBookingDetailAction.text = tvBookingDetailAction.context.getString(R.string.txt_canceled)
                    }
                    // The button shows bookingStateText but is disabled and gray, and rootView is
                    // hidden.
                    8 -> {
                        btnBookingDetailAction.text = it.bookingStateText
                        btnBookingDetailAction.isEnabled = false
                        btnBookingDetailAction.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    btnBookingDetailAction.context,
                                    R.color.lightGrayButton
                                )
                            )
                        bindingButton.rootView.visibility = View.GONE
                    }
                    // The button and label both show bookingStateText. The button uses the
                    // corporate tint, and its click goes through ClickDispatcher with this
                    // schedule and the value 11 instead of through ScheduleClickListener.
                    12 -> {
                        btnBookingDetailAction.text = it.bookingStateText
                        tvBookingDetailAction.text = it.bookingStateText
                        bindingButton.rootView.visibility = View.GONE
                        btnBookingDetailAction.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    btnBookingDetailAction.context,
                                    R.color.corporate_color
                                )
                            )
                        btnBookingDetailAction.setOnClickListener(ClickDispatcher(listener, it, 11))
                    }
                    13 -> {
                        tvBookingDetailAction.text = it.bookingStateText
                        bindingButton.rootView.visibility = View.GONE

                        // For streamed classes, the description view states the broadcast hour
                        // taken from timeStart.
                        if (it.bookingInfo.isStreaming) {
                            val descriptionView = bindingButton.descriptionView as TextView
                            descriptionView.text = bindingButton.linearLayout.context.getString(
                                R.string.txt_hour_broadcast,
                                it.timeStart
                            )
                            descriptionView.visibility = View.VISIBLE
                        }

                        // The label here is a fixed waiting text, not bookingStateText, and the
                        // button is disabled.
                        btnBookingDetailAction.text = btnBookingDetailAction.context.getString(R.string.txt_wait_to_access)
                        btnBookingDetailAction.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(btnBookingDetailAction.context, R.color.lightGrayButton)
                            )
                        btnBookingDetailAction.isEnabled = false
                    }
                    // Shows places the same way as state 3, but the button is gray, disabled and
                    // has no click listener.
                    6 -> {
                        val places = it.places
                        if (places != null) {
                            val grid = bindingButton.gridView as GridViewDynamic
                            applyColumns(grid, it.bookingInfo.seatByRow)
                            grid.adapter = PlaceSelectorAdapter(places)
                            grid.isEnabled = false
                        } else {
                            bindingButton.rootView.visibility = View.GONE
                        }

                        btnBookingDetailAction.text = it.bookingStateText
                        tvBookingDetailAction.text = it.bookingStateText
                        btnBookingDetailAction.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(btnBookingDetailAction.context, R.color.lightGrayButton)
                            )
                        btnBookingDetailAction.isEnabled = false
                    }
                }
            } else {
                btnBookingDetailAction.visibility = View.GONE
            }

            // After the info rows, each card ends with a separator, the button block, another
            // separator and the favorites block.
            bookingDetailBinding.lyBookingDetailContent.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            bookingDetailBinding.lyBookingDetailContent.addView(bindingButton.linearLayout)

            val btnBookingFavoritesAction = BookingFavoritesBinding.inflate(inflater)

            val switchBookingDetailFavorites = btnBookingFavoritesAction.actionButton as SwitchCompat
            // The switch is set only when favorite is true. Each card inflates its own favorites
            // binding, so no checked state carries over from another schedule.
            if (it.favorite) {
                switchBookingDetailFavorites.isChecked = it.favorite
                bookingDetailBinding.ivBookingDetailFavorite.visibility = View.VISIBLE
            }
            // The listener gets the switch itself and the row position along with the schedule.
            switchBookingDetailFavorites.setOnClickListener(
                AnswerClickListener(
                    listener,
                    it,
                    switchBookingDetailFavorites,
                    position
                )
            )

            bookingDetailBinding.lyBookingDetailContent.addView(
                inflater.inflate(R.layout.item_separator, null, false),
                layoutParams
            )
            bookingDetailBinding.lyBookingDetailContent.addView(btnBookingFavoritesAction.constraintLayoutRoot)

            // The card is added to the container only after all of its content has been built.
            container.addView(bookingDetailBinding.root)
        }
    }
}
