/*
 * Exposes a size count and a trim action, both supplied by an implementer.
 */
package app.imageloader

interface CacheMonitor {
    val size: Int
    fun trim()
}
