/*
 * Drives the induction form screen through BraveVanViewModel. onCreate logs an analytics event,
 * onCreateView inflates the binding, and onViewCreated uses that binding to set the header texts
 * and click listeners. It then attaches four observers to the view model's LiveData, resets the
 * assistant-complete flag, requests the form, and registers the view model's receiver.
 * onDestroyView undoes the receiver registration and the observers, so each view's setup is
 * balanced by its teardown.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.core.content.ContextCompat
import app.callbacks.ClickDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import app.callback.DispatchCallback
import formbindings.InductionFormBinding
import app.center.ui.ClickHandler
import induction.FormStateObserver
import app.questionnaire2.InductionFormObserver
import app.questionnaires.QuestionnaireIntents
import app.listeners.ScreenClickListener
import app.observers.CallbackDispatcher
import org.koin.android.ext.android.inject
import app.questionnaires.viewmodel.BraveVanViewModel

class InductionFormFragment : Fragment() {

    /**
     * Set in onViewCreated from the fragment's view; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var fragmentHelper: NavController

    lateinit var binding : InductionFormBinding

    val viewModel by inject<BraveVanViewModel>()

    /**
     * Created once per fragment instance and reused whenever the view is recreated.
     */
    private val messageObserver = InductionFormObserver(this)
    private val stateObserver = FormStateObserver(this, 0)
    private val resultObserver = CallbackDispatcher(this, 7)
    private val errorObserver = DispatchCallback(this, 28)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        fragmentHelper = Navigation.findNavController(view)

        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener(ClickHandler(this, 29))

        binding.headerInduction.titleView.text = getString(R.string.txt_welcome)
        binding.headerInduction.subtitleView.text = getString(R.string.txt_lets_start)

        binding.btnCreateAssistant.setOnClickListener(ClickDispatcher(this, 3))
        binding.btnCancel.setOnClickListener(ScreenClickListener(this, 25))

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.formResult.observe(viewLifecycleOwner, stateObserver)
        viewModel.formValidity.observe(viewLifecycleOwner, messageObserver)
        viewModel.sendResult.observe(viewLifecycleOwner, resultObserver)
        viewModel.assistantActions.observe(viewLifecycleOwner, errorObserver)

        // The flag is cleared before the form is fetched.
        viewModel.markAsCompleteAssistant(false)

        viewModel.fetchInductionForm()

        // Skipped if the fragment has no context. The unregister call in onDestroyView reads
        // formCheckReceiver.value again, so that value must stay the same receiver instance.
        context?.let { ContextCompat.registerReceiver(
            it,
            viewModel.formCheckReceiver.value,
            QuestionnaireIntents.ACTIVATE_BUTTON_FINISH_FILTER,
            ContextCompat.RECEIVER_NOT_EXPORTED
        ) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once for each fragment instance, including one recreated after a configuration
        // change.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_InductionSurvey", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is replaced every time a new view is created, so it always belongs to the
        // current view.
        binding = InductionFormBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        context?.unregisterReceiver(viewModel.formCheckReceiver.value)

        // LiveData throws if the same observer is added with a different lifecycle owner, so the
        // reused observers are removed here before the next view observes with them again.
        viewModel.formResult.removeObserver(stateObserver)
        viewModel.formValidity.removeObserver(messageObserver)
        viewModel.sendResult.removeObserver(resultObserver)
        viewModel.assistantActions.removeObserver(errorObserver)

        super.onDestroyView()
    }

    companion object {
        /** The merged observers' default value, read by InductionFormObserver. */
        const val DEFAULT_VALUE = 0
    }
}
