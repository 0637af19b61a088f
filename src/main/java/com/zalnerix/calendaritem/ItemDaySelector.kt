package com.zalnerix.calendaritem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import databinding.ItemDaySelectorBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ItemDaySelector @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private var _itemDaySelectorBinding: ItemDaySelectorBinding? = null
    private var assignedDate: Long? = null
    /**
     * Uses yyyy-MM-dd with Latin digits, which is the string form delivered to the listener.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Must hold at least seven entries, Monday first and Sunday last, before bindDate is called.
     */
    private lateinit var listLetters: ArrayList<String>

    val itemDaySelectorBinding: ItemDaySelectorBinding get() = _itemDaySelectorBinding!!
    val numberText: TextView
    val letterText: TextView
    val barIndicator: LinearLayout

    init {
        _itemDaySelectorBinding = ItemDaySelectorBinding.inflate(LayoutInflater.from(context),null,false)
        letterText = itemDaySelectorBinding.txtLetterDay
        numberText = itemDaySelectorBinding.txtNumberDay
        barIndicator = itemDaySelectorBinding.lyBarIndicator
        addView(itemDaySelectorBinding.root)
    }

    /**
     * Seleccionar la letra correspondiente al día
     * @day dia a asignarle una letra
     */
    private fun setDayLetter(day:Int){
        letterText.text = when(day){
            // Calendar counts Sunday as 1, but the list puts Sunday last at index 6.
            Calendar.SUNDAY -> listLetters[6]
            Calendar.MONDAY -> listLetters[0]
            Calendar.TUESDAY -> listLetters[1]
            Calendar.WEDNESDAY -> listLetters[2]
            Calendar.THURSDAY -> listLetters[3]
            Calendar.FRIDAY -> listLetters[4]
            Calendar.SATURDAY -> listLetters[5]
            else -> ""
        }
    }

    /**
     * Colocar el número correspondiente al día del mes añadiendo un cero a la izquierda cuando sea un solo dígito
     * @number número a colocar el cual es el número del día
     */
    private fun setDayNumber(number: Int){
        // Pads single-digit days, so 5 is shown as "05".
        numberText.text = if(number.toString().length < 2) "0$number" else "$number"
    }

    /**
     * Fecha en el cual se colocara el item en el calendario
     */
    fun bindDate(date: Calendar){
        // Only the millis are stored. The caller's Calendar is advanced afterwards, so keeping the
        // object itself would shift this item's date.
        assignedDate = date.timeInMillis
        setDayNumber(date.get(Calendar.DAY_OF_MONTH))
        setDayLetter(date.get(Calendar.DAY_OF_WEEK))
    }

    /**
     * Marcar el bindeo como si el día hubiese sido seleccionado o desmarcado
     * Este agregara una barra indicadora para resaltar el día seleccionado
     * @selectedState seleccionado al actualizar el estado
     */
    fun setSelectedState(selectedState:Boolean){
        barIndicator.visibility = when(selectedState){
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // A selected day gets a white background. Clearing it to null restores transparency.
        background = when(selectedState){
            true -> resources.getDrawable(android.R.color.white, null)
            else -> null
        }
    }

    /**
     * Obtener la fecha asignada en el cual se encuentra esta item
     * @return Calendar con la información del día
     */
    fun getDateAssigned(): Calendar{
        val calend = Calendar.getInstance()
        // Throws if bindDate was never called. Each call returns a new Calendar, so callers may
        // mutate it.
        calend.timeInMillis = assignedDate!!
        return calend
    }

    /**
     * Obtener la fecha asignada en el cual se encuentra esta item
     * @return String formateada en yyyy-MM-dd
     */
    fun getDateAssignedString(): String{
        return simpleDateFormat.format(Date(assignedDate!!))
    }

    /**
     * Establecer las 7 iniciales correspondientes a cada uno de los días
     * @list lista de iniciales para los 7 días
     */
    fun setListLetters(list:ArrayList<String>){
        listLetters = list
    }

    /**
     * Seleccionar un diferente fondo al selector del dia
     * @colorId recurso que se desea de fondo del selector del dia
     */
    fun setSelectorColor(colorId:Int){
        barIndicator.background =  resources.getDrawable(colorId,null)
    }

}
