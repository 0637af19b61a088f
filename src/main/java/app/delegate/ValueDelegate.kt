/*
 * Property delegate that keeps one value, starting as initialValue; reads return it and writes
 * replace it.
 */
package app.delegate

import kotlin.reflect.KProperty

internal class ValueDelegate(private val initialValue: Any?) {
    private var value = initialValue
    operator fun getValue(thisRef: Any, property: KProperty<*>): Any? = value
    operator fun setValue(thisRef: Any, property: KProperty<*>, any: Any?) {
        value = any
    }
}
