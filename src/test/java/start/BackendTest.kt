package start

import backend.BackendStub
import booking.realtime.BookingHubClient
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Starts the back end's stand-in before each test; stops it, and Koin, after. */
abstract class BackendTest {

    protected lateinit var backend: BackendStub

    /** A view model (or any definition) as the app's Koin modules build it. */
    protected inline fun <reified T : Any> viewModel(): T = GlobalContext.get().get()

    @Before
    fun startBackend() {
        backend = BackendStub()
        backend.start()
    }

    @After
    fun stopBackend() {
        // The hub client is one per process; the next test's back end is a new one.
        BookingHubClient.instance?.connection?.stop()
        BookingHubClient.instance = null
        backend.stop()
        stopKoin()
    }
}
