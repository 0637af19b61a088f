/*
 * Builds a SelectedFile from the picked URI's display name, MIME type and size on the IO
 * dispatcher and stores it as pendingFile. It then posts a result pair to filePreview and switches
 * inputMode to SEND_FILE_MESSAGE so sendFile can send it.
 */
package chat.viewmodels

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

import app.format.FileResult
import app.format.SelectedFile

import chat.viewmodels.ConversationViewModel.InputMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConversationViewModel.previewFile(
    fileUri: Uri,
    contentResolver: ContentResolver
) {
    // If the query returns no cursor or no row, the file keeps its default name, type and size.
    pendingFile = withContext(Dispatchers.IO) {
        SelectedFile(fileUri).also { file ->
            contentResolver.query(fileUri, null, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    file.fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    file.type = contentResolver.getType(fileUri)
                    file.size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                }
            }
        }
    }
    val previewFile = pendingFile
    val fileData = when {
        previewFile == null -> {
            FileResult.FILE_ERROR to null
        }
        // Integer division gives whole megabytes: 5.9 MB becomes 5 and passes, while 6 MB or more
        // is rejected.
        previewFile.size / 1024 / 1024 > 5 -> {
            FileResult.FILE_SIZE_NOT_SUPPORTED to null
        }
        else -> {
            FileResult.FILE_SUCCESS to previewFile.fileName
        }
    }
    filePreview.postValue(fileData)
    inputMode.set(InputMode.SEND_FILE_MESSAGE)
}
