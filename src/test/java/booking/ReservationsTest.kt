/*
 * Drives the bookings flow both through the screens (home activity, the center tab, the timetable
 * booking host and its ElbeMexFragment) and directly through the view models, against the test
 * backend. Tests edit the backend's center 1 JSON and member records before acting, then check the
 * screen's views, the intents it starts, toasts, and the JSON afterwards. Helpers load next
 * Monday's timetable, add bookings, open a schedule's row by tapping it, and book while the hub
 * stays silent. Launcher.settle calls after each step give the asynchronous requests time to
 * finish. Firebase is started from its declared provider only by the tests that need it and is
 * cleared after every test.
 */
package booking

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.CalendarContract
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.dialog.FeeAndCreditsTwoButtonDialog
import app.dialog.ResultScreenFragment
import app.reservations.ElbeMexFragment
import app.reservations.MyReservationsFragment
import app.timetable.viewmodel.ElbeMexViewModel
import app.timetable.viewmodel.MyReservationsViewModel
import app.timetable.viewmodel.addToWaitingList
import app.timetable.viewmodel.clickCancelBooking
import app.timetable.viewmodel.requestReservationsData
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import booking.realtime.BookingHubClient
import ui.place.PlaceView
import java.util.concurrent.TimeUnit
import repository.booking.WaitingListRepository
import schedule.dialog.ScheduleDescriptionDialog
import start.BackendTest
import start.Launcher
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/** My reservations, the waiting list's automatic booking, online classes, paid classes, a class's description and the device calendar. */
@RunWith(RobolectricTestRunner::class)
class ReservationsTest : BackendTest() {

