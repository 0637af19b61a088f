/*
 * Asks the booking API to validate a member's access to a branch by posting to a URL built from
 * the branch id and the logged-in user id. Only HTTP 200 gives Result.Success(Unit). Any other
 * response or an HttpException becomes Result.Failure, carrying the server error parsed with Gson
 * when that works, and cancellation is rethrown.
 */
package repository.booking

import android.content.Context
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorArray
import api.booking.PostResponseService
import app.repository2.LoginRepository
import result.Result
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ValidateAccessRepository constructor(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val validateAccessApi: PostResponseService
) {

    suspend fun validateAccess(idBranch: Int): Result<*> {
        return try {
            val urlPostValidateAccess =
                context.getString(R.string.url_base_booking)+context.getString(
                    R.string.endpoint_access_member,
                    idBranch,
                    loginRepository.getUserId())
            val response = validateAccessApi.postWithResponse(urlPostValidateAccess).await()
            if(response.code() == 200) {
                Result.Success(Unit)
            }else {
                // The whole ErrorArray is passed as the error here rather than one entry; a null
                // body makes Gson return null.
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorArray::class.java)
                Result.Failure(Throwable(), error)
            }
        } catch (ex: HttpException) {
            try {
                // Only the first entry of errors is used. An absent body, an unparsable body or an
                // empty list throws and falls back to the Failure without error data below.
                val error = Gson().fromJson(ex.response()?.errorBody()?.string(), ErrorArray::class.java)
                    .errors[0]
                Result.Failure(ex, error)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Failure(ex)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }
}
