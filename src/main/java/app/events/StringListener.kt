/*
 * Single-method listener that receives one string value per call.
 */
package app.events

interface StringListener {
    fun onValue(value: String)
}
