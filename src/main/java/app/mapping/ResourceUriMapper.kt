/*
 * Coil mapper that turns a resource id into an android.resource Uri naming this app's package,
 * with the numeric id as the path. It returns null when the id names no resource.
 */
package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class ResourceUriMapper : Mapper<Any, Any> {
    override fun map(input: Any, fragment: Options): Uri? {
        val id = (input as Number).toInt()
        return try {
            // An unknown id makes getResourceEntryName throw NotFoundException, which becomes
            // false and so a null result.
            fragment.context.resources.getResourceEntryName(id) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
            .takeIf { it }
            ?.let {
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${fragment.context.packageName}/$id")
            }
    }
}
