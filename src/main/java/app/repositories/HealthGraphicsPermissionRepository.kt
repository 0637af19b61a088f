/*
 * Fetches the health graphics permission for the logged-in member and wraps the outcome in a
 * Result instead of throwing.
 */
package app.repositories

import android.content.Context
import app.api2.HealthPermissionService as HealthGraphicsPermissionApi
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.health.HealthGraphicsPermission
import result.Result
import retrofit2.HttpException

class HealthGraphicsPermissionRepository(
    private val context: Context,
    private val healthGraphicsPermissionApi: HealthGraphicsPermissionApi,
    private val loginPreferences: LoginPreferences,
) {

    suspend fun getHealthGraphicsPermission(): Result<HealthGraphicsPermission> = try {
        // The URL is the members base URL followed by the endpoint string formatted with the
        // member's socio id.
        val url = context.getString(R.string.url_base_members) +
                context.getString(
                    R.string.endpoint_get_health_graphics_permission,
                    loginPreferences.getSocioId()
                )
        // Waits for the call to finish, and the response becomes the Success value.
        val response = healthGraphicsPermissionApi.getHealthGraphicsPermission(url).await()
        Result.Success(response)
    } catch (exception: HttpException) {
        Result.Failure(exception, null)
    } catch (exception: Exception) {
        Result.Failure(exception, null)
    }
}
