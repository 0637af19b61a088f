/*
 * Maps an f_2 to the result of d_2.a_2.a applied to its a.
 */
package app.io.stream

import app.io.stream.d_2
import app.io.stream.f_2

object EntryKeyExtractor : (f_2) -> Any? {
    override fun invoke(it: f_2) = d_2.a_2.a(it.a)
}
