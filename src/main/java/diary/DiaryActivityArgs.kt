package diary

import app.format.DateUtils

/**
 * Argument keys the diary's activity rows put in the bundles of the screens they open.
 */
const val arg_string = "arg_string"
const val arg_string_2 = "arg_string_2"
const val arg_boolean = "arg_boolean"
const val arg_usercode = "arg_usercode"
const val arg_action_label = "arg_action_label"
const val arg_name = "arg_name"
const val arg_description = "arg_description"
const val arg_state = "arg_state"
const val arg_state2 = "arg_state2"
const val arg_namedate = "arg_namedate"
const val arg_urlimage = "arg_urlimage"
const val arg_isHome_assistant = "arg_isHome_assistant"
const val arg_from_diary_activity = "arg_from_diary_activity"

/**
 * The diary's ISO date-time text (yyyy-MM-dd'T'HH:mm:ss) in the given pattern.
 */
fun String.timeStampToDate(pattern: String): String =
    DateUtils.reformatDate(this, "yyyy-MM-dd'T'HH:mm:ss", pattern)
