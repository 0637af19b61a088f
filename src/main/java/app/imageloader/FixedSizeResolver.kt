/*
 * Size resolver whose two checks both return the constructor flag, ignoring the size and any cache
 * state.
 */
package app.imageloader

import androidx.fragment.app.s_2
import layout.size.Size

internal class FixedSizeResolver(
    private val isFixed: Boolean
) : s_2() {
    override fun t0(size: Size): Boolean = isFixed
    override fun u0(): Boolean = isFixed
}
