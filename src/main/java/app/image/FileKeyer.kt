/*
 * Coil cache key for files: the path, joined with the last-modified time when asked, so an edited
 * file gets a new key.
 */
package app.image

import coil.key.Keyer
import coil.request.Options
import java.io.File

internal class FileKeyer(
    private val includeLastModified: Boolean,
) : Keyer<File> {
    override fun key(data: File, options: Options) = if (includeLastModified) {
        "${data.path}:${data.lastModified()}"
    } else {
        data.path
    }
}
