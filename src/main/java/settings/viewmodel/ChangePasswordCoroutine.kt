/*
 * Asks the password repository to replace oldPassword with newPassword on an IO thread. It then
 * reduces the outcome to one Boolean and posts it to changePasswordResult. The result counts as
 * success only for a Success whose payload parses and holds exactly "true" under resultKey. Error
 * results and parse failures both post false.
 */
package settings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import result.Result

suspend fun DataAccessSettingsViewModel.ChangePasswordCoroutine(oldPassword: String, newPassword: String) {
    val resultChangePassword = withContext(Dispatchers.IO){
        changePasswordRepository.changePassword(oldPassword, newPassword)
    }
    if (resultChangePassword is Result.Success) {
        try {
            // The response body is a JSON object whose resultKey field is "true" when the change succeeded
            if (JSONObject(resultChangePassword.data.d.d).getString(resultKey) == "true")
                changePasswordResult.value = true
            else
                changePasswordResult.value = false
        } catch (e: JSONException) {
            // A body that is not valid JSON, or that has no resultKey field, ends up here.
            changePasswordResult.value = false
        } catch (e: NullPointerException) {
            changePasswordResult.value = false
        }
    } else if (resultChangePassword is Result.Error) {
        changePasswordResult.value = false
    }
}
