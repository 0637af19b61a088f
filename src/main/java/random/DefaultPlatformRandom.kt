/*
 * Gives each thread its own java.util.Random, created through a ThreadLocal the first time that
 * thread asks.
 */
package random

class DefaultPlatformRandom : PlatformRandom() {
    val implStorage = ImplStorage()

    override val impl: java.util.Random
        get() = implStorage.get()

    class ImplStorage : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random {
            return java.util.Random()
        }
    }
}
