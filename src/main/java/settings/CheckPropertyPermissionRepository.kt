/*
 * Sends the onboarding-assistant flag for the logged-in user to the members service and reports
 * the outcome as a Result instead of throwing.
 */
package settings

import android.content.Context
import app.api.PermissionApi
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.settings.CheckPropertyPermission
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class CheckPropertyPermissionRepository (
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val checkPropertyPermissionApi: PermissionApi,
) {

    suspend fun checkAssistantConfig(isActive: Boolean) : Result<Unit> {
        return try {

            // The endpoint string is formatted with the user id and appended to the members base
            // URL.
            val urlPermissionMember = context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_property_permission, loginRepository.getUserId())

            checkPropertyPermissionApi.updatePermission(
                url = urlPermissionMember,
                body = CheckPropertyPermission(
                    propertyValue = isActive,
                    idEntity = loginRepository.getUserId(),
                    propertyName = "isActiveOnBoarding"
                )
            ).await()

            Result.Success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of becoming a
            // Failure.
            throw e
        } catch (e: Exception) {
            // Any other error, including one raised by await, is returned as Failure(e).
            Result.Failure(e)
        }
    }
}
