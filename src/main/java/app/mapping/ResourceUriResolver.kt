/*
 * Coil mapper that rewrites a named android.resource Uri (package authority, then type and entry
 * segments) into the same scheme with the numeric resource id as its only path segment.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class ResourceUriResolver : Mapper<Any, Any> {
    override fun map(input: Any, fragment: Options): Uri? {
        val uri = input as Uri
        return uri.takeIf {
            it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !it.authority.isNullOrBlank() && it.pathSegments.size == 2
        }
            ?.let {
                val authority = it.authority ?: ""
                val resources = fragment.context.packageManager.getResourcesForApplication(authority)
                val segments = it.pathSegments
                // getIdentifier takes entry name, type and package and returns 0 when nothing
                // matches, which error turns into IllegalStateException. An uninstalled package
                // already throws NameNotFoundException above.
                val id = resources.getIdentifier(segments[1], segments[0], authority)
                if (id == 0) {
                    error("Invalid android.resource URI: $uri")
                }
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
            }
    }
}
