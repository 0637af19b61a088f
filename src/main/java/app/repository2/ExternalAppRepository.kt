/*
 * Fetches the external-app record for the logged-in user and a given schema, and wraps it in a
 * Result. The user id comes from LoginRepository. An HTTP error becomes a Failure that carries the
 * first server error when the body can be parsed.
 */
package app.repository2

import android.content.Context
import app.api2.ExternalAppService
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ExternalApp
import result.Result
import retrofit2.HttpException

class ExternalAppRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val externalAppsApi: ExternalAppService
) {
    suspend fun getSchemaExternalApp(schema: String): Result<*> {
        return try {
            val baseUrl = context.getString(R.string.url_base_members)
            val userID = loginRepository.getUserId()
            val endPoint = context.getString(R.string.endpoint_external_app_scheme, userID, schema)
            val url = "$baseUrl$endPoint"
            val headers = mapOf("User-Agent" to "android")
            Result.Success(externalAppsApi.getExternalApp(url, headers))
        } catch (exception: HttpException) {
            try {
                // A missing error body returns early with no error item. If the body is not an
                // ErrorArray, Gson throws. If its errors list is empty, first() throws. In both
                // cases the inner catch also yields a Failure with a null item.
                val errorBody = exception.response()?.errorBody()?.string() ?: return Result.Failure(exception, null)
                val errorItem = Gson().fromJson(errorBody, ErrorArray::class.java).errors.first()
                Result.Failure(exception, errorItem)
            } catch (jsonParsingException: Exception) {
                Result.Failure(exception, null)
            }
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }
}
