/*
 * Shows one week as seven day items under a month-and-year header, and lets the user change week,
 * tap a day or pick a date. setSelectedDate, the arrow clicks and onDateSet each turn a date into
 * a position within the week, rewind the date to the week start and hand both to updateDays.
 * updateDays binds all seven items and marks one. When notification is requested, selectDayIndex
 * then sends the marked day to the listener as a yyyy-MM-dd string. The selection lives in the
 * items: it is read back from whichever item shows its bar. Month names and day letters must be
 * set before the first date is shown.
 */
package com.zalnerix.calendaritem

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import colors.ColorResolver
import com.proyecto.fitnessone.R
import databinding.CalendarWeekSelectorBinding
import app.events.Callback2
import app.events.DispatchingClickListener
import app.events.StringListener
import utils.invertState
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class CalendarWeekSelector @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet), View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private var _calendarWeekSelectorBinding: CalendarWeekSelectorBinding? = null
    private lateinit var monthNames: ArrayList<String>
    /**
     * Stored by setSelectedDate. Every position and rewind calculation goes through its
     * invertState() result.
     */
    private var firstDay = Calendar.SUNDAY
    private var listener: StringListener? = null
    /**
     * onClick ignores all clicks while this holds true; it starts false.
     */
    private val clickEnabled = AtomicBoolean(false)
    val calendarWeekSelectorBinding: CalendarWeekSelectorBinding get() = _calendarWeekSelectorBinding!!
    private val daySelectors: List<ItemDaySelector>
    private val selectedDateText: TextView

    init {
        val attributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.CalendarWeekSelectorAttrs)

        // Index 1 of the styleable array is a color resource id, black by default. The raw id
        // tints the day bars, and its resolved color int tints the arrows, the calendar icon and
        // the header text.
        val colorAttr = attributes.getResourceId(1, android.R.color.black)

        val colorInt = ColorResolver.resolveColor(context, colorAttr)

        _calendarWeekSelectorBinding =
            CalendarWeekSelectorBinding.inflate(LayoutInflater.from(context), null, false)

        daySelectors = listOf(
            calendarWeekSelectorBinding.itemDay1, calendarWeekSelectorBinding.itemDay2,
            calendarWeekSelectorBinding.itemDay3, calendarWeekSelectorBinding.itemDay4, calendarWeekSelectorBinding.itemDay5,
            calendarWeekSelectorBinding.itemDay6, calendarWeekSelectorBinding.itemDay7
        )
        setTintItemDays(colorAttr)

        calendarWeekSelectorBinding.ivLeftArrow.run {
            setOnClickListener(this@CalendarWeekSelector)
            setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }

        calendarWeekSelectorBinding.ivRightArrow.run {
            setOnClickListener(this@CalendarWeekSelector)
            setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }

        selectedDateText = calendarWeekSelectorBinding.tvSelectedDateText.apply {
            setTextColor(colorInt)
        }

        calendarWeekSelectorBinding.ivCalendar.run {
            setOnClickListener(DispatchingClickListener(this@CalendarWeekSelector, 0))
            setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }

        // When index 0 of the styleable array is true, the header row is hidden.
        if (attributes.getBoolean(0, false))
            calendarWeekSelectorBinding.lyHeaderSelector.visibility = View.GONE

        daySelectors.forEach {
            it.setOnClickListener(this)
        }

        addView(calendarWeekSelectorBinding.root)
        attributes.recycle()
    }

    private fun setTintItemDays(color: Int) {
        daySelectors.forEach {
            it.setSelectorColor(color)
        }
    }

    /**
     * Actualizar la fecha seleccionada en el widget
     * @firstDayEnum Primer día del calendario
     * @selectedDate fecha seleccionada para mostrar en el widget
     */
    fun setSelectedDate(selectedDate: Date, firstDayEnum: Int) {
        this.firstDay = firstDayEnum
        // In the Monday case, a Sunday maps to SATURDAY - 1 = 6 and a Wednesday (4) maps to 2.
        // Otherwise a Sunday (1) maps to 0 and a Saturday (7) maps to 6.
        var selectedPos: Int
        val activeDate = Calendar.getInstance()
        activeDate.time = selectedDate

        //Obtener la posición del día seleccionado dentro de la semana
        selectedPos = if (firstDay.invertState() == Calendar.MONDAY) {
            if (activeDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) Calendar.SATURDAY - 1
            else activeDate.get(Calendar.DAY_OF_WEEK) - 2
        } else activeDate.get(Calendar.DAY_OF_WEEK) - 1

        //Calcular primer día de la semana de acuerdo al list firstDay
        while (activeDate.get(Calendar.DAY_OF_WEEK) != firstDay.invertState())
            // Steps back one day at a time. For a target between 1 and 7 this takes at most six
            // steps and leaves activeDate on the week's first day.
            activeDate.add(Calendar.DAY_OF_MONTH, -1)

        updateDays(activeDate, selectedPos, false)
    }

    /**
     * Actualizar las fecha en el widget
     * @activeDate Fecha seleccionada actualmente(primer día de la semana)
     * @selectedIndex para mostrar el selector de día marcado en nulo no se le agrega las prorpiedades de seleccionado
     * @notifyListener si es true este notificara los cambios al listener
     */
    fun updateDays(activeDate: Calendar, selectedIndex: Int?, notifyListener: Boolean) {
        // Advances activeDate once per item, so the caller's Calendar ends seven days past the
        // week start. A null selectedIndex, or one outside 0 to 6, marks no item.
        for (i in daySelectors.indices) {
            daySelectors[i].bindDate(activeDate)
            daySelectors[i].setSelectedState(selectedIndex == i)
            activeDate.add(Calendar.DAY_OF_MONTH, 1)
        }

        // If no item is marked, neither the header nor the listener is updated.
        getDaySelected()?.let {
            selectedDateText?.text = it.formatHeaderDate()
            if (notifyListener) {
                // Recomputes the index from the marked date with the same rule the callers use.
                selectDayIndex(
                    if (firstDay.invertState() == Calendar.MONDAY)
                        if (it.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) Calendar.SATURDAY - 1
                        else it.get(Calendar.DAY_OF_WEEK) - 2
                    else it.get(Calendar.DAY_OF_WEEK) - 1
                )
            }
        }

    }

    fun selectDayIndex(index: Int) {
        for (i in daySelectors.indices) {
            daySelectors[i].setSelectedState(i == index)
        }

        // Both reads find the item whose bar was just made visible. An index that matches no item
        // leaves them null, so the listener is not called.
        val pickedDay = getDaySelectedString()
        val date = getDaySelected()

        date?.let {
            selectedDateText?.text = it.formatHeaderDate()
        }

        pickedDay?.let {
            listener?.onValue(it)
        }
    }

    /**
     * The return inside forEach leaves the function with the first item whose bar is visible.
     * getDateAssigned builds a new Calendar each time, so callers can change it without affecting
     * the item.
     */
    fun getDaySelected(): Calendar? = daySelectors.forEach {
        if (it.barIndicator.visibility == View.VISIBLE)
            return it.getDateAssigned()
    }.run { null }

    fun getDaySelectedString(): String? = daySelectors.forEach {
        if (it.barIndicator.visibility == View.VISIBLE)
            return it.getDateAssignedString()
    }.run { null }

    override fun onClick(v: View) {
        if (clickEnabled.get()) return
        when (v.id) {
            R.id.iv_left_arrow -> {
                getDaySelected()?.let {
                    // Moves the selected date back one week, keeps its weekday position, rewinds
                    // to the week start and redraws with notification. A Callback2 listener then
                    // also receives onComplete.
                    it.add(Calendar.DAY_OF_WEEK, -7)
                    val textPosition =
                        if (firstDay.invertState() == Calendar.MONDAY)
                            if (it.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) Calendar.SATURDAY - 1
                            else it.get(Calendar.DAY_OF_WEEK) - 2
                        else it.get(Calendar.DAY_OF_WEEK) - 1

                    while (it.get(Calendar.DAY_OF_WEEK) != firstDay.invertState())
                        it.add(Calendar.DAY_OF_MONTH, -1)

                    updateDays(it, textPosition, true)
                    (listener as? Callback2)?.onComplete()
                }
            }
            R.id.iv_right_arrow -> {
                getDaySelected()?.let {
                    // Works like the left arrow but moves seven days forward, then calls onStart
                    // on a Callback2 listener.
                    it.add(Calendar.DAY_OF_WEEK, 7)
                    val textPosition =
                        if (firstDay.invertState() == Calendar.MONDAY)
                            if (it.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) Calendar.SATURDAY - 1
                            else it.get(Calendar.DAY_OF_WEEK) - 2
                        else it.get(Calendar.DAY_OF_WEEK) - 1

                    while (it.get(Calendar.DAY_OF_WEEK) != firstDay.invertState())
                        it.add(Calendar.DAY_OF_MONTH, -1)
                    updateDays(it, textPosition, true)
                    (listener as? Callback2)?.onStart()
                }
            }
            else -> {
                // Any other id is treated as a day item. Only the marked item changes; the week is
                // not redrawn.
                val pickedDate = (v as ItemDaySelector).getDateAssigned()

                val textPosition =
                    if (firstDay.invertState() == Calendar.MONDAY)
                        if (pickedDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) Calendar.SATURDAY - 1
                        else pickedDate.get(Calendar.DAY_OF_WEEK) - 2
                    else pickedDate.get(Calendar.DAY_OF_WEEK) - 1
                selectDayIndex(textPosition)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        // getInstance keeps the current time of day, and month is zero-based, as the picker
        // supplies it.
        val pickedDate = Calendar.getInstance()
        pickedDate.set(year, month, dayOfMonth)

        val textPosition: Int = if (firstDay.invertState() == Calendar.MONDAY) {
            if (pickedDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) Calendar.SATURDAY - 1
            else pickedDate.get(Calendar.DAY_OF_WEEK) - 2
        } else pickedDate.get(Calendar.DAY_OF_WEEK) - 1

        while (pickedDate.get(Calendar.DAY_OF_WEEK) != firstDay.invertState())
            pickedDate.add(Calendar.DAY_OF_MONTH, -1)

        updateDays(pickedDate, textPosition, true)
    }

    /**
     * Establecer las 7 iniciales correspondientes a cada uno de los días
     * @letterDays lista de iniciales para los 7 días
     */
    fun setArrayLetterDays(letterDays: ArrayList<String>) {
        // All items share this list. ItemDaySelector reads Monday at index 0 through Sunday at
        // index 6, whatever firstDay is.
        daySelectors.forEach {
            it.setListLetters(letterDays)
        }
    }

    /**
     * Indexes monthNames by the zero-based Calendar.MONTH, so a March date uses monthNames[2]. The
     * list needs 12 entries and must be set beforehand, or the lateinit access throws.
     */
    fun Calendar.formatHeaderDate(): String =
        "${monthNames[get(Calendar.MONTH)]} | ${get(Calendar.YEAR)}"

    /**
     * Establecer el nombre de los 12 meses del año
     * @months lista de los 12 meses
     */
    fun setArrayMonthsName(months: ArrayList<String>) {
        monthNames = months
    }

    fun setCalendarWeekSelectorListener(listener: StringListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
