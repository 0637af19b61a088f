package qr

import app.qr.ReadQrViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** Reading a gym machine's QR code, through the view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class QrTest : BackendTest() {

    @Test
    fun aMachineCodeOpensItsSessionAndAnotherCodeSendsNothing() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<ReadQrViewModel>()
        val sessions = { backend.member("ana@fitnessone.test").getAsJsonArray("machineSessions")?.map { it.asString } }

        // The scanner hands over the whole URL; the login code is what sits between "l=" and "&x".
        viewModel.sendQrLifefitness("https://qr.lifefitness.test/login?l=LF-7731&x=2")
        Launcher.settle(1500)
        assertEquals(true, viewModel.sendQrResult.value)
        assertEquals(listOf("LF-7731"), sessions())

        viewModel.sendQrLifefitness("https://example.test/menu")
        Launcher.settle(1000)
        assertEquals(false, viewModel.sendQrResult.value)
        assertEquals(listOf("LF-7731"), sessions())
    }
}
