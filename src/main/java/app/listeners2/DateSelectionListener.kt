/*
 * Single-method callback that receives a selected date as a String and can be implemented as a
 * lambda.
 */
package app.listeners2

fun interface DateSelectionListener {
    fun onDateSelected(date: String)
}
