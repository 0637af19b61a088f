package app.format

import android.content.Context

/**
 * The month names of the app's language, January first (index = Calendar.MONTH).
 */
val Context.monthNames: Array<String>
    get() = TimeUtils.monthNames(this)
