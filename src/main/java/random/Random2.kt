/*
 * Subclasses supply raw bits and ints, and nextInt(from, until) builds a uniform value in a range
 * from them; the Default companion forwards every call to a DefaultPlatformRandom.
 */
package random

import java.io.Serializable

abstract class Random2 {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextInt(from: Int, until: Int): Int {
        if (until > from) {
            var n = until - from
            if (n > 0 || n == Int.MIN_VALUE) {
                // A power-of-two range needs exactly log2(n) random bits; for example, n=8 has 28
                // leading zeros, so this returns from + nextBits(3).
                if (n and -n == n) {
                    return from + nextBits(31 - n.countLeadingZeroBits())
                }
                while (true) {
                    val bits = nextInt() ushr 1
                    val value = bits % n
                    // The sum overflows to negative only when bits falls in the incomplete last
                    // block of n; those draws are rejected so that every remainder stays equally
                    // likely.
                    if (bits - value + (n - 1) >= 0) {
                        return from + value
                    }
                }
            } else {
                // The range is wider than Int.MAX_VALUE, so full ints are drawn until one lands
                // inside it.
                while (true) {
                    val rnd = nextInt()
                    if (from <= rnd && rnd < until) return rnd
                }
            }
        } else {
            throw IllegalArgumentException("Random range is empty: [${from}, $until).")
        }
    }

    companion object Default : Random2(), Serializable {

        // Platform-specific default generator
        val defaultRandom: Random2 = DefaultPlatformRandom()

        override fun nextBits(bitCount: Int) = defaultRandom.nextBits(bitCount)
        override fun nextInt() = defaultRandom.nextInt()
        override fun nextInt(from: Int, until: Int) = defaultRandom.nextInt(from, until)
    }
}
