package health

import app.bascule.ManualRegisterWeightViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** A weighing recorded by hand, through the view model as Koin builds it. */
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
}
