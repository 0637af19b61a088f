package qr

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import app.dialog.ResultScreenFragment
import app.fragment.callback.ReadQrFragment
import com.google.zxing.client.android.Intents
import org.junit.Assert.assertTrue
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import app.fragment.callback.ShowQrFragment
import app.qr.ReadQrViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.proyecto.fitnessone.R
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.qr.ui.QrActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.BackendTest
import start.Launcher

/** Reading a gym machine's QR code, through the view model as Koin builds it; showing the member's own QR from the diary's header; against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class QrTest : BackendTest() {

    @Test
    fun aMachineCodeOpensItsSessionAndAnotherCodeSendsNothing() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ReadQrViewModel>()
        // A lambda rather than a value, so each call reads the member's sessions again after the
        // latest request.
        val sessions = { backend.member("ana@fitnessone.test").getAsJsonArray("machineSessions")?.map { it.asString } }

        // The scanner hands over the whole URL; the login code is what sits between "l=" and "&x".
        viewModel.sendQrLifefitness("https://qr.lifefitness.test/login?l=LF-7731&x=2")
        // The send runs off the test thread, so the looper is settled before the result LiveData
        // and the back end are checked.
        Launcher.settle(1500)
        assertEquals(true, viewModel.sendQrResult.value)
        assertEquals(listOf("LF-7731"), sessions())

        // A URL without the login parameters must report false and leave the single recorded
        // session untouched.
        viewModel.sendQrLifefitness("https://example.test/menu")
        Launcher.settle(1000)
        assertEquals(false, viewModel.sendQrResult.value)
        assertEquals(listOf("LF-7731"), sessions())
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels into bitmaps, which the QR decoding
     * below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDiaryHeaderOpensMyQrShowingTheMembersCode() {
        backend.center(1).remove("ads") // no advert or poll before the diary's header
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        // The diary tab hosts its own navigation graph, so the diary screen is that host's primary
        // navigation fragment.
        val diary = (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        Launcher.tap(diary.binding.headerAssistant.headerAssistantBinding.imageAssistantRight)
        // Robolectric records the started intent instead of launching it, so the test builds the
        // QR activity from this intent below.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(QrActivity::class.java.name, next?.component?.className)

        // The first tab shows the image at the settings' QR address; it reads as the member's token.
        val qr = Robolectric.buildActivity(QrActivity::class.java, next).setup().get()
        // The QR image is loaded asynchronously, hence the longer settle.
        Launcher.settle(3000)
        // single() fails unless exactly one ShowQrFragment is attached.
        val shown = qr.supportFragmentManager.fragments.filterIsInstance<ShowQrFragment>().single()
        val bitmap = ((shown.binding.view as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with ARGB ints, using the bitmap width as stride.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing turns the pixels into luminance, binarizes them and decodes them; decode throws
        // when no code is found, which fails the test.
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("qr-ana-101", code)
    }

    @Test
    fun theReaderTabScansAMachineCode() {
        backend.center(1).remove("ads") // no advert or poll before the diary's header
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test").get()
        val diary = (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        Launcher.tap(diary.binding.headerAssistant.headerAssistantBinding.imageAssistantRight)
        val qr = Robolectric.buildActivity(QrActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Launcher.settle(1000)
        // Tab index 1 is the reader; clicking its view goes through the same path as a user's tap.
        qr.binding.tabsQr.getTabAt(1)!!.view.performClick()
        Launcher.settle(1000)
        val reader = qr.supportFragmentManager.fragments.filterIsInstance<ReadQrFragment>().single()
        reader.binding.contentView.performClick() // the floating scan button
        // The scan button starts the scanner for a result, and Robolectric keeps that request
        // here.
        val scan = shadowOf(qr).nextStartedActivityForResult
        // Returns RESULT_OK with the scanned URL in the ZXing result extra, as a finished scan
        // would.
        shadowOf(qr).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "https://qr.lifefitness.test/login?l=LF-7731&x=2"))
        Launcher.settle(1500)
        assertEquals(listOf("LF-7731"), backend.member("ana@fitnessone.test").getAsJsonArray("machineSessions")?.map { it.asString })
        // After a successful send the reader shows its result screen as a child fragment.
        assertTrue(reader.childFragmentManager.fragments.any { it is ResultScreenFragment })
    }
}
