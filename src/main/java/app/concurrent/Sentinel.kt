/*
 * Open marker class whose nested EmptySentinel offers one shared instance, SHARED.
 */
package app.concurrent

open class Sentinel {
    class EmptySentinel : Sentinel() {
        companion object {
            val SHARED = EmptySentinel()
        }
    }

}
