/*
 * Shows a list of training session summaries from SessionsTrainingViewModel and opens the training
 * list for a tapped session. onCreateView inflates the binding, onViewCreated sets up the
 * recycler, observer and pull-to-refresh, and onStart shows the loader and requests data on every
 * start. Each emitted SessionResume hides the loader, stops refreshing, and either builds the
 * adapter on first delivery or hands the new value to the existing one. Taps read
 * viewModel.sessionsResume rather than the emitted value, so both must describe the same list for
 * positions to line up.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.exercises.WorkoutResumeAdapter
import app.training.navargs.NavigateToTrainingList
import binding.FragmentSessionsTrainingBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import org.koin.androidx.viewmodel.ext.android.viewModel
import training.listeners.PositionListener
import workout.viewmodel.SessionsTrainingViewModel

class SessionsTrainingFragment : Fragment() {
    val viewModel by viewModel<SessionsTrainingViewModel>()

    lateinit var binding: FragmentSessionsTrainingBinding
    private lateinit var navController: NavController
    @JvmField var adapter: WorkoutResumeAdapter? = null
    /**
     * Runs on every emission; whether the recycler already has an adapter decides between creating
     * one and updating the existing one.
     */
    private val resumeObserver = Observer<SessionResume> {
        binding.frameLoading.visibility = View.GONE
        binding.recyclerTrainingSessions.visibility = View.VISIBLE
        binding.swipeRefreshSessionList.isRefreshing = false
        if (binding.recyclerTrainingSessions.adapter == null) {
            adapter = WorkoutResumeAdapter(it, sessionCallbacks)
            binding.recyclerTrainingSessions.adapter = adapter
        } else {
            adapter?.notifyItem(it)
        }
    }

    /**
     * Passed to the adapter; position indexes memberWorkoutSessions, so position 2 opens the third
     * session, whose numberSession fills the title.
     */
    @JvmField val sessionCallbacks: PositionListener = object : PositionListener {
        override fun onPositionSelected(position: Int) {
            val workoutResume = viewModel.sessionsResume.memberWorkoutResume
            val sessionData = viewModel.sessionsResume.memberWorkoutSessions[position]
            try {
                val controller = navController
                val direction = NavigateToTrainingList(
                    title = getString(
                        R.string.txt_sessions_enumerator,
                        sessionData.numberSession
                    ),
                    subtitle = getString(R.string.txt_my_routine),
                    objective = workoutResume.goal,
                    urlWorkout = workoutResume.urlImageGoal,
                    numberWeek = sessionData.numberSessionWeek,
                    numberDay = sessionData.numberSessionDay
                )
                // Navigate only when the current destination knows this action
                if (controller.currentDestination?.getAction(direction.actionId) != null) {
                    controller.navigate(direction)
                }
            } catch (e: Exception) {
                // Failures while building the direction or navigating are recorded to Crashlytics
                // instead of propagating from the tap.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun onDismissed() {
            // Dismissal finishes the hosting activity, not just this fragment.
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset on each start so the loader stays visible until resumeObserver next receives data.
        binding.recyclerTrainingSessions.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.requestTrainingData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be assigned before any tap, since sessionCallbacks reads navController.
        navController = view.findNavController()
        binding.recyclerTrainingSessions.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(context)
        }
        // Tied to viewLifecycleOwner so delivery stops when the view is destroyed.
        viewModel.sessionsResumeEvent.observe(viewLifecycleOwner, resumeObserver)
        binding.swipeRefreshSessionList.run {
            // Refresh only calls resetSessions; the spinner stops when resumeObserver next runs.
            setOnRefreshListener { viewModel.resetSessions() }
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        binding = FragmentSessionsTrainingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.sessionsResumeEvent.removeObserver(resumeObserver)
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
