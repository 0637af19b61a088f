package health

import androidx.lifecycle.viewModelScope
import app.bascule.ManualRegisterWeightViewModel
import app.healthtest.viewmodel.CooperTestRequest
import app.healthtest.viewmodel.CooperTestViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher

/** A weighing recorded by hand, and a health test opened with its results, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class HealthRecordsTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun aWeighingIsRecordedByHand() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<ManualRegisterWeightViewModel>()
        // As the form sends it in metric units: the date as yyyy-MM-dd, weight, IMC, fat percentage, muscle mass
        viewModel.saveWeight(height = 168, date = "2026-12-10", width = 58.4, imc = 20.7, size = 24.0, weightRange = 44.5)
        Launcher.settle(2000)
        assertEquals(true, viewModel.weightSaved.value)
        val weighing = backend.member(email).getAsJsonArray("weighings").last().asJsonObject
        assertEquals("2026-12-10T00:00:00", weighing.get("dateScale").asString)
        assertEquals(listOf(58.4, 20.7, 24.0, 44.5), listOf("weight", "imc", "massFat", "massMuscle").map { weighing.get(it).asDouble })
        assertEquals(2, weighing.get("weighingType").asInt)
        assertEquals(168.0, viewModel.settingsRepository.loadPersonalData().height, 0.0)
    }

    @Test
    fun theCooperTestOpensWithItsResultsAndChart() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<CooperTestViewModel>()
        viewModel.viewModelScope.launch { CooperTestRequest(viewModel, RuntimeEnvironment.getApplication()).requestCooperData(this) }
        Launcher.settle(2000)
        val result = viewModel.cooperResult.value!!
        assertEquals("Test de Cooper", result.cooperTestData.legend.nameTest)
        assertEquals(listOf(2350.0), result.cooperTestData.tests.map { it.meters })
        assertEquals(listOf(2350f), result.lineChartData.data[0].entries.map { it.y })
        assertEquals("m", result.lineChartData.data[0].unit)
    }
}
