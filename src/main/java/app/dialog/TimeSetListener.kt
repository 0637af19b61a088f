/*
 * Callback that receives a time as separate hour, minute and second values.
 */
package app.dialog

interface TimeSetListener {
    fun onTimeSet(hour: Int, minute: Int, second: Int)
}
