package start

import backend.BackendStub
import booking.realtime.BookingHubClient
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Starts the back end's stand-in before each test; stops it, and Koin, after. */
abstract class BackendTest {

    protected lateinit var backend: BackendStub

    /** A view model (or any definition) as the app's Koin modules build it. */
    protected inline fun <reified T : Any> viewModel(): T = GlobalContext.get().get()

    /** Gives a member more induction tasks, numbered on from the ones held, in the given states (2 is done). */
    protected fun addOnboardingTasks(email: String, vararg states: Int) {
        val tasks = backend.member(email).getAsJsonArray("onboardingTasks")
        for (state in states) {
            val id = tasks.size() + 1
            tasks.add(JsonParser.parseString("""{"idMemberGroupTask":$id,"idTask":$id,"name":"T$id","duration":30,"state":$state}"""))
        }
    }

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
