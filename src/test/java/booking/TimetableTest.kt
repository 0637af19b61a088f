/*
 * Checks that the timetable view model lists a day's classes and narrows them by text search and
 * favourites. Each test opens a session before it takes the view model from Koin's global context.
 * Results are read only after the Launcher.settle call that follows each request.
 */
package booking

import app.timetable.viewmodel.ElbeMexViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** Browsing the timetable of a day (text search, favourites only), through the timetable screen's view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimetableTest : BackendTest() {

    @Test
    fun aMondayListsTheCenterClassesOfMonday() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ElbeMexViewModel>()
        viewModel.requestBookingDataList("2027-01-04", null)
        Launcher.settle(2000)
        // The expected count comes from the seeded center data and is not fixed: it counts the
        // classes whose dayOfWeek is 1, to match the requested date 2027-01-04, a Monday.
        val mondayClasses = backend.center(1).getAsJsonArray("classes").count { it.asJsonObject.get("dayOfWeek").asInt == 1 }
        assertEquals(mondayClasses, viewModel.schedules.size)
    }

    @Test
    fun searchAndFavouritesOnlyNarrowTheDayTogether() {
        backend.member("ana@fitnessone.test").add("favoriteActivities", com.google.gson.JsonArray().apply { add(1) }) // Yoga
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ElbeMexViewModel>()
        viewModel.requestBookingDataList("2027-01-04", null)
        Launcher.settle(2000)
        // Applies one filter change, reruns filterActivities and returns the activity names the
        // calendar list then shows. Filter settings carry over between calls, so each step builds
        // on the state the previous one left.
        val shown = { filter: () -> Unit ->
            filter()
            viewModel.filterActivities()
            Launcher.settle(300)
            viewModel.calendarList.value!!.map { (it as com.zalnerix.common.entities.api.booking.Schedule).activity.name }
        }
        // The uppercase query still finds Spinning, so the text search ignores case.
        assertEquals(listOf("Spinning"), shown { viewModel.searchText = "SPIN" })
        // Clearing the search and turning favourites on leaves only the favourite added above.
        assertEquals(listOf("Yoga"), shown { viewModel.searchText = ""; viewModel.favoritesOnly = true })
        // Favourites stay on, so a query that matched Spinning before now finds nothing: the two
        // filters apply together.
        assertEquals(emptyList<String>(), shown { viewModel.searchText = "spin" })
    }
}
