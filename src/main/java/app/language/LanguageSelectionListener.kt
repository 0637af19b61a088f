package app.language

/**
 * Told which language the member tapped in the language list, by its code.
 */
fun interface LanguageSelectionListener {
    fun onLanguageSelected(code: String)
}
