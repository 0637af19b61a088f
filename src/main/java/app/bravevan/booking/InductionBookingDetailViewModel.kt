/*
 * Holds the booking screen's state: bookingsLiveData carries the entries to show, and
 * bookingCancelledLiveData carries the cancel outcome. loadBookingOptions builds AVAILABLE entries
 * from staff availability. The detail loads and the cancel delegate to top-level functions in this
 * package, and the detail loads reuse toBookingData to build one RESERVED entry. All requests run
 * on IO inside viewModelScope, and hours are formatted in the time zone from settings.
 */
package app.bravevan.booking

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.format.DateUtils
import app.format.LiveEvent
import app.induction.BraveVanRepository
import app.repository2.SettingsRepository
import app.repository2.TaskServiceRepository

import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingInfoType
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.TaskAvailability
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.common.entities.uimodel.elbemex.BookingInfo
import com.zalnerix.common.entities.uimodel.elbemex.BookingState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import result.Result

/**
 * The two repositories are public because the top-level request functions reach them through this
 * instance.
 */
class InductionBookingDetailViewModel(
    private val context: Context,
    private val settings: SettingsRepository,
    val braveVanRepository: BraveVanRepository,
    val taskServiceRepository: TaskServiceRepository
) : ViewModel() {
    /**
     * Each load replaces the whole list; null means the last load failed, and an empty list means
     * success with nothing to show.
     */
    val bookingsLiveData = MutableLiveData<ArrayList<BookingData>?>()
    val bookingCancelledLiveData = LiveEvent<Boolean>()

    /**
     * staffId is sent as idTaskType and date as idTaskCategory.
     */
    fun loadBookingOptions(
        staffId: Int,
        date: String
    ) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                braveVanRepository.getTaskAvailability(
                    idTaskType = staffId,
                    idTaskCategory = date
                )
            }
            when (response) {
                is Result.Success -> {
                    // Flattens the response into one entry per available time per staff member;
                    // for example, two staff with 3 and 2 times give 5 entries, all sharing their
                    // staff member's title and info.
                    bookingsLiveData.value = ArrayList<BookingData>().let { bookingsList ->
                        response.data.forEach { taskAvailability: TaskAvailability ->
                            taskAvailability.availableTimes.forEach { availableTime ->
                                bookingsList.add(
                                    BookingData(
                                        title = taskAvailability.staff.name + " " + taskAvailability.staff.lastName,
                                        date = availableTime,
                                        hour = with(DateUtils) {
                                            // Settings are read again for every entry, so each
                                            // hour uses the currently stored zone.
                                            availableTime.formatTime("%s:%s", settings.loadTimeZoneData().zoneIana)
                                        },
                                        idStaff = taskAvailability.staff.id,
                                        staff = String.format("%s %s", taskAvailability.staff.name, taskAvailability.staff.lastName),
                                        type = BookingState.AVAILABLE,
                                        info = ArrayList<BookingInfo>().apply {
                                            // Only the first room is shown, and the place line is
                                            // left out when there are no rooms.
                                            if(taskAvailability.rooms.isNotEmpty()){
                                                this += BookingInfo(
                                                    info = taskAvailability.rooms[0].room,
                                                    type = BookingInfoType.BOOKING_INFO_PLACE
                                                )
                                            }
                                            // Here the minutes come from the availability itself,
                                            // whereas toBookingData takes them from its caller.
                                            this += BookingInfo(
                                                info = context.getString(R.string.txt_minutes_text_label, taskAvailability.duration),
                                                type = BookingInfoType.BOOKING_INFO_DURATION
                                            )
                                        }
                                    )
                                )
                            }
                        }
                        // Sorting by date merges the staff lists, so times from different staff
                        // interleave in date order.
                        if (bookingsList.size > 1) {
                            bookingsList.sortBy { it.date }
                        }
                        bookingsList
                    }
                }
                is Result.Failure -> {
                    // Null, not an empty list, tells observers the request failed.
                    bookingsLiveData.value = null
                }
            }
        }
    }

    /**
     * The booking already assigned to a staff member, loaded by its id into bookingsLiveData.
     */
    fun loadBookingDetailById(duration: Int, idTask: Int) {
        // idTask is passed as the staff id to the task service.
        requestInductionBookingDetailByIdStaffAssignTask(this, duration, idTask)
    }

    /**
     * The member's scheduled induction task, loaded into bookingsLiveData.
     */
    fun loadInductionBookingDetail(duration: Int, idMemberGroupTask: Int, idTask: Int) {
        // Argument order changes here: idTask becomes taskId and idMemberGroupTask becomes
        // staffAssignTaskId.
        requestInductionBookingDetail(this, duration, idTask, idMemberGroupTask)
    }

    /**
     * Cancels an appointment assigned to a staff member; the result goes to
     * bookingCancelledLiveData.
     */
    fun cancelAppointmentById(idTask: Int, idStaffAssignTask: Int) {
        // idTask is sent as the task id and idStaffAssignTask as the staff id.
        requestCancelAppointmentByIdStaffAssignTask(this, idTask, idStaffAssignTask)
    }

    /**
     * Launching in viewModelScope ties the suspend work to the view model's lifetime.
     */
    fun requestCancelAppointment(bookingData: BookingData, idMemberService: Int) {
        viewModelScope.launch { requestCancelAppointmentSuspend(bookingData, idMemberService) }
    }

    /**
     * Launching in viewModelScope ties the suspend work to the view model's lifetime.
     */
    fun requestBookAppointment(bookingData: BookingData, actionInfo: BookingAction) {
        viewModelScope.launch { requestBookAppointmentSuspend(bookingData, actionInfo) }
    }

    /**
     * The center's regional configuration (first day of the week) and time zone.
     */
    fun regionalConfiguration() = settings.loadRegionalConfiguration()

    /**
     * Settings are read on each call, so the value is not cached.
     */
    fun timeZoneIana(): String = settings.loadTimeZoneData().zoneIana

    /**
     * Builds a RESERVED entry whose title and color come from the task. idStaff holds the
     * staff-assign task id rather than the staff member's id.
     */
    internal fun toBookingData(
        getSheduleTask: GetSheduleTask,
        duration: Int
    ) = BookingData(
        title = getSheduleTask.task.name,
        date = getSheduleTask.dateTime,
        hour = with(DateUtils) {
            getSheduleTask.dateTime.formatTime("%s:%s", settings.loadTimeZoneData().zoneIana)
        },
        colorStatus = getSheduleTask.task.color,
        type = BookingState.RESERVED,
        idStaff = getSheduleTask.idStaffAssignTask,
        staff = String.format("%s %s", getSheduleTask.staff.name, getSheduleTask.staff.lastName),
        info = arrayListOf<BookingInfo>().apply {
            // The same first-room rule as in loadBookingOptions applies.
            if (getSheduleTask.rooms.isNotEmpty()) {
                this += BookingInfo(
                    info = getSheduleTask.rooms[0].room,
                    type = BookingInfoType.BOOKING_INFO_PLACE
                )
            }
            // The minutes shown are the caller's duration, not a value from the task.
            this += BookingInfo(
                info = context.getString(R.string.txt_minutes_text_label, duration),
                type = BookingInfoType.BOOKING_INFO_DURATION
            )
        }
    )
}
