/*
 * Loads one day's timetable, marks the user's favourite activities, filters it by search text and
 * favourites, and books places while a shared realtime hub client reports the booking outcome.
 * requestBookingDataList fetches the calendar, can fill in places for one schedule, then fetches
 * favourites and passes both to setDataInList, which stores the schedules and calls
 * filterActivities to publish calendarList. reserveActivity sends a booking only when the hub has
 * a connection id, then starts a wait timer. Hub callbacks cancel that timer and request the
 * booked schedule's result. The stopped flag and countDownTimer are shared with those callbacks
 * under the view model's own lock.
 */
package app.timetable.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.format.UiUtils
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import booking.realtime.BookingException
import booking.realtime.BookingHubClient
import booking.realtime.BookingListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.Permission
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.uimodel.elbemex.SendCalendarData
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.booking.AssignFavoriteActivitiesRepository
import repository.booking.BookActivityRepository
import repository.booking.BookingPlacesRepository
import repository.booking.CalendarAppRepository
import repository.booking.DeleteBookingRepository
import repository.booking.DeleteFavoriteActivitiesRepository
import repository.booking.FavoriteActivitiesRepository
import repository.booking.ValidateAccessRepository
import repository.booking.WaitingListRepository
import result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ElbeMexViewModel(
    context: Context,
    val calendarAppRepository: CalendarAppRepository,
    val bookingPlacesRepository: BookingPlacesRepository,
    val favoriteActivitiesRepository: FavoriteActivitiesRepository,
    val deleteFavoriteActivitiesRepository: DeleteFavoriteActivitiesRepository,
    val assignFavoriteActivitiesRepository: AssignFavoriteActivitiesRepository,
    val deleteBookingRepository: DeleteBookingRepository,
    private val bookActivityRepository: BookActivityRepository,
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    val validateAccessRepository: ValidateAccessRepository,
    val waitingListRepository: WaitingListRepository
) : ViewModel(), BookingListener {

    /**
     * Carries Schedule items typed as Any; a null value tells observers that the calendar failed
     * to load.
     */
    val calendarList: LiveEvent<ArrayList<Any>> = LiveEvent()

    /**
     * The whole loaded day, unfiltered; filterActivities always starts from this list, so changing
     * the search or favourites filter needs no reload.
     */
    var schedules: ArrayList<Schedule> = ArrayList()
    var selectedDate: String = ""
    var searchText = ""
    /**
     * Read together with searchText by filterActivities; set both first, then call
     * filterActivities.
     */
    var favoritesOnly: Boolean = false
    val placeReservationInfoList: LiveEvent<ArrayList<PlaceReservationInfo>> = LiveEvent()
    var permission: Permission? = null
    var signalRClient: BookingHubClient? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * bookingScheduleId and bookingPlacesId keep the last attempted booking for retryBooking; hub
     * callbacks request a result only once bookingScheduleId is set.
     */
    var bookingScheduleId: Int? = null
    private var bookingPlacesId: Int? = null
    /**
     * Set to true by hub callbacks and back to false when a booking is sent; a wait timer starts
     * only while it is still false.
     */
    var stopped = false
    var bookingPermission: Permission? = null
    val messageResId: LiveEvent<Int?> = LiveEvent()
    val bookingResult: LiveEvent<BookingResult?> = LiveEvent()
    val updateFavoriteResult: LiveEvent<UpdateFavoriteActivity?> = LiveEvent()
    val validateAccessResult: LiveEvent<ValidateAccessInfo?> = LiveEvent()
    val validationResult: LiveEvent<Pair<Boolean, String>> = LiveEvent()
    var comment = ""
    val sendCalendarData: LiveEvent<SendCalendarData?> = LiveEvent()

    init {
        // The hub URL joins the base string with the connect endpoint formatted with the selected
        // center id.
        val hubUrl: String = context.resources.getString(R.string.url_base_signalr) +
                context.resources.getString(
                    R.string.endpoint_signalr_connect,
                    centersRepository.getSelectedCenterId()
                )
        val token: String = loginRepository.getAccessToken()

        // One static client is shared by every instance; it is built only when none exists, so the
        // URL and token of the first caller stay in use.
        if (BookingHubClient.instance == null) {
            BookingHubClient.instance = BookingHubClient(hubUrl, token)
        }

        signalRClient = BookingHubClient.instance
        // Registering replaces any earlier listener, so only the newest view model receives hub
        // callbacks.
        signalRClient?.listener = this
        // Connection and handler setup happen only for members allowed to book and only if the
        // client has no connection yet.
        if (settingsRepository.loadMemberPermission().canBook) {
            if (signalRClient?.connection == null) {
                signalRClient?.connect()
                signalRClient?.subscribeHandlers()
            }
        }
    }

    fun requestBookingDataList(date: String, bookingAction: ElbeMexAction?) {
        selectedDate = date
        viewModelScope.launch {
            val calendarApp: Result<CalendarData> =
                withContext(Dispatchers.IO) { calendarAppRepository.getCalendarApp(date) }
            if (calendarApp is Result.Success) {
                val calendarData = calendarApp.data
                bookingPermission = calendarData.permission
                // When the action names a schedule, its places are loaded and attached before the
                // list is published; if that request fails, the schedule keeps the places it came
                // with.
                val scheduleId = bookingAction?.idSchedule
                if (scheduleId != null) {
                    val response =
                        withContext(Dispatchers.IO) {
                            bookingPlacesRepository.getBookingPlaces(scheduleId)
                        }
                    if (response is Result.Success) {
                        // Only the first day in the calendar data is searched. For example,
                        // idSchedule 7 fills places on the schedule with id 7 there and stops at
                        // the first match.
                        for (s in calendarData.calendar[0].schedules) {
                            if (s.id == scheduleId) {
                                s.places = bookingPlacesRepository.toReservationInfos(
                                    bookingPlacesRepository.flattenSubLists(response.data)
                                )
                                break
                            }
                        }
                    }
                }
                // Marks the user's favourite activities before publishing the list
                viewModelScope.launch {
                    val favoriteActivities = withContext(Dispatchers.IO) {
                        favoriteActivitiesRepository.getFavoriteActivities()
                    }
                    // If favourites cannot be loaded, null is passed and no schedule is marked,
                    // but the list is still published.
                    setDataInList(
                        calendarData,
                        if (favoriteActivities is Result.Success) favoriteActivities.data else null
                    )
                }
            } else if (calendarApp is Result.Failure) {
                calendarList.value = null
            }
        }
    }

    fun reserveActivity(data: Schedule, placeId: Int?, waiting: Boolean) {
        // connect() is called on every booking; without a non-empty connection id afterwards, the
        // booking fails at once and the repository is never called.
        signalRClient?.connect()
        if (!signalRClient?.connection?.connectionId.isNullOrEmpty()) {
            // The target is stored before the request starts so that callbacks arriving during the
            // request can see it.
            bookingScheduleId = data.id
            bookingPlacesId = placeId
            stopped = false
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    bookActivityRepository.bookActivity(data.id, placeId, comment, waiting)
                }
                if (result is Result.Success) {
                    // Waits for the hub to report the booking outcome
                    synchronized(this@ElbeMexViewModel) {
                        // If a hub callback already set stopped while the request was running, no
                        // timer is started.
                        if (!stopped) {
                            countDownTimer = BookingWaitTimer(bookingResult, messageResId).start()
                        }
                    }
                } else if (result is Result.Failure) {
                    // A failed request is reported right away, with no wait for the hub.
                    bookingResult.value = BookingResult(false)
                }
            }
        } else {
            bookingResult.value = BookingResult(false)
        }
    }

    override fun onConnected() {
        // Any hub callback ends the wait: the timer is cancelled and stopped stays true until the
        // next booking is sent.
        synchronized(this) {
            stopped = true
            cancelTimer()
        }
        // Outside a booking attempt, a connect or disconnect only cancels the timer.
        if (bookingScheduleId != null) {
            viewModelScope.launch { requestResultSchedule() }
        }
    }

    override fun onDisconnected() {
        synchronized(this) {
            stopped = true
            cancelTimer()
        }
        if (bookingScheduleId != null) {
            viewModelScope.launch { requestResultSchedule() }
        }
    }

    override fun onBookingChanged(message: String) {
        // The stored message is sent as the comment of the next bookActivity call.
        comment = message
    }

    override fun onBookingException(exception: BookingException) {
        synchronized(this) {
            stopped = true
            cancelTimer()
        }
        // Hub callbacks come on the hub client's thread.
        bookingResult.postValue(BookingResult(false, bookingException = exception))
    }

    private suspend fun requestResultSchedule() {
        // The result carries the booked schedule, which the screen's booking observer reads.
        RequestResultScheduleCoroutine(this).execute()
    }

    /**
     * Delegates to the validateAccess overload that takes the repository and the LiveEvent that
     * receives its outcome.
     */
    suspend fun validateAccess(schedule: Schedule) =
        validateAccess(validateAccessRepository, validateAccessResult, schedule)

    fun cancelTimer() {
        // Clearing the field after cancel makes repeated calls do nothing; hub callbacks call it
        // while holding the lock.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    fun retryBooking(waiting: Boolean) {
        // Repeats the last booking with its saved place id. For example, with bookingScheduleId 12
        // and a loaded schedule with id 12, that schedule is booked again; if a reload dropped it,
        // a failure with a message resource is published.
        if (schedules.any { it.id == bookingScheduleId }) {
            reserveActivity(schedules.filter { it.id == bookingScheduleId }[0],
                bookingPlacesId, waiting)
        } else {
            bookingResult.value = BookingResult(false, com.proyecto.fitnessone.R.string.txt_not_process_booking_now)
        }
    }

    fun filterActivities() {
        viewModelScope.launch {
            val allList = withContext(Dispatchers.IO) {
                // With neither filter set, all schedules pass. favoritesOnly alone keeps
                // favourites, search alone keeps matches, and both keep favourites that match,
                // e.g. only favourite schedules whose activity or staff name contains "yoga".
                if (favoritesOnly || searchText.isNotEmpty()) {
                    schedules.filter {
                        if (favoritesOnly) {
                            if (searchText.isEmpty()) {
                                it.favorite
                            } else {
                                it.favorite && it.matchesSearch()
                            }
                        } else {
                            it.matchesSearch()
                        }
                    }
                } else {
                    schedules
                }
            }
            // A new list is published each time, so observers never hold the schedules list
            // itself.
            val list: ArrayList<Any> = arrayListOf()
            list.addAll(allList)
            calendarList.value = list
        }
    }

    /**
     * Index of the schedule with this id in the loaded day, or -1 when it is not there.
     */
    fun getSchedulePosition(idSchedule: Int?): Int = schedules.indexOfFirst { it.id == idSchedule }

    /**
     * Index of the first schedule of the loaded day that starts after the current time ("HH:mm"),
     * or -1 when none is left.
     */
    fun getNextSchedulePosition(): Int {
        // Times are compared as strings, so "09:30" > "09:05" follows clock order only when
        // timeStart uses the same zero-padded 24-hour form.
        val now = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        return schedules.indexOfFirst { it.timeStart > now }
    }

    private fun Schedule.matchesSearch(): Boolean {
        // Missing staff name parts become empty and the result is trimmed, so a schedule with no
        // staff gives an empty name that can still match on the activity name.
        val name = "${staff?.name ?: ""} ${staff?.lastName ?: ""}".trim()
        val token = UiUtils.removeAccents(name)
        val entityName: String = UiUtils.removeAccents(activity.name)
        val query: String = UiUtils.removeAccents(searchText)
        // Names and searchText both have accents removed; the comparison ignores case.
        return token.contains(query, true)
                || entityName.contains(query, true)
    }

    override fun onCleared() {
        // Only this instance's own registration is removed, so a newer view model keeps its
        // callbacks; the shared client is left connected.
        if (BookingHubClient.instance?.listener === this) {
            BookingHubClient.instance?.listener = null
        }
        super.onCleared()
    }

    fun setDataInList(calendar: CalendarData, favoriteActivities: FavoriteActivities?) {
        // Marks schedules whose activity id appears among the favourites. For example, a favourite
        // with idActivity 3 marks every schedule of activity 3. Flags are only ever set to true
        // here, never cleared.
        permission = calendar.permission
        val schedules = calendar.calendar[0].schedules
        for (s in schedules) {
            favoriteActivities?.let {
                for (fav in it) {
                    if (s.activity.id == fav.idActivity) {
                        s.favorite = true
                    }
                }
            }

        }
        // Stored only after marking, so filterActivities sees the favourite flags when
        // favoritesOnly is set.
        this.schedules = calendar.calendar[0].schedules
        filterActivities()
    }
}
