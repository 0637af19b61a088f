/*
 * Coil mapper that turns a Uri into a File when it is not an asset Uri, has no scheme or the file
 * scheme, and holds an absolute path; otherwise it returns null.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import app.imageloader.CoilUtils
import java.io.File
import coil.map.Mapper
import coil.request.Options

class FileUriMapper : Mapper<Any, Any> {
    override fun map(input: Any, fragment: Options): File? {
        val uri = input as Uri
        return uri.takeUnless { with(CoilUtils) { it.isAssetUri() } }
            ?.takeIf { (it.scheme == null || it.scheme == ContentResolver.SCHEME_FILE) &&
                run { // Only an absolute path with at least one segment:
                    val path = uri.path ?: ""
                    path.isNotEmpty() && path[0] == '/' && uri.pathSegments
                        .firstOrNull() != null
                }
            }
            ?.let { File(it.path!!) }
    }

}
