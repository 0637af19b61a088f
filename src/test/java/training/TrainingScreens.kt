package training

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.proyecto.fitnessone.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.activity.WorkoutDetailsActivity
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.Launcher

/** The training screens as a member reaches them: home's center tab, its training option, a session of the plan, an exercise of its workout. */
object TrainingScreens {

    /** The row at the position of a list, scrolled to. */
    fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        Launcher.settle(300)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** Home's center tab, its "Entrenamiento" option, then the plan's session of that number tapped: the session's workout. */
    fun openSession(backend: BackendStub, email: String, session: Int): Pair<TrainingActivity, WorkoutFragment> {
        val home = Launcher.openHome(backend, email, R.id.action_center).get()
        val center = (Launcher.inTab(home, R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainCenterFragment
        val grid = center.binding.gridviewMainCenter
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { "Entrenamiento" in Launcher.visibleTexts(it) }.performClick()
        val training = Robolectric.buildActivity(TrainingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Launcher.settle(2000)
        val host = training.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val sessions = (host.childFragmentManager.primaryNavigationFragment as SessionsTrainingFragment).binding.recyclerTrainingSessions
        row(sessions, session).itemView.performClick() // the plan's summary heads the list
        Launcher.settle(2000)
        return training to host.childFragmentManager.primaryNavigationFragment as WorkoutFragment
    }

    /** The workout's exercise row at the position (after the header) tapped: its details screen. */
    fun openExercise(training: TrainingActivity, workout: WorkoutFragment, position: Int): WorkoutDetailsFragment {
        row(workout.binding.recyclerWorkout as RecyclerView, position).itemView.performClick()
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java, shadowOf(training).nextStartedActivity).setup().get()
        Launcher.settle(2000)
        val host = details.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as WorkoutDetailsFragment
    }
}
