package app.pipeline

import kotlin.reflect.KProperty

class FlagDelegate {
    /**
     * The delegated value, true until it is set.
     */
    private var value: Any? = true

    /**
     * Any value, including null, is returned exactly as it was last set.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): Any? = value
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        this.value = value
    }
}
