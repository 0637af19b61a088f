package app.format

import java.util.Locale

/**
 * A name shown in a list, each word capitalised: "GYM CENTRO norte" gives "Gym Centro Norte".
 */
fun String.formatText(): String =
    lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
