package health

import app.healthtest.viewmodel.WeightHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher

/** The weighing history (chart, delete a record), through its view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeightHistoryTest : BackendTest() {

    @Test
    fun historyLoadsAndARecordIsDeleted() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val weighings = { backend.member("ana@fitnessone.test").getAsJsonArray("weighings").size() }
        val before = weighings()
        val viewModel = GlobalContext.get().get<WeightHistoryViewModel>()
        viewModel.requestWeightHistory(null, RuntimeEnvironment.getApplication())
        Launcher.settle(2000)
        assertEquals(before, viewModel.weightHistory.size)

        viewModel.removeRegistry(viewModel.weightHistory[0].id)
        Launcher.settle(2000)
        assertEquals(true, viewModel.removeResult.value)
        assertEquals(before - 1, weighings())
    }
}
