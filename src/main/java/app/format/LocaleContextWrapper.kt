package app.format

import android.content.Context
import android.content.res.Configuration
import app.preferences.LoginPreferences
import java.util.Locale

/**
 * Applies the member's center language to the screens, and gives the language code the server
 * takes.
 */
object LocaleContextWrapper {

    /**
     * A context whose resources use the saved language; without a saved language the context is
     * returned as it is.
     */
    fun wrap(context: Context): Context {
        val language = LoginPreferences(context).getLanguage()
        if (language.isNullOrEmpty()) return context
        val locale = Locale.forLanguageTag(language.replace('_', '-'))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * The two-letter language code, lower case: "es-ES" and "ES" both give "es".
     */
    fun formatLanguage(language: String): String =
        language.substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
}
