/*
 * Coil mapper that converts an OkHttp HttpUrl into its string form.
 */
package app.mapping

import okhttp3.HttpUrl
import coil.map.Mapper
import coil.request.Options

class HttpUrlMapper : Mapper<Any, Any> {
    override fun map(input: Any, fragment: Options): Any {
        return (input as HttpUrl).toString()
    }
}
