/*
 * Shows the list of questionnaires in a RecyclerView under a header with back and settings
 * buttons. onCreateView builds the binding by hand from the inflated NestedScrollView.
 * onViewCreated then resolves the NavController, wires the header buttons, configures the list,
 * subscribes to the view model's list state and asks it to load the list. onResume redraws the
 * current adapter rows, and onDestroyView detaches the list observer.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.QuestionnaireAdapter
import app.questionnaires.viewmodel.SelectQuestionnairesViewModel
import app.binding2.OptionCardBinding
import app.observers.CallbackDispatcher

class SelectQuestionnairesFragment : Fragment() {
    private val viewModel: SelectQuestionnairesViewModel by viewModel()
    lateinit var binding: OptionCardBinding
    /**
     * Assigned in onViewCreated; the header's right-button handler needs it to navigate.
     */
    lateinit var rootBinding: NavController

    var adapter: QuestionnaireAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws IllegalStateException if the view is not hosted inside a navigation graph.
        rootBinding = Navigation.findNavController(view)
        binding.image.setOnClickLeftListener {
            onBackPressed()
        }
        binding.image.setOnClickRightListener {
            rootBinding.questionnaireFilter()
        }
        // The default LinearLayoutManager lays out rows vertically; setHasFixedSize lets content
        // changes skip re-measuring the list itself.
        binding.label.layoutManager = LinearLayoutManager(requireContext())
        binding.label.setHasFixedSize(true)
        viewModel.questionnairesState.observe(
            viewLifecycleOwner,
            observerList
        )
        // Called after the observer is attached, so the loaded state reaches this view.
        viewModel.requestList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            layoutInflater.inflate(R.layout.fragment_select_questionnaires, null, false)
        // A missing required view fails fast, with the resource name in the message.
        val frameLoading: FrameLayout =
            ViewBindings.findChildViewById(view, R.id.frame_loading)
                ?: throw missingViewError(view, R.id.frame_loading)
        val headerAssistant: HeaderAssistant =
            ViewBindings.findChildViewById(view, R.id.header_assistant)
                ?: throw missingViewError(view, R.id.header_assistant)
        val progressBarLoading: ProgressBar =
            ViewBindings.findChildViewById(view, R.id.progressBar_loading)
                ?: throw missingViewError(view, R.id.progressBar_loading)
        val rvSelectQuestionnaires: RecyclerView =
            ViewBindings.findChildViewById(view, R.id.rv_select_questionnaires)
                ?: throw missingViewError(view, R.id.rv_select_questionnaires)
        // The root must be a NestedScrollView for the cast to succeed.
        val rootScroll = view as NestedScrollView
        binding =
            OptionCardBinding(
                rootScroll,
                frameLoading,
                headerAssistant,
                progressBarLoading,
                rvSelectQuestionnaires
            )
        return rootScroll
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on return to this screen; it does nothing while no adapter is set.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        viewModel.questionnairesState.removeObserver(observerList)
        super.onDestroyView()
    }

    /**
     * Created in the constructor, so it is already set when onViewCreated registers it, even
     * though it is declared further down.
     */
    private val observerList: Observer<Any?> = CallbackDispatcher(this, 9)

    private fun onList(state: Any?) {
        if (state == null) return
    }

    private fun missingViewError(parent: View, id: Int): NullPointerException =
        NullPointerException(
            "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
        )

    private fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * The header's right button: opens the settings while the list is the current screen (as
     * ScreenClickListener's case for this screen does).
     */
    private fun NavController.questionnaireFilter() {
        // The check keeps a late click from firing nav_to_settings once another destination is
        // current; NavController throws IllegalArgumentException for an action the current
        // destination lacks.
        if (currentDestination?.id == R.id.select_questionnaires) {
            navigate(R.id.nav_to_settings)
        }
    }
}
