/*
 * Holds the reservations screen state and links it to a shared realtime booking hub client. On
 * creation it builds the hub URL for the selected center, reuses or creates the singleton client,
 * registers itself as its listener and connects only if the stored member permissions allow
 * booking and no connection exists yet. groupSchedulesByDate turns reservation history into
 * per-day lists with favourites marked and publishes them. Hub callbacks mark the flow finished,
 * cancel any pending timer and post a BookingResult, and onCleared detaches the listener only if
 * it is still this instance.
 */
package app.timetable.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import com.zalnerix.common.entities.uimodel.elbemex.ValidateAccessInfo
import app.format.LiveEvent
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import booking.realtime.BookingException
import booking.realtime.BookingHubClient
import booking.realtime.BookingListener
import repository.booking.AssignFavoriteActivitiesRepository
import repository.booking.BookingPlacesRepository
import repository.booking.DeleteBookingRepository
import repository.booking.DeleteFavoriteActivitiesRepository
import repository.booking.FavoriteActivitiesRepository
import repository.booking.ReservationHistoryRepository
import repository.booking.ValidateAccessRepository

class MyReservationsViewModel(
    context: Context,
    val centerPreferences: SelectedCenterPreferences,
    val loginPreferences: LoginPreferences,
    settingsPreferences: SettingsPreferences,
    val favoriteActivitiesRepository: FavoriteActivitiesRepository,
    val deleteBookingRepository: DeleteBookingRepository,
    val reservationHistoryRepository: ReservationHistoryRepository,
    val deleteFavoriteActivitiesRepository: DeleteFavoriteActivitiesRepository,
    val assignFavoriteActivitiesRepository: AssignFavoriteActivitiesRepository,
    val bookingPlacesRepository: BookingPlacesRepository,
    val validateAccessRepository: ValidateAccessRepository
) : ViewModel(), BookingListener {

    /**
     * Overwritten by every onBookingChanged callback, so it holds the latest token only.
     */
    var token: String = ""
    /**
     * Cleared by cancelTimer; the null-safe call lets it run when no timer is set.
     */
    var timer: CountDownTimer? = null
    var signalRConnection: BookingHubClient? = null
    /**
     * Set true by each terminal hub callback and never reset here.
     */
    var finished = false

    val reservationsList = LiveEvent<ArrayList<Pair<String, ArrayList<Schedule>>>?>()
    val messageResId = LiveEvent<Int>()
    val bookingResult = LiveEvent<BookingResult>()
    val updateFavoriteResult = LiveEvent<UpdateFavoriteActivity>()
    /**
     * One Pair per day: the day's dateProgram text and its schedules in
     * ScheduleStartTimeComparator order.
     */
    var groupedSchedules = ArrayList<Pair<String, ArrayList<Schedule>>>()
    val placesResult = LiveEvent<ArrayList<PlaceReservationInfo>>()
    val validateAccessResult = LiveEvent<ValidateAccessInfo>()
    val cancelBookingResult = LiveEvent<Boolean>()

    init {
        // Base URL plus the connect endpoint formatted with the selected center id.
        val signalRServerUrl = context.resources.getString(R.string.url_base_signalr) +
                context.resources.getString(
                    R.string.endpoint_signalr_connect,
                    centerPreferences.getCenterId()
                )
        val accessToken = loginPreferences.getAccessToken()
        // The client is created only when absent, so later view models reuse the first URL and
        // token.
        if (BookingHubClient.instance == null) {
            BookingHubClient.instance = BookingHubClient(signalRServerUrl, accessToken)
        }

        signalRConnection = BookingHubClient.instance
        // Assigning the listener makes this instance the only receiver of hub callbacks,
        // displacing any earlier one.
        signalRConnection?.listener = this

        // Member permissions are stored as JSON text and parsed with Gson on every construction.
        val memberPermissionDataSettings =
            Gson().fromJson(
                settingsPreferences.getMemberPermission(),
                MemberPermissionDataSettings::class.java
            )

        if (memberPermissionDataSettings.canBook) {
            signalRConnection?.let {
                // Connecting and subscribing only when no connection exists keeps later instances
                // from reconnecting or subscribing handlers again.
                if (it.connection == null) {
                    it.connect()
                    signalRConnection?.subscribeHandlers()
                }
            }
        }
    }

    /**
     * Sets favorite in place on each schedule whose activity id equals a favourite's idActivity;
     * the flag is only ever set to true, never cleared, and a null favourites list leaves every
     * flag untouched. Empty history publishes null, not an empty list.
     */
    internal fun groupSchedulesByDate(
        results: ReservationHistoryData,
        favoritesList: FavoriteActivities?
    ) {
        groupedSchedules = ArrayList()
        if (results.aaData.isNotEmpty()) {
            results.aaData.forEach { results ->
                results.schedules.forEach { schedule ->
                    favoritesList?.forEach { favorite ->
                        if (schedule.activity.id == favorite.idActivity) {
                            schedule.favorite = true
                        }
                    }
                }

                // groupedSchedules is replaced on each call, so only this call's days are listed.
                groupedSchedules.add(
                    Pair(
                        results.dateProgram,
                        ArrayList<Schedule>().apply {
                            addAll(results.schedules.sortedWith(ScheduleStartTimeComparator()))
                        }
                    )
                )
            }
            // The published list is the same object kept in groupedSchedules.
            reservationsList.value = groupedSchedules
        } else {
            reservationsList.value = null
        }
    }

    /**
     * All three hub callbacks cancel the timer before publishing a result, so it cannot later post
     * a false result from onFinish. They run on the hub's thread, so the result is posted.
     */
    override fun onConnected() {
        finished = true
        cancelTimer()
        bookingResult.postValue(BookingResult(true))
    }

    override fun onBookingException(error: BookingException) {
        finished = true
        cancelTimer()
        bookingResult.postValue(BookingResult(false, bookingException = error))
    }

    override fun onDisconnected() {
        finished = true
        cancelTimer()
        bookingResult.postValue(BookingResult(true))
    }

    override fun onBookingChanged(token: String) {
        this.token = token
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        // The identity check keeps a newer view model's listener from being removed when an older
        // one is cleared.
        if (BookingHubClient.instance?.listener === this) {
            BookingHubClient.instance?.listener = null
        }
        super.onCleared()
    }
}
