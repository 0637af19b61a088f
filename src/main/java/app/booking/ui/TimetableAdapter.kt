/*
 * Drives a RecyclerView timetable for one day. Position 0 is a header holding a no-data message, a
 * favorites switch, a search field and a week selector; every later position is a Schedule row.
 * Header state lives in headers[0] and is handed to the switch, search and week-selector
 * listeners. Row expansion is tracked by the schedule ids in selectedIds, which each row's click
 * listener also receives. updateSchedule patches a Schedule in place and rebinds one row, and
 * onBindViewHolder then redraws its status text, status icon, expanded detail and flag icons.
 */
package app.booking.ui

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.binding.CalendarItemBinding
import app.ui.binding.ScreenContainerBinding
import com.zalnerix.calendaritem.CalendarWeekSelector
import jm.ScheduleViewHolder
import app.booking.listener.BookingListener
import app.booking.view.BookingDetailBinding
import app.format.TimeUtils
import app.format.UiUtils
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.booking.Permission
import com.zalnerix.common.entities.api.booking.Schedule
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.WeakHashMap

/**
 * date is a yyyy-MM-dd string: it seeds the header's currentDate, which the week selector parses,
 * and it is handed to every schedule row holder.
 */
class TimetableAdapter(
        listReservations: ArrayList<Any>, private val listener: BookingListener, private val settings: RegionalConfigurationDataSettings, selectedId: Int?,
        private val date: String, private val permission: Permission?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry except the one at position 0 must be a Schedule, since binding and
     * updateSchedule cast them; the entry at 0 only stands for the header row and counts toward
     * itemCount.
     */
    @JvmField var items: ArrayList<Any> = listReservations
    /**
     * Ids of expanded rows; a non-null selectedId starts with that row expanded. This same list
     * instance is passed to each row's click listener.
     */
    var selectedIds: ArrayList<Int> = if (selectedId != null) arrayListOf(selectedId) else arrayListOf()
    /**
     * This adapter reads only headers[0], which starts with currentDate set to the adapter's date
     * and keeps the favorites flag, search text and no-data message across header rebinds.
     */
    var headers: ArrayList<HeaderAuxData> = arrayListOf(HeaderAuxData(currentDate = date))
    /**
     * When true, an expanded row plays an 800 ms fade and arrow rotation on bind; updateSchedule
     * resets it to false so in-place refreshes snap without animating.
     */
    @JvmField var animateOnBind: Boolean = false
    /**
     * Holds the most recently bound schedule row holder, overwritten on every schedule bind.
     */
    var currentHolder: ScheduleViewHolder? = null
    /**
     * Remembers the watcher attached to each search field so a rebind can detach it; weak keys let
     * an entry go once its field is no longer referenced elsewhere.
     */
    private val searchWatchers = WeakHashMap<EditText, TextWatcher>()

    /**
     * Type 0 is the header, used only at position 0; every other position is type 1, a schedule
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the booking fields of a fresh Schedule into the instance already in items, so the
     * list keeps its object, then rebinds just that row. A position outside 0 until itemCount,
     * such as RecyclerView.NO_POSITION (-1), rebinds the whole list instead.
     */
    fun updateSchedule(schedule: Schedule, adapterPosition: Int) {
        if (adapterPosition in 0 until itemCount) {
            animateOnBind = false

            (items[adapterPosition] as Schedule).apply {
                bookingState = schedule.bookingState
                bookingStateText = schedule.bookingStateText
                bookingInfo = schedule.bookingInfo
                // Seat states are merged only for state 1 and only when both place lists exist;
                // places are paired by index, with the old list's length driving the loop.
                if (bookingState == 1) {
                    schedule.places?.let { newPlaces ->
                        places?.let { oldPlaces ->
                            for (i in oldPlaces.indices) {
                                oldPlaces[i].state = newPlaces[i].state
                            }
                        }
                    }
                }
            }
            notifyItemChanged(adapterPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * The header type gets a RegionViewHolder over the header layout; any other type gets a
     * ScheduleViewHolder that also receives the day's date.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == 0) {
            RegionViewHolder(
                    listener, settings, CalendarItemBinding.bind(
                    layoutInflater.inflate(
                            R.layout.layout_header_timetable, parent, false
                    )
            )
            )
        } else {
            ScheduleViewHolder(layoutInflater, date, BookingDetailBinding.inflate(layoutInflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val header = headers[0]
            // The header entry is not a Schedule, so a list holding only it counts as empty. The
            // message then depends on the favorites filter: favorites on gives the no-favorites
            // text, off gives the no-sessions-that-day text.
            val isEmpty = items.filterIsInstance<Schedule>().isEmpty()
            header.textNotData = when {
                isEmpty && header.isCheckedFavorite -> holder.itemView.context.getString(R.string.txt_not_shedules_favorites)
                isEmpty -> holder.itemView.context.getString(R.string.txt_not_shedules_on_day)
                else -> null
            }

            val regionViewHolder = holder as RegionViewHolder

            if (headers[0].textNotData != null) {
                regionViewHolder.binding.dayInfoView.text = headers[0].textNotData
                regionViewHolder.binding.dayInfoView.visibility = View.VISIBLE
            } else {
                regionViewHolder.binding.dayInfoView.visibility = View.GONE
            }
            val favoritesSwitch = regionViewHolder.binding.hasSessionStatusImageView as SwitchCompat
            favoritesSwitch.isChecked = headers[0].isCheckedFavorite
            // Listeners are set again on each bind; the previous text watcher is removed before
            // the new one is added.
            favoritesSwitch.setOnCheckedChangeListener(
                    AuxDataCheckedListener(
                            headers,
                            regionViewHolder
                    )
            )
            val searchText = (regionViewHolder.binding.dayDividerRightView as ScreenContainerBinding).contentView as EditText
            searchWatchers.remove(searchText)?.let { searchText.removeTextChangedListener(it) }
            val searchWatcher = SearchTextWatcher(
                    holder = regionViewHolder, items = headers
            )
            searchText.addTextChangedListener(searchWatcher)
            searchWatchers[searchText] = searchWatcher
            // The new watcher is attached before this call, so restoring the stored search text
            // also passes through it.
            searchText.setText(headers[0].text)

            // Poner fecha adecuada en el selector de semanas
            val calendarWeekSelector = regionViewHolder.binding.dayDividerLeftView as CalendarWeekSelector
            regionViewHolder.binding.rootView.context?.let {
                // A firstWeekDay of 7 makes the week selector start on Monday; any other value
                // starts it on Sunday.
                val firstDay = if (regionViewHolder.regionalConfiguration.firstWeekDay == 7) {
                    Calendar.MONDAY
                } else {
                    Calendar.SUNDAY
                }
                val arrayLettersDays = ArrayList<String>()
                arrayLettersDays.addAll(with(TimeUtils) { it.weekdayLetters() })
                val arrayMonths = ArrayList<String>()
                arrayMonths.addAll(TimeUtils.monthNames(it))
                // The listener and the letter and month arrays are set before setSelectedDate,
                // which receives the start-of-week day chosen above.
                calendarWeekSelector.setCalendarWeekSelectorListener(SearchCallback(regionViewHolder, headers))
                calendarWeekSelector.setArrayLetterDays(arrayLettersDays)
                calendarWeekSelector.setArrayMonthsName(arrayMonths)
                val currentDate = headers[0].currentDate
                // A null parse result skips setSelectedDate and leaves the selector's date as it
                // was.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(currentDate)
                        ?.let { currentDateDate ->
                            calendarWeekSelector.setSelectedDate(currentDateDate, firstDay)
                        }
            }
        } else {
            val scheduleViewHolder = holder as ScheduleViewHolder
            currentHolder = scheduleViewHolder
            val schedule = items[position] as Schedule
            // Parámetros de la línea que servirá de separador de sesiones
            val viewParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (scheduleViewHolder.itemView.context.resources.getDimension(R.dimen.distance_item_booking_separator)).toInt()
            )
            val binding = scheduleViewHolder.holder
            // A recycled holder may still contain another schedule's detail views, so the
            // container is emptied before anything is bound.
            binding.lyBookingDetailContent.removeAllViews()
            // The listener gets the shared selectedIds list and this row's position along with the
            // schedule.
            binding.root.setOnClickListener(
                    BookingSeatToggleListener(scheduleViewHolder, selectedIds, schedule, viewParams, listener, position)
            )
            binding.tvBookingDetailName.text = schedule.activity.name
            binding.tvBookingDetailHour.text = schedule.timeStart
            binding.lyBookingDetailColor.setBackgroundColor(
                    UiUtils.parseColorSafely(schedule.activity.colorScheduler.trim())
            )
            val builtString: String
            val tvBookingDetailAction = binding.tvBookingDetailAction
            val ivBookingDetailStatus = binding.ivBookingDetailStatus
            // Clearing the icon first means states that set none, such as 0, 1, 5, 12 and 13, show
            // no icon instead of one left by a previous schedule in this recycled row.
            ivBookingDetailStatus.setImageDrawable(null)
            when (schedule.bookingState) {
                // States 0, 6 and 8 (and 12 below) show the schedule's own bookingStateText
                // unchanged.
                0, 6, 8 -> {
                    builtString = schedule.bookingStateText
                    tvBookingDetailAction.text = builtString
                }
                1 -> { // reservas abiertas
                    // Free places are shown only when a permission exists and does not hide
                    // capacity. For example, capacityAssistant 20 and bookedPlaces 17 put 3 into
                    // the remaining-places text. Otherwise the text is blanked so the row does not
                    // keep an earlier value.
                    if (permission != null && !permission.isHideCapacityAndAvailability) {
                        val freeSlots = schedule.capacityAssistant - schedule.bookingInfo.bookedPlaces
                        builtString = tvBookingDetailAction.context.getString(R.string.txt_remaining_places, freeSlots)
                        tvBookingDetailAction.text = builtString
                    } else {
                        tvBookingDetailAction.text = ""
                    }
                }
                2, 7 -> {         //  completa
                    ivBookingDetailStatus.setImageResource(R.drawable.ic_status_cross)
                    ivBookingDetailStatus.imageTintList = null // Limpiamos el tint para que se respete el color del XML.
                    builtString = tvBookingDetailAction.context.getString(R.string.txt_places_completed)
                    tvBookingDetailAction.text = builtString
                }
                3 -> {         //  reservada
                    ivBookingDetailStatus.setImageResource(R.drawable.ic_check_circle)
                    // The check icon is tinted green here, while states 2 and 7 clear the tint and
                    // states 4 and 11 tint the cross red.
                    DrawableCompat.setTint(
                            ivBookingDetailStatus.drawable, ContextCompat.getColor(
                            ivBookingDetailStatus.context, R.color.status_green
                    )
                    )
                    builtString = tvBookingDetailAction.context.getString(R.string.txt_reserved)
                    tvBookingDetailAction.text = builtString
                }
                4 -> {           //  cancelada
                    ivBookingDetailStatus.setImageResource(R.drawable.ic_status_cross)
                    DrawableCompat.setTint(
                            ivBookingDetailStatus.drawable, ContextCompat.getColor(
                            ivBookingDetailStatus.context, R.color.status_red
                    )
                    )
                    builtString = tvBookingDetailAction.context.getString(R.string.txt_canceled)
                    tvBookingDetailAction.text = builtString
                }
                5 -> {
                    builtString = tvBookingDetailAction.context.getString(R.string.txt_can_book_soon_label)
                    tvBookingDetailAction.text = builtString
                }
                // State 11 pairs the schedule's own text with the same red cross used for
                // cancellations.
                11 -> {
                    val message = schedule.bookingStateText
                    tvBookingDetailAction.text = message
                    ivBookingDetailStatus.setImageResource(R.drawable.ic_status_cross)
                    DrawableCompat.setTint(
                            ivBookingDetailStatus.drawable, ContextCompat.getColor(
                            ivBookingDetailStatus.context, R.color.status_red
                    )
                    )
                }
                12 -> {
                    builtString = schedule.bookingStateText
                    tvBookingDetailAction.text = builtString
                }
                13 -> {    //  todavía no se puede acceder
                    tvBookingDetailAction.text = tvBookingDetailAction.context.getString(R.string.txt_wait_to_access)
                }
                14 -> {     //  reserva en lista de espera
                    // The waiting-list states 14 and 15 set the yellow check without applying any
                    // tint.
                    ivBookingDetailStatus.setImageResource(R.drawable.ic_check_circle_yellow)
                    tvBookingDetailAction.text = scheduleViewHolder.itemView.context.getString(R.string.txt_wait_queue)
                }
                15 -> {     //  reserva en lista de espera pendiente
                    ivBookingDetailStatus.setImageResource(R.drawable.ic_check_circle_yellow)
                    tvBookingDetailAction.text = scheduleViewHolder.itemView.context.getString(R.string.txt_wait_queue_pending)
                }
                else // NO HACEMOS NADA
                -> {}
            }
            // Expansion follows the schedule's id being in selectedIds, not the row position.
            if (selectedIds.contains(schedule.id)) {
                // With animateOnBind set, the content fades in and the arrow rotates over 800 ms.
                if (animateOnBind) {
                    val fadeIn = AnimationUtils.loadAnimation(binding.lyBookingDetailContent.context, R.anim.anim_fade_in)
                    fadeIn.duration = 800L
                    binding.lyBookingDetailContent.startAnimation(fadeIn)
                    binding.lyBookingDetailContent.visibility = View.VISIBLE
                    val rotateRight = AnimationUtils.loadAnimation(binding.ivBookingDetailArrow.context, R.anim.anim_rotate_right)
                    rotateRight.duration = 800L
                    binding.ivBookingDetailArrow.startAnimation(rotateRight)
                } else {
                    // A zero-length rotation snaps the arrow straight to its expanded orientation
                    // on a plain rebind.
                    val rotateRight = AnimationUtils.loadAnimation(binding.ivBookingDetailArrow.context, R.anim.anim_rotate_right)
                    rotateRight.duration = 0L
                    binding.ivBookingDetailArrow.startAnimation(rotateRight)
                    binding.lyBookingDetailContent.visibility = View.VISIBLE
                }
                // Detail content is filled only for expanded rows; collapsed rows are emptied
                // below.
                scheduleViewHolder.bindSchedule(schedule, viewParams, listener)
            } else {
                // Collapsed rows snap the arrow back with a zero-length left rotation, hide the
                // container and drop its detail views.
                val rotateLeft = AnimationUtils.loadAnimation(binding.ivBookingDetailArrow.context, R.anim.anim_rotate_left)
                rotateLeft.duration = 0L
                binding.ivBookingDetailArrow.startAnimation(rotateLeft)
                binding.lyBookingDetailContent.visibility = View.GONE
                binding.lyBookingDetailContent.removeAllViews()
            }
            // INVISIBLE rather than GONE keeps each flag icon's space, so the row layout stays the
            // same whether or not a flag shows.
            if (schedule.bookingInfo.isStreaming) {
                binding.ivBookingDetailStreaming.visibility = View.VISIBLE
            } else {
                binding.ivBookingDetailStreaming.visibility = View.INVISIBLE
            }
            if (schedule.bookingInfo.isPayment) {
                binding.ivBookingDetailPremium.visibility = View.VISIBLE
            } else {
                binding.ivBookingDetailPremium.visibility = View.INVISIBLE
            }
            if (schedule.favorite) {
                binding.ivBookingDetailFavorite.visibility = View.VISIBLE
            } else {
                binding.ivBookingDetailFavorite.visibility = View.INVISIBLE
            }
        }
    }
}
