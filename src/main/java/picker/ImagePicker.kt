package picker

import android.net.Uri

/**
 * Image pick for one request: the URI a camera capture writes to is prepared in outputUri before
 * the picker starts, and DispatchCallback case 1 hands the result to callback.
 */
class ImagePicker(val callback: Callback) {

    var outputUri: Uri? = null

    interface Callback {
        fun onImagePicked(uri: Uri?)
        fun onCancelled()
    }
}
