/*
 * Lists workout templates from SessionListViewModel and lets the user filter them and open a
 * template's sessions. onViewCreated registers two observers on the view model before requesting
 * the list, so results that arrive afterwards find observers already in place. onDestroyView
 * removes the same observer instances. A filter change is handed to a SearchRunnable posted to the
 * main thread, and picking a template navigates with its id when the current destination has the
 * matching action.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.ObsaLinBinding
import app.callbacks.FragmentCallbackHandler
import app.obsalin.ui.ObsaLinActions
import app.obsalin.ui.ObsaLinAdapter
import app.obsalin.viewmodel.SessionListViewModel
import app.questionnaire2.HeaderData
import app.task.SearchRunnable
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.obsalin.Template
import org.koin.androidx.viewmodel.ext.android.viewModel
import obsalin.ActionToObsaLinListSessions

class ObsaLinFragment : Fragment(), ObsaLinActions {

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: ObsaLinBinding
    private lateinit var navController: NavController
    val viewModel by viewModel<SessionListViewModel>()
    var listener: ObsaLinAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.recyclerObsaLin.setHasFixedSize(true)

        viewModel.workoutsLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.templateRows.observe(viewLifecycleOwner, eventObserver)
        // Called only after both observers are registered, so no result is emitted before anything
        // is listening.
        viewModel.getObsaLinList()
    }

    override fun onTemplateSelected(template: Template) {
        val controller = navController
        // Only the template id is passed on to the sessions screen.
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
        viewModel.templateRows.removeObserver(eventObserver)
        super.onDestroyView()
    }

    /**
     * The templates model builds the list's adapter (FragmentCallbackHandler case 13).
     */
    private val stateObserver = FragmentCallbackHandler(this, 13)

    /**
     * Each change posts a new runnable and earlier ones are not cancelled, so three quick edits
     * run three searches, each 200 ms after its own edit.
     */
    override fun onRoutineFilterChanged(textId: Int, text: String) {
        // The filter change schedules the template search on the main thread after 200 ms.
        Handler(Looper.getMainLooper()).postDelayed(SearchRunnable(textId, text, this), 200L)
    }

    /**
     * The filtered template rows replace the list's rows (HeaderData case 13).
     */
    private val eventObserver = HeaderData(this, 13)

    override fun onClearFilter() {
        // Goes back through the hosting activity; nothing happens while the fragment is detached.
        activity?.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
