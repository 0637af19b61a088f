/*
 * Validates access to a scheduled session through the repository on the IO dispatcher and maps the
 * result to a ValidateAccessInfo code. Success gives 200 with the session's streaming URL;
 * failures are mapped by their error data. The extension only forwards the view model's repository
 * and LiveData, so the general function can feed any LiveData accepting ValidateAccessInfo.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.booking.ValidateAccessRepository
import result.Result

internal suspend fun MyReservationsViewModel.validateAccess(schedule: Schedule) =
    validateAccess(validateAccessRepository, validateAccessResult, schedule)

internal suspend fun validateAccess(
    validateAccessRepository: ValidateAccessRepository,
    validateAccessResult: MutableLiveData<in ValidateAccessInfo>,
    schedule: Schedule
) {
    val result = withContext(Dispatchers.IO) {
        validateAccessRepository.validateAccess(schedule.id)
    }

    when (result) {
        is Result.Success -> {
            validateAccessResult.value =
                ValidateAccessInfo(200, schedule.bookingInfo.urlStreaming)
        }
        is Result.Failure -> {
            // Null data gives 400; an ErrorArray is judged by its first error only; any other data
            // type, or an ErrorArray with a null or empty list, publishes nothing.
            when (val errors = result.data) {
                null -> {
                    validateAccessResult.value = ValidateAccessInfo(400)
                }
                is ErrorArray -> {
                    if (errors.errors?.isNotEmpty() == true) {
                        errors.errors?.first()?.let {
                            when (it.code) {
                                // Error 7008 is treated as success, giving 200 with the streaming
                                // URL.
                                7008 -> {
                                    validateAccessResult.value =
                                        ValidateAccessInfo(200, schedule.bookingInfo.urlStreaming)
                                }
                                7033 -> {
                                    validateAccessResult.value = ValidateAccessInfo(7033)
                                }
                                else -> {
                                    // Any other code gives 400 and carries the first error's
                                    // message.
                                    validateAccessResult.value =
                                        ValidateAccessInfo(400, errorMessage = it.message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
