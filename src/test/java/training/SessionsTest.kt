package training

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import workout.viewmodel.SessionsTrainingViewModel

/** My plan's sessions, through the sessions screen's view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionsTest : BackendTest() {

    @Test
    fun planSessionsLoadForTheSignedInMember() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<SessionsTrainingViewModel>()
        viewModel.requestTrainingData()
        Launcher.settle(2000)
        val workout = backend.member("ana@fitnessone.test").getAsJsonArray("workouts")[0].asJsonObject
        assertEquals(workout.getAsJsonArray("sessions").size(), viewModel.sessionsResume.memberWorkoutSessions.size)
    }
}
