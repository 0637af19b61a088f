package utils

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The locale the context's resources are shown in.
 */
object LocaleHelper {
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
    }
}
