package app.mapping

import okhttp3.HttpUrl
import app.options.ActivityDataFragment

class HttpUrlMapper : CalendarCallback {
    /**
     * Input must be an HttpUrl; anything else throws ClassCastException rather than returning
     * null.
     */
    override fun map(input: Any, fragment: ActivityDataFragment): Any {
        return (input as HttpUrl).toString()
    }
}
