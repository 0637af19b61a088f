package app.image

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

internal class UriKeyer : Keyer<Uri> {
    /**
     * Only the night-mode bits of uiMode go into the key, so other configuration changes share one
     * entry.
     */
    override fun key(data: Uri, options: Options): String? {
        // Resource URIs can resolve to other resources in night mode, so the night mode bits are part of the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
        } else {
            data.toString()
        }
    }
}
