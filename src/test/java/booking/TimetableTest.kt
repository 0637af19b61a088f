package booking

import app.timetable.viewmodel.ElbeMexViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** Browsing the timetable of a day, through the timetable screen's view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimetableTest : BackendTest() {

    @Test
    fun aMondayListsTheCenterClassesOfMonday() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ElbeMexViewModel>()
        viewModel.requestBookingDataList("2027-01-04", null)
        Launcher.settle(2000)
        val mondayClasses = backend.center(1).getAsJsonArray("classes").count { it.asJsonObject.get("dayOfWeek").asInt == 1 }
        assertEquals(mondayClasses, viewModel.schedules.size)
    }
}
