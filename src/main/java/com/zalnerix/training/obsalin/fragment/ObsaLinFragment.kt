package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.ObsaLinBinding
import app.obsalin.ui.ObsaLinActions
import app.obsalin.ui.ObsaLinAdapter
import app.obsalin.viewmodel.SessionListViewModel
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.extensions.gone
import com.zalnerix.common.extensions.show
import com.zalnerix.common.extensions.snackbarWarning
import com.zalnerix.common.utils.Event
import com.zalnerix.common.utils.State
import org.koin.androidx.viewmodel.ext.android.viewModel
import obsalin.ActionToObsaLinListSessions

/**
 * Shows the self-training templates and loads the sessions of the first template once the list
 * arrives.
 */
class ObsaLinFragment : Fragment(), ObsaLinActions {

    lateinit var binding: ObsaLinBinding
    private lateinit var navController: NavController
    private val viewModel by viewModel<SessionListViewModel>()
    var listener: ObsaLinAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerObsaLin.setHasFixedSize(true)

        viewModel.workoutsLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.regionalConfiguration.observe(viewLifecycleOwner, eventObserver)
        // The list request starts only after both observers are attached, so the loading state
        // reaches the view.
        viewModel.getObsaLinList()
    }

    override fun onTemplateSelected(template: Template) {
        val controller = navController
        val directions = ActionToObsaLinListSessions(template.id)
        // Navigate only when the current destination offers this action
        if (controller.currentDestination
                ?.getAction(R.id.action_to_self_training_list_sessions) != null
        ) {
            controller.navigate(directions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ObsaLinBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onDestroyView() {
        viewModel.workoutsLiveData.removeObserver(stateObserver)
        viewModel.regionalConfiguration.removeObserver(eventObserver)
        super.onDestroyView()
    }

    /**
     * The loading frame is hidden first on every state, so only Loading shows it again.
     */
    private val stateObserver = Observer<State<List<Template>?>> { state ->
        with(binding) {
            frameLoading.gone()
            when (state) {
                is State.Loading -> {
                    frameLoading.show()
                }
                is State.Error -> {
                    requireView().snackbarWarning(
                        "${getString(R.string.error_something_wrong)} ${state.error}"
                    )
                }
                is State.Success -> {
                    // A new adapter replaces the old one on each success; a null list is passed
                    // through to the adapter as is.
                    listener = ObsaLinAdapter(
                        workouts = state.value,
                        listener = this@ObsaLinFragment
                    )
                    recyclerObsaLin.adapter = listener
                    // Sessions are requested only for the first template with a non-null id; an
                    // empty or null list requests nothing.
                    state.value
                        ?.firstOrNull()
                        ?.id
                        ?.let {
                            viewModel.getSessionsByWorkoutId(workoutId = it)
                        }
                }
            }
        }
    }

    override fun onRoutineFilterChanged(textId: Int, text: String?) {
        // The filter change schedules an empty callback on the main thread after 200 ms.
        Handler(Looper.getMainLooper()).postDelayed({
        }, 200L)
    }

    /**
     * The state is forwarded only the first time the event is read, so a redelivered value is not
     * shown again.
     */
    private val eventObserver = Observer<Event<State<List<Template>?>>> {
        it.getEventIfNotHandled()?.also { state ->
            stateObserver.onChanged(state)
        }
    }

    override fun onBackSelected() {
        activity?.onBackPressed()
    }
}
