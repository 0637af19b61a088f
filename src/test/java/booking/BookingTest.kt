/*
 * Books and cancels classes on next Monday's timetable through ElbeMexViewModel, taken from Koin
 * after a session is opened against the test backend. Each step that goes through the real-time
 * hub is followed by Launcher.settle so its asynchronous outcome can arrive. Assertions check both
 * the view model's published results and the bookings or waiting-list entries stored in the
 * backend's center 1 JSON.
 */
package booking

import app.timetable.viewmodel.BookingPlacesCoroutine
import app.timetable.viewmodel.CancelBookingCoroutine
import app.timetable.viewmodel.CancelToWaitingListCoroutine
import app.timetable.viewmodel.addToWaitingList
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import repository.booking.WaitingListRepository
import app.timetable.viewmodel.assignFavoriteActivity
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import app.timetable.viewmodel.ElbeMexViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Booking a class and cancelling it, the outcome told by the real-time hub, through the timetable's view model. */
@RunWith(RobolectricTestRunner::class)
class BookingTest : BackendTest() {

    /**
     * Every test starts from this helper, so each one signs in afresh and works on the same date.
     */
    private fun nextMonday(): ElbeMexViewModel {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ElbeMexViewModel>()
        // TemporalAdjusters.next is strictly after today, so on a Monday this gives the Monday a
        // week later, never today.
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        viewModel.requestBookingDataList(monday.toString(), null)
        Launcher.settle(3000)
        return viewModel
    }

    @Test
    fun aClassIsBookedAndCancelledThroughTheHub() {
        val viewModel = nextMonday()
        // first throws NoSuchElementException if the loaded day has no 21:00 class, which fails
        // the test before any booking.
        val schedule = viewModel.schedules.first { it.timeStart == "21:00" }
        // A lambda, not a value, so every call recounts the backend's bookings for this schedule
        // at that moment; a center without a bookings array counts as 0.
        val bookings = { backend.center(1).getAsJsonArray("bookings")?.count { it.asJsonObject.get("scheduleId").asInt == schedule.id } ?: 0 }

        viewModel.reserveActivity(schedule, null, false)
        Launcher.settle(3000)
        assertEquals(true, viewModel.bookingResult.value?.result)
        assertEquals(1, bookings())

        // Cleared so the cancel's assertion can only pass on a result the cancel itself sets, not
        // on the booking's earlier true.
        viewModel.bookingResult.value = null
        runBlocking { CancelBookingCoroutine(viewModel, schedule).execute() }
        Launcher.settle(3000)
        assertEquals(true, viewModel.bookingResult.value?.result)
        assertEquals(0, bookings())

        // The hub drops the connection: the next try starts it again, and the one after books
        viewModel.signalRClient!!.connection!!.stop().blockingAwait()
        viewModel.reserveActivity(schedule, null, false)
        Launcher.settle(3000)
        // The count of 1 after both tries shows the two tries together left exactly one booking
        // for this schedule.
        viewModel.reserveActivity(schedule, null, false)
        Launcher.settle(3000)
        assertEquals(true, viewModel.bookingResult.value?.result)
        assertEquals(1, bookings())
    }

    @Test
    fun aSeatIsChosenFromTheSeatMapAndTheActivityMarkedFavourite() {
        val viewModel = nextMonday()
        val schedule = viewModel.schedules.first { it.timeStart == "09:00" }
        // Loads the seat map into placeReservationInfoList; the first seat in FREE_PLACE state is
        // the one booked.
        runBlocking { BookingPlacesCoroutine(viewModel, schedule).execute() }
        val seat = viewModel.placeReservationInfoList.value!!.first { it.state == PlaceReservationState.FREE_PLACE }.numberPlace

        viewModel.reserveActivity(schedule, seat, false)
        Launcher.settle(3000)
        assertEquals(true, viewModel.bookingResult.value?.result)
        // The seat map is fetched again so the check reads the backend's state after booking, not
        // the list loaded before it.
        runBlocking { BookingPlacesCoroutine(viewModel, schedule).execute() }
        assertEquals(PlaceReservationState.YOUR_PLACE, viewModel.placeReservationInfoList.value!!.first { it.numberPlace == seat }.state)

        runBlocking { viewModel.assignFavoriteActivity(schedule.activity.id) }
        assertEquals(true, viewModel.updateFavoriteResult.value?.result)
        // The timetable is reloaded for the date already shown, so the favorite flag comes from
        // the backend after the change.
        viewModel.requestBookingDataList(viewModel.selectedDate, null)
        Launcher.settle(2000)
        assertEquals(true, viewModel.schedules.first { it.id == schedule.id }.favorite)
    }

    @Test
    fun aFullClassTakesMeOnItsWaitingListUntilILeaveIt() {
        val viewModel = nextMonday()
        val schedule = viewModel.schedules.first { it.timeStart == "19:00" }
        val center = backend.center(1)
        // Counts waiting-list entries of member 101 only, read live from the backend on each call;
        // a missing array counts as 0.
        val waiting = { center.getAsJsonArray("waitingList")?.count { it.asJsonObject.get("idMember").asInt == 101 } ?: 0 }
        runBlocking { viewModel.addToWaitingList(WaitingListRepository.WaitingListMode.AUTOMATIC, schedule) }
        // The first join is made before the two bookings below are added, and its result is false.
        assertEquals(false, viewModel.validationResult.value?.first)

        // Gson gives null for a missing member, so the bookings array is created before anything
        // is added to it.
        if (!center.has("bookings")) center.add("bookings", JsonArray())
        for (memberId in listOf(102, 103)) center.getAsJsonArray("bookings").add(JsonObject().apply {
            addProperty("scheduleId", schedule.id)
            addProperty("memberId", memberId)
        })
        // After bookings by members 102 and 103 the same join succeeds and adds one entry.
        runBlocking { viewModel.addToWaitingList(WaitingListRepository.WaitingListMode.AUTOMATIC, schedule) }
        assertEquals(true, viewModel.validationResult.value?.first)
        assertEquals(1, waiting())

        // Leaving the list removes the entry, taking the count back to 0.
        runBlocking { CancelToWaitingListCoroutine(viewModel, schedule).execute() }
        assertEquals(true, viewModel.validationResult.value?.first)
        assertEquals(0, waiting())
    }
}
