package random

abstract class PlatformRandom : Random2() {
    /**
     * Both draws read impl on each call.
     */
    abstract val impl: java.util.Random

    // Upper bitCount bits of a random int, or 0 when bitCount is 0
    final override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (impl.nextInt() ushr (32 - bitCount))

    final override fun nextInt(): Int =
        impl.nextInt()
}
