/*
 * Sets the user's avatar in two network steps: the base 64 image is uploaded to a utilities
 * service, and the folder and name from its reply are then sent to a members service as the new
 * avatar value. Both URLs come from string resources, so the hosts can be changed there. A second
 * call is made only after the first succeeds with a body.
 */
package app.profile.avatar

import android.content.Context
import app.preferences.SettingsPreferences
import app.profile.api.ProfileAvatarApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.profile.ChangeProfileAvatar
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import kotlin.coroutines.cancellation.CancellationException
import result.Result

/**
 * Repository in charge of executing the endpoint that uploads the selected
 * profile photo (canvas base 64) and updates the avatar URL from the response
 */
class ChangeProfileAvatarRepository(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences,
    private val changeProfileAvatarApi: ProfileAvatarApi,
) {

    /**
     * Uploads the profile photo in base 64 and, if the upload returns a body,
     * changes the avatar URL to its folder and name and persists it in preferences
     */
    suspend fun changeProfileAvatar(canvasByteArray: String): Result<String> {
        return try {
            // No separator is inserted between base and endpoint, so any slash between them has to
            // be in one of the two resources.
            val urlToSave =
                context.getString(R.string.url_base_utilities)
                    .plus(context.getString(R.string.endpoint_utilities_send_base64))
            val responseToSave = changeProfileAvatarApi.saveBase64Avatar(
                url = urlToSave,
                saveBase64Request = SaveBase64Request(
                    value = canvasByteArray
                )
            )
            if (responseToSave.isSuccessful) {
                val dataToSave = responseToSave.body()
                if (dataToSave != null) {
                    val url =
                        context.getString(R.string.url_base_members)
                            .plus(context.getString(R.string.endpoint_change_photo_avatar))
                    val response = changeProfileAvatarApi.changeAvatar(
                        url = url,
                        changeProfileAvatar = ChangeProfileAvatar(
                            value = dataToSave.folder + dataToSave.name
                        )
                    )
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            // The server's returned value is stored before Success is returned, so
                            // the preference already holds the new URL when the caller sees the
                            // result.
                            settingsPreferences.setAvatarUrl(data.value)
                            Result.Success(data.value)
                        } else {
                            // A successful response without a body also counts as failure; the
                            // bare Throwable carries no message or cause.
                            Result.Failure(Throwable())
                        }
                    } else {
                        Result.Failure(Throwable())
                    }
                } else {
                    Result.Failure(Throwable())
                }
            } else {
                Result.Failure(Throwable())
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of being reported as Failure.
            // This clause must stay before the Exception clause, because CancellationException is
            // itself an Exception.
            throw e
        } catch (e: Exception) {
            // Exceptions thrown by either API call arrive here, and the original exception is
            // kept.
            Result.Failure(e)
        }
    }
}
