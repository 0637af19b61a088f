package health

import android.Manifest
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.bascule.BasculeViewModel
import app.dialog.DialogConfirmationFragment
import app.repository2.SettingsRepository
import ble.BluetoothConnection
import com.proyecto.fitnessone.R
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.health.ui.fragments.WeightDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scale.ScaleAnalyzerTest
import start.BackendTest
import start.Launcher
import java.time.Duration

/** Weighing on the Bluetooth scale: with location and Bluetooth on the screen waits for the reading and offers a retry when none comes; the scale's reading is reviewed and saved. */
@RunWith(RobolectricTestRunner::class)
class ScaleWeighingTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun withoutAReadingARetryIsOfferedAndTheScalesReadingIsReviewedAndSaved() {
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
        val retry = weigh.childFragmentManager.findFragmentByTag("NO_RESULT_DIALOG") as DialogConfirmationFragment
        assertNull(BluetoothConnection.open) // the timeout released the scale

        // On retry the scale sends its two body-fat packets: the reading opens its details, is shown and saved
        retry.binding.primaryButton.performClick()
        Launcher.settle(500)
        BluetoothConnection.open!!.send(ScaleAnalyzerTest.firstPacket(), 0x9D)
        BluetoothConnection.open!!.send(ScaleAnalyzerTest.secondPacket(705, 200, 0), 0x9E)
        Launcher.settle(1000)
        val details = host.childFragmentManager.primaryNavigationFragment as WeightDetailsFragment
        assertTrue(details.binding.tvTitle.text.toString(), details.binding.tvTitle.text.startsWith("70.5"))
        details.binding.btnSave.performClick()
        Launcher.settle(2000)
        val weighing = backend.member(email).getAsJsonArray("weighings").last().asJsonObject
        assertEquals(listOf(70.5, 20.0, 25.9), listOf("weight", "massFat", "imc").map { weighing.get(it).asDouble })
    }

    /** The scale's body measures are kept only for members of 19 or more with a height in range: else the reading is its weight. */
    @Test
    fun aMemberUnderNineteenIsGivenOnlyTheWeight() {
        Launcher.openWithSession(backend, email)
        val settings = viewModel<SettingsRepository>()
        settings.savePersonalData(settings.loadPersonalData().apply { birthdate = "2010-05-01" })
        val scale = viewModel<BasculeViewModel>()
        scale.connect()
        BluetoothConnection.open!!.send(ScaleAnalyzerTest.firstPacket(), 0x9D)
        BluetoothConnection.open!!.send(ScaleAnalyzerTest.secondPacket(705, 200, 0), 0x9E)
        Launcher.settle(500)
        val reading = scale.weightLiveData.value!!
        assertEquals(listOf(70.5f, 0f, 0f), listOf(reading.weight, reading.bodyFat, reading.imc))
    }
}
