/*
 * Adds a schedule to the user's waiting list or cancels a waiting-list entry through
 * WaitingListService, mapping each HTTP outcome to Result. Adding sends the schedule id with the
 * numeric value of WaitingListMode, and on failure tries to attach the first server error parsed
 * with Gson. Cancelling reports only success or a bare Failure.
 */
package repository.booking

import android.content.Context
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import api.booking.WaitingListService
import result.Result
import retrofit2.HttpException

class WaitingListRepository(
    private val context: Context,
    private val waitingListApi: WaitingListService
) {

    /**
     * value is the integer sent to the server as the waiting-list mode.
     */
    enum class WaitingListMode(val value: Int) {
        AUTOMATIC(0),
        NOTIFICATION(1)
    }

    suspend fun addToWaitingList(mode: WaitingListMode, idSchedule: Int): Result<*> {
        return try {
            val urlWaitingList = context.getString(R.string.url_base_booking) + context.getString(
                R.string.endpoint_add_to_waiting_list
            )
            val addOrUpdateWaitingListParams = AddOrUpdateWaitingListParams(
                idSchedule,
                mode.value
            )
            val response = waitingListApi.addOrUpdateWaitingList(
                urlWaitingList,
                addOrUpdateWaitingListParams
            )
            val addOrUpdateWaitingListResponse = response.await()
            // isSuccessful accepts any 2xx code, unlike the exact 200 check in
            // ValidateAccessRepository.
            if (addOrUpdateWaitingListResponse.isSuccessful) {
                Result.Success(Unit)
            } else {
                // If the body is present but does not parse or has no errors, the exception raised
                // here is not an HttpException, so it ends in the generic catch as a Failure
                // without error data.
                val error: ErrorData? = addOrUpdateWaitingListResponse.errorBody()?.run {
                    Gson().fromJson(string(), ErrorArray::class.java).errors[0]
                }
                Result.Failure(Throwable(), error)
            }
        } catch (ex: HttpException) {
            try {
                val errorBody = ex.response()?.errorBody()
                errorBody?.run {
                    val error = Gson().fromJson(
                        string(),
                        ErrorArray::class.java
                    ).errors[0]
                    Result.Failure(ex, error)
                } ?: Result.Failure(ex)
            } catch (exError: Exception) {
                // When parsing fails inside the HttpException path, the original HttpException is
                // kept as the cause.
                Result.Failure(ex)
            }
        } catch (exGeneric: Exception) {
            Result.Failure(exGeneric)
        }
    }

    suspend fun cancelToWaitingList(idWaitingList: Int): Result<Unit> {
        return try {
            val urlCancelWaitingList = context.getString(R.string.url_base_booking) +
                    context.getString(R.string.endpoint_cancel_to_waiting_list, idWaitingList)
            val response = waitingListApi.deleteWaitingList(urlCancelWaitingList).await()
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                // The error body is not read here, so callers get no server message on a non-2xx
                // reply.
                Result.Failure(Throwable())
            }
        } catch (exGeneric: Exception) {
            Result.Failure(exGeneric)
        }
    }

}
