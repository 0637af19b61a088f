/*
 * Reads an image from the app's private "Pictures" folder, re-encodes it as JPEG and converts the
 * bytes to a Base64 string. It then passes that string to ChangeProfileAvatarRepository and
 * afterwards empties and deletes the folder. The file work and the repository call run on the IO
 * dispatcher inside viewModelScope. The outcome is posted on base64Result afterwards.
 */
package app.profile.photo2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.profile.avatar.ChangeProfileAvatarRepository
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class SaveProfilePhotoViewModel (

    private val changeProfileAvatarRepository: ChangeProfileAvatarRepository

) : ViewModel() {

    /**
     * Receives the repository's success data, or null when the image could not be decoded or the
     * repository reported failure.
     */
    val base64Result: LiveEvent<String> = LiveEvent()

    fun saveImageInBase64(context: Context, imagePath: String) {
        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                var folder = File(context.filesDir, "Pictures")

                // Creating the folder here only prevents a missing directory. If the image is
                // absent, decodeFile below still returns null.
                if (!folder.exists()) {
                    folder.mkdir()
                }

                val file = File(folder, imagePath)
                val bm = BitmapFactory.decodeFile(file.absolutePath)
                // A null bitmap (missing or undecodable file) skips the upload, but the folder
                // cleanup below still runs.
                val changeResult = if (bm == null) null else {
                    val baos = ByteArrayOutputStream()

                    // Quality 100 keeps the most detail, so the upload can be larger than the
                    // source file.
                    bm.compress(Bitmap.CompressFormat.JPEG,100, baos)
                    val b: ByteArray = baos.toByteArray()
                    baos.flush()
                    baos.close()

                    // Base64.DEFAULT inserts line breaks into long output, so the repository
                    // receives a multi-line string.
                    val temp = Base64.encodeToString(b, Base64.DEFAULT)

                    changeProfileAvatarRepository.changeProfileAvatar(temp)
                }

                // The pictures folder is resolved again before its contents are removed
                folder = File(context.filesDir, "Pictures")
                if (!folder.exists()) {
                    folder.mkdir()
                }

                // Each child is deleted before the folder, because File.delete only removes an
                // empty directory. A child that is itself a non-empty directory stays.
                if (folder.isDirectory) {
                    val children = folder.listFiles()
                    if (children != null) {
                        for (child in children) {
                            child.delete()
                        }
                    }
                    folder.delete()
                }
                changeResult
            }

            // Runs back on the launching dispatcher after withContext returns, so observers get
            // the value outside the IO thread.
            when (result) {
                is Result.Success -> base64Result.value = result.data
                is Result.Failure -> base64Result.value = null
                null -> base64Result.value = null
            }
        }
    }
}
