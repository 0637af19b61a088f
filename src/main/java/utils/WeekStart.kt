package utils

import java.util.Calendar

/**
 * The Calendar weekday a week starts on for a configured first day: Monday stays Monday, every
 * other value gives Sunday.
 */
fun Int.invertState(): Int = if (this == Calendar.MONDAY) Calendar.MONDAY else Calendar.SUNDAY
