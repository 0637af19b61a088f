package colors

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Turns a colour resource id into the colour value for the context's theme.
 */
object ColorResolver {
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
