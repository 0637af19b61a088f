package common

/**
 * Marker value held by a reference that has not been set yet.
 */
object Uninitialized {
    @JvmField
    val VALUE = Any()
}