    /**
     * Computed once per test instance and strictly after today; timetable loads and mondaySession
     * both use it, so session ids and loaded dates agree.
     */
    private val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))

    /**
     * Loads the date's schedules into the given view model, waits for them, and returns the same
     * view model so a later date can be chained onto it.
     */
    private fun timetable(viewModel: ElbeMexViewModel, date: LocalDate): ElbeMexViewModel {
        viewModel.requestBookingDataList(date.toString(), null)
        Launcher.settle(2000)
        return viewModel
    }

    /**
     * Signs in, then loads next Monday into the view model given by the test base.
     */
    private fun nextMonday(): ElbeMexViewModel {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        return timetable(viewModel(), monday)
    }

    /**
     * Appends one booking record to center 1; the array is created first because Gson's
     * getAsJsonArray gives null for a missing member.
     */
    private fun addBooking(memberId: Int, scheduleId: Int) {
        val center = backend.center(1)
        if (!center.has("bookings")) center.add("bookings", JsonArray())
        center.getAsJsonArray("bookings").add(JsonObject().apply {
            addProperty("scheduleId", scheduleId)
            addProperty("memberId", memberId)
        })
    }

    /** The bookings screen as the center tab opens it, and its timetable tab. */
    private fun timetableScreen(): Pair<HomeActivity, ElbeMexFragment> {
        // Opens home, switches to the center tab, then navigates inside that tab's own NavHost to
        // the timetable booking screen.
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        Launcher.homeHost(home).navController.navigate(R.id.action_center)
        Launcher.settle(2000)
        val centerHost = Launcher.inTab(home, R.id.fragment) as NavHostFragment
        centerHost.navController.navigate(R.id.nav_to_timetable_booking)
        Launcher.settle(3000)
        // The timetable fragment sits inside the bookings screen's child fragments, and first
        // throws if it is not there.
        val bookings = centerHost.childFragmentManager.primaryNavigationFragment!!
        return home to bookings.childFragmentManager.fragments.filterIsInstance<ElbeMexFragment>().first()
    }

    /** On the timetable screen, next Monday's first class that matches is reserved as its row's button does. */
    private fun reserveOnScreen(match: (Schedule) -> Boolean): Triple<HomeActivity, ElbeMexFragment, Schedule> {
        val (home, screen) = timetableScreen()
        timetable(screen.viewModel, monday)
        val schedule = screen.viewModel.schedules.first(match)
        // Adapter positions are one past schedule indexes because the list's first row is a
        // header: the schedule at index 0 is at position 1.
        screen.onReserve(schedule, screen.viewModel.getSchedulePosition(schedule.id) + 1, null)
        Launcher.settle(3000)
        return Triple(home, screen, schedule)
    }

    /** The stand-in's id of next Monday's session of a weekly class. */
    private fun mondaySession(classId: Int) = classId * 100000 + (monday.toEpochDay() - 20000).toInt()

    /** The schedule's row on the timetable, opened as a tap on it does. */
    private fun openRow(screen: ElbeMexFragment, scheduleId: Int): View {
        val list = screen.binding.recyclerView as RecyclerView
        val position = screen.viewModel.getSchedulePosition(scheduleId) + 1
        // RecyclerView only binds rows near the visible area, and findViewHolderForAdapterPosition
        // gives null for unbound ones, so the list scrolls there first.
        list.scrollToPosition(position)
        Launcher.settle(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Launcher.settle(2000)
        // Looked up again after the click so the returned view is whatever is bound at that
        // position once the click's update has settled.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Before the app, the platform creates the content providers its manifest declares, as Firebase's init provider,
     * which starts Firebase; Robolectric creates none, so the test creates it as declared. The previous test's
     * Firebase app, of another Application, goes first.
     */
    private fun startDeclaredFirebase() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.clearInstancesForTest()
        // single fails unless the manifest declares exactly one Firebase init provider.
        val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers!!
            .single { it.name == FirebaseInitProvider::class.java.name }
        // Creating it with the declared ProviderInfo gives it the authority and settings the
        // manifest sets.
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create(declared)
    }

    /** Firebase stays with this test's Application: the next test starts as before. */
    @After
    fun stopFirebase() = FirebaseApp.clearInstancesForTest()

    /** With the hub telling nothing, the online class is booked from its row: after 20 s the retry screen shows, if the wait began. */
    private fun bookWithNoAnswerFromTheHub(screen: ElbeMexFragment): Boolean {
        // With no listener the hub's messages reach nothing, so the booking never gets an outcome
        // and only the timeout can end the wait.
        BookingHubClient.instance!!.listener = null
        openRow(screen, mondaySession(21)).findViewById<Button>(R.id.btn_booking_detail_action)!!.performClick()
        Launcher.settle(1500)
        // Advances the main looper's clock by 20 seconds and runs the tasks due by then, so the
        // timeout fires without the test really waiting.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        Launcher.settle(500)
        val error = RuntimeEnvironment.getApplication().getString(R.string.txt_booking_error)
        // True only if some result screen among the fragment's children shows the booking error
        // text.
        return screen.childFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().any { Launcher.visibleTexts(it.view).contains(error) }
    }

    @Test
    fun theTimetableShowsTheDaysClassesOnceLoadedByStartTime() {
        // A Yoga class at 08:15 today, held after the day's others in the center's list.
        backend.center(1).getAsJsonArray("classes").add(JsonObject().apply {
            // java.time numbers weekdays 1 (Monday) to 7 (Sunday), so this puts the class on
            // today, the day the timetable screen opens on.
            addProperty("id", 41); addProperty("activityId", 1); addProperty("dayOfWeek", LocalDate.now().dayOfWeek.value)
            addProperty("timeStart", "08:15"); addProperty("timeEnd", "09:00")
            add("room", JsonObject().apply { addProperty("id", 1); addProperty("room", "Sala 1") })
            addProperty("capacity", 10); addProperty("numberedSeat", false); addProperty("seatByRow", 0)
            addProperty("streaming", false); addProperty("isPayment", false); addProperty("amountCredits", 0)
        })
        val (_, screen) = timetableScreen()
        val list = screen.binding.recyclerView as RecyclerView
        assertTrue(list.isShown)
        // Each row, as a user reads it scrolling down the list (after the header): its class and start time.
        val rows = (1 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            Launcher.settle(100)
            Launcher.visibleTexts(list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
        assertTrue(rows.first().contains(screen.viewModel.schedules.first().activity.name))
        // The first HH:MM text in each row is taken as its start time; 08:15 comes first although
        // its class was added last.
        assertEquals(listOf("08:15", "09:00", "19:00", "21:00"), rows.map { row -> row.first { it.matches(Regex("\\d\\d:\\d\\d")) } })
    }

    @Test
    fun aBookingMadeBeforeTheAppOpenedIsCancelledFromItsRow() {
        // The booking is written to the backend before the screen opens, so the row must show it
        // from the first load.
        addBooking(101, mondaySession(21))
        val (_, screen) = timetableScreen()
        timetable(screen.viewModel, monday)
        openRow(screen, mondaySession(21)).findViewById<Button>(R.id.btn_booking_detail_action)!!.performClick()
        Launcher.settle(500)
        // The cast fails the test if the cancel confirmation was not shown under this tag.
        val ask = screen.childFragmentManager.findFragmentByTag("CANCEL_BOOKING_ACTIVITY_DIALOG") as ResultScreenFragment
        ask.requireView().findViewById<Button>(R.id.item_button_text_button)!!.performClick() // yes
        Launcher.settle(3000)
        // Checked in the backend: no booking for that session is left.
        assertTrue(backend.center(1).getAsJsonArray("bookings").none { it.asJsonObject.get("scheduleId").asInt == mondaySession(21) })
    }

    @Test
    fun withNoAnswerFromTheHubTheBookingOffersARetryAfterTwentySeconds() {
        startDeclaredFirebase()
        val (_, screen) = timetableScreen()
        timetable(screen.viewModel, monday)
        assertTrue(bookWithNoAnswerFromTheHub(screen))
    }

    @Test
    fun aTakenSeatCannotBeBookedAndTheNextBookingStillWaitsForTheHub() {
        startDeclaredFirebase()
        val seated = mondaySession(1)
        // add replaces any existing bookings array, so this seat is the only booking in center 1.
        backend.center(1).add("bookings", JsonArray().apply { add(JsonObject().apply {
            addProperty("scheduleId", seated); addProperty("memberId", 102); addProperty("seat", 1) }) })
        val (_, screen) = timetableScreen()
        timetable(screen.viewModel, monday)
        val row = openRow(screen, seated)
        val book = row.findViewById<Button>(R.id.btn_booking_detail_action)!!
        val grid = row.findViewById<GridView>(R.id.gridview_booking_detail_place_selector)!!
        // A seat as the grid laid it out, tapped only if a user can see and reach it: shown at the seat's size.
        val size = grid.resources.getDimensionPixelSize(R.dimen.size_place_selector)
        // Before each tap the seat's laid-out size must reach the selector's dimension, so a seat
        // drawn too small fails instead of being tapped.
        val seat = { n: Int ->
            val place = (grid.getChildAt(n - 1) as PlaceView).binding.constraintLayout
            assertTrue(place.width >= size && place.height >= size)
            Launcher.tap(place, 300)
        }
        // A seat's colour is read from the current state of its text background, which must be a
        // ColorDrawable or the cast throws.
        val colour = { n: Int -> ((grid.getChildAt(n - 1) as PlaceView).binding.textView.background.current as ColorDrawable).color }
        seat(2)
        assertEquals(true, book.isEnabled)
        // Taken, chosen and free seats each show their own colour.
        assertEquals(3, setOf(colour(1), colour(2), colour(3)).size)

        // A tap on the taken seat 1 frees seat 2 on the map and the button books seat 1: the hub tells the error.
        seat(1)
        // Seat 2 now has the same colour as the free seat 3.
        assertEquals(colour(3), colour(2))
        Launcher.tap(book, 3000)
        // The error the hub reports is shown as a toast with this exact text.
        assertEquals("La plaza 1 está ocupada", ShadowToast.getTextOfLatestToast())

        // The same open screen then goes through the silent-hub booking and must still reach the
        // retry screen.
        assertTrue(bookWithNoAnswerFromTheHub(screen))
    }

    @Test
    fun aFullClassOffersItsWaitingList() {
        // Two bookings by other members on class 11's Monday session, after which the row's action
        // button shows the waiting-list join.
        addBooking(102, mondaySession(11))
        addBooking(103, mondaySession(11))
        val (_, screen) = timetableScreen()
        timetable(screen.viewModel, monday)
        val join = openRow(screen, mondaySession(11)).findViewById<Button>(R.id.btn_booking_detail_action)!!
        assertTrue(join.isShown)
        join.performClick()
        Launcher.settle(500)
        // The join opens the waiting-list subscription dialog under this tag.
        assertTrue(screen.childFragmentManager.findFragmentByTag("SUBSCRIBE_WAIT_QUEUE") != null)
    }

    @Test
    fun aBookedOnlineClassAboutToStartOffersItsAccess() {
        // An online class of today's, starting in ten minutes (late in the day: started five minutes ago), booked by Ana.
        val now = java.time.LocalTime.now().withSecond(0).withNano(0)
        // Keeps the class on today: at 14:00 it starts at 14:10, at 23:45 it started at 23:40.
        val start = if (now.isBefore(java.time.LocalTime.of(23, 40))) now.plusMinutes(10) else now.minusMinutes(5)
        val today = LocalDate.now()
        backend.center(1).getAsJsonArray("classes").add(JsonObject().apply {
            addProperty("id", 31); addProperty("activityId", 3); addProperty("dayOfWeek", today.dayOfWeek.value)
            // Ends 50 minutes later unless that would pass 23:59: a 23:00 start ends at 23:50, a
            // 23:20 start ends at 23:59.
            addProperty("timeStart", start.toString()); addProperty("timeEnd", (if (start.isBefore(java.time.LocalTime.of(23, 9))) start.plusMinutes(50) else java.time.LocalTime.of(23, 59)).toString())
            add("room", JsonObject().apply { addProperty("id", 3); addProperty("room", "Online") })
            addProperty("capacity", 30); addProperty("numberedSeat", false); addProperty("seatByRow", 0)
            addProperty("streaming", true); addProperty("urlStreaming", "http://localhost:8085/streaming/pilates")
            addProperty("isPayment", false); addProperty("amountCredits", 0)
        })
        // The same id formula as mondaySession, applied to today.
        val session = 31 * 100000 + (today.toEpochDay() - 20000).toInt()
        addBooking(101, session)
        val (home, screen) = timetableScreen()
        val access = openRow(screen, session).findViewById<Button>(R.id.btn_booking_detail_action)!!
        assertEquals("Acceder", access.text.toString())
        access.performClick()
        Launcher.settle(2000)
        // Access starts an activity whose data is the class's streaming url.
        assertEquals("http://localhost:8085/streaming/pilates", shadowOf(home).nextStartedActivity?.dataString)
    }

    @Test
    fun myReservationsListTheBookedClassesFromTodayOnAndCancelOne() {
        val timetable = nextMonday()
        val upcoming = timetable.schedules.first { it.timeStart == "21:00" }
        // The same view model is reloaded two weeks earlier to pick that week's 21:00 session;
        // both ids are kept before any booking is added.
        val past = timetable(timetable, monday.minusWeeks(2)).schedules.first { it.timeStart == "21:00" }
        addBooking(101, upcoming.id)
        addBooking(101, past.id)

        val reservations = viewModel<MyReservationsViewModel>()
        runBlocking { reservations.requestReservationsData() }
        Launcher.settle(2000)
        // Only the upcoming booking is listed, grouped under its date; the booking two weeks back
        // is left out.
        assertEquals(listOf(monday.toString() to listOf(upcoming.id)),
            reservations.reservationsList.value!!.map { (date, schedules) -> date to schedules.map { it.id } })

        // Cancelling one: the hub tells the outcome.
        runBlocking { reservations.clickCancelBooking(upcoming) }
        Launcher.settle(3000)
        assertEquals(true, reservations.bookingResult.value?.result)
        // After the cancel, only the past booking is left in the backend.
        assertEquals(listOf(past.id), backend.center(1).getAsJsonArray("bookings").map { it.asJsonObject.get("scheduleId").asInt })
    }

    @Test
    fun myReservationsShowAgainWhenTheAppComesBackFromTheBackground() {
        addBooking(101, mondaySession(21))
        val controller = Launcher.openHome(backend, "ana@fitnessone.test")
        Launcher.homeHost(controller.get()).navController.navigate(R.id.action_center)
        Launcher.settle(2000)
        val centerHost = Launcher.inTab(controller.get(), R.id.fragment) as NavHostFragment
        centerHost.navController.navigate(R.id.nav_to_timetable_booking)
        Launcher.settle(3000)
        val bookings = centerHost.childFragmentManager.primaryNavigationFragment!!
        // Tab 1 of the bookings screen's tab layout shows the member's own reservations.
        Launcher.tap(bookings.requireView().findViewById<TabLayout>(R.id.tab_layout_elbemex)!!.getTabAt(1)!!.view, 3000)
        val mine = bookings.childFragmentManager.fragments.filterIsInstance<MyReservationsFragment>().single()
        assertEquals(1, mine.binding.rvMyReservations.adapter?.itemCount)

        // Drives the activity through the lifecycle of going to the background and coming back.
        controller.pause().stop().restart().start().resume()
        Launcher.settle(3000)
        // After returning, loading must have ended and the list be shown again with the same
        // single booking.
        assertEquals(View.GONE, mine.binding.progressBarLoading.visibility)
        assertTrue(mine.binding.rvMyReservations.isShown)
        assertEquals(1, mine.binding.rvMyReservations.adapter?.itemCount)
    }

    @Test
    fun theAutomaticWaitingListBooksMeWhenAPlaceIsFreed() {
        val timetable = nextMonday()
        val full = timetable.schedules.first { it.timeStart == "19:00" }
        addBooking(102, full.id)
        addBooking(103, full.id)
        runBlocking { timetable.addToWaitingList(WaitingListRepository.WaitingListMode.AUTOMATIC, full) }
        // The join's validation result is true once two other members hold places.
        assertEquals(true, timetable.validationResult.value?.first)

        // Luis cancels his place from his own device.
        val context = RuntimeEnvironment.getApplication()
        // The request goes straight to the backend, outside the app: booking base url plus the
        // delete endpoint formatted with the schedule id.
        val cancel = URL(context.getString(R.string.url_base_booking) + context.getString(R.string.endpoint_delete_booking, full.id))
            .openConnection() as HttpURLConnection
        cancel.requestMethod = "POST"
        // Luis's access token makes the backend treat the cancel as his.
        cancel.setRequestProperty("X-accesstoken", backend.member("luis@fitnessone.test").get("accessToken").asString)
        cancel.doOutput = true
        // doOutput must be set before writing, and writing the body sends the POST.
        cancel.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, cancel.responseCode)

        // Reloading the week reads the schedule's booking state from the backend; the paid-class
        // test expects the same value 3 after its booking succeeds.
        assertEquals(3, timetable(timetable, monday).schedules.first { it.id == full.id }.bookingState)
    }

    @Test
    fun anOnlineClassOpensItsStreamOnlyOnceBooked() {
        val timetable = nextMonday()
        val online = timetable.schedules.first { it.bookingInfo.isStreaming }
        runBlocking { timetable.validateAccess(online) }
        // Access is refused with 400 while the member holds no booking for the online class.
        assertEquals(400, timetable.validateAccessResult.value?.code)

        addBooking(101, online.id)
        runBlocking { timetable.validateAccess(online) }
        assertEquals(200, timetable.validateAccessResult.value?.code)
        // Once booked, access gives 200 and the schedule's own streaming url.
        assertEquals(online.bookingInfo.urlStreaming, timetable.validateAccessResult.value?.url)
    }

    @Test
    fun aPaidClassIsBlockedUntilIPayWithMyCredits() {
        backend.member("ana@fitnessone.test").addProperty("credits", 5) // the test gives Ana her credits
        val timetable = nextMonday()
        val paid = timetable.schedules.first { it.bookingInfo.isPayment }
        timetable.reserveActivity(paid, null, false)
        Launcher.settle(3000)
        val blocked = timetable.bookingResult.value!!
        assertEquals(false, blocked.result)
        // The first try is blocked with exception code 1120.
        assertEquals(1120, blocked.bookingException?.code)

        // The retry is made with waiting set to true, and succeeds.
        timetable.retryBooking(waiting = true)
        Launcher.settle(3000)
        assertEquals(true, timetable.bookingResult.value?.result)
        assertEquals(3, timetable.bookingResult.value?.schedule?.bookingState)
        // Credits fall by the class's price: with 5 credits and a price of 2, 3 are left.
        assertEquals(5 - paid.bookingInfo.amountCredits, backend.member("ana@fitnessone.test").get("credits").asInt)
    }

    @Test
    fun aBlockedPaidClassOffersItsFeePage() {
        backend.member("ana@fitnessone.test").addProperty("credits", 5) // the test gives Ana her credits
        val (home, screen) = reserveOnScreen { it.bookingInfo.isPayment }
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<FeeAndCreditsTwoButtonDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.btn_action)!!.performClick()
        Launcher.settle(500)
        val page = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The fee button opens the web view activity with a URL_CUSTOM extra ending in the fee
        // redirect.
        assertTrue(page.getStringExtra("URL_CUSTOM")!!.endsWith("&redirect=fee"))
    }

    @Test
    fun aClassShowsItsDescription() {
        val (_, screen) = timetableScreen()
        val schedule = screen.viewModel.schedules.first()
        screen.showDescription(schedule)
        Launcher.settle(1000)
        // The cast fails the test unless the description dialog is shown under this tag.
        val dialog = screen.childFragmentManager.findFragmentByTag("SCHEDULE_DESCRIPTION_TAG") as ScheduleDescriptionDialog
        assertTrue(Launcher.visibleTexts(dialog.view).containsAll(listOf(schedule.activity.name, schedule.activity.description)))
    }

    @Test
    fun aBookedClassIsAddedToTheDeviceCalendar() {
        val (home, screen, online) = reserveOnScreen { it.bookingInfo.isStreaming }
        // Booking through the screen leaves exactly one result screen, which carries the
        // add-to-calendar button.
        val done = screen.childFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().single()
        done.requireView().findViewById<Button>(R.id.bt_result_add_calendar)!!.performClick()
        Launcher.settle(500)

        val event = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, event.data)
        assertEquals(online.activity.name.uppercase(), event.getStringExtra("title"))
        // Both times are compared in whole minutes, seconds divided by 60 and milliseconds by
        // 60000, so second and millisecond differences are ignored; the class is next Monday's in
        // the device's zone.
        val start = monday.atTime(java.time.LocalTime.parse(online.timeStart)).atZone(ZoneId.systemDefault()).toEpochSecond() / 60
        assertEquals(start, event.getLongExtra("beginTime", 0) / 60000)
    }
}
