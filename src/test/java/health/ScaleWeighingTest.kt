package health

import android.Manifest
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.weight.ui.ActionToWeightDetails
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.health.ui.fragments.WeightDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import java.time.Duration

/** Weighing on the Bluetooth scale: with location and Bluetooth on the screen waits for the reading and offers a retry when none comes; a reading is reviewed and saved. */
@RunWith(RobolectricTestRunner::class)
class ScaleWeighingTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun withoutAReadingARetryIsOfferedAndAReadingIsReviewedAndSaved() {
        Launcher.openWithSession(backend, email)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)!!).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup().get()
        Launcher.settle(500)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment2) as NavHostFragment
        val weigh = host.childFragmentManager.primaryNavigationFragment as WeighFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36)) // the scale has 35 seconds to answer
        assertNotNull(weigh.childFragmentManager.findFragmentByTag("NO_RESULT_DIALOG"))

        // A reading, as the weighing hands it to its details: shown, then saved
        val reading = WeightData(70.5f, bodyFat = 20f, muscleMass = 30.5f, imc = 22.1f, date = "2026-12-10T08:00:00Z")
        host.navController.navigate(ActionToWeightDetails(reading, WeightDetailsType.BASCULE))
        Launcher.settle(1000)
        val details = host.childFragmentManager.primaryNavigationFragment as WeightDetailsFragment
        assertTrue(details.binding.tvTitle.text.toString(), details.binding.tvTitle.text.startsWith("70.5"))
        details.binding.btnSave.performClick()
        Launcher.settle(2000)
        val weighing = backend.member(email).getAsJsonArray("weighings").last().asJsonObject
        assertEquals(listOf(70.5, 20.0, 22.1), listOf("weight", "massFat", "imc").map { weighing.get(it).asDouble })
        assertEquals("2026-12-10T08:00:00", weighing.get("dateScale").asString)
    }
}
