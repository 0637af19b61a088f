package app.format

import android.net.Uri

/**
 * A file the member picked to send in a chat, with the name, MIME type and size read from its
 * content provider; they stay empty, null and 0 when the provider has nothing.
 */
class SelectedFile(val uri: Uri) {
    var fileName: String = ""
    var type: String? = null
    var size: Long = 0L
}
