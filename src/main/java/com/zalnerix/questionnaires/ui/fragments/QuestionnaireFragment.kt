/*
 * Shows one questionnaire picked on a previous screen and lets the user send it. onCreateView
 * builds the binding by hand, and onViewCreated relies on it, so the two must run in that order.
 * onViewCreated then fills the title and description from the navigation arguments, wires the
 * toolbar buttons, subscribes three observers to the view model and asks it to load the
 * questionnaire. It also registers the view model's broadcast receiver. onDestroyView undoes this:
 * it unregisters the receiver and removes the same observer instances.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import formbinding.FormPagerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnairebinding.QuestionnaireBinding
import app.questionnaires.QuestionnaireIntents
import app.questionnaire2.QuestionnaireFragmentArgs
import app.questionnaires.viewmodel.QuestionnaireFormViewModel
import app.callback.DispatchCallback
import app.callbacks.FragmentCallbackHandler
import app.observers.CallbackDispatcher
import app.questionnaire2.QuestionnaireClickListener

class QuestionnaireFragment : Fragment() {
    /**
     * Read through navArgs, so the arguments bundle is only parsed on first access; a missing
     * argument fails there, not at construction.
     */
    private val args: QuestionnaireFragmentArgs by navArgs()
    /**
     * Koin supplies the view model scoped to this fragment, so it survives view re-creation while
     * the observers below are re-attached each time.
     */
    val viewModel: QuestionnaireFormViewModel by viewModel()

    /**
     * Set only in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: QuestionnaireBinding

    /**
     * Kept in fields so onDestroyView can pass the exact same instances to removeObserver; a fresh
     * instance there would leave the original attached.
     */
    private val observerFormState: Observer<Any?> =
        FragmentCallbackHandler(this, 2)
    private val observerFormValidity: Observer<Any?> =
        DispatchCallback(this, 29)
    private val observerSubmitResult: Observer<Any?> =
        CallbackDispatcher(this, 8)

    /**
     * The save button's listener: hides the buttons, shows the loading frame and sends the form.
     */
    val receiverFactory: View.OnClickListener by lazy { QuestionnaireClickListener(this, 0) }

    /**
     * The navigation arguments, for the Java listeners.
     */
    val questionnaireArgs: QuestionnaireFragmentArgs get() = args

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An absent or empty description hides the description view, and any other text shows it;
        // for example "" gives GONE and "Intro" gives VISIBLE.
        binding.contentQuestionnaire.tvNameForm.text = args.questionnaireSelected.name
        val description = args.questionnaireSelected.description
        if (description != null) {
            binding.contentQuestionnaire.tvDescriptionForm.text = description
            binding.contentQuestionnaire.tvDescriptionForm.visibility =
                if (description.isNotEmpty()) View.VISIBLE
                else View.GONE
        } else binding.contentQuestionnaire.tvDescriptionForm.visibility = View.GONE

        binding.btnFormRight.setOnClickListener {}
        // The toolbar's left button goes back through the host activity.
        binding.contentQuestionnaire.toolbarComponent.toolbarBinding.buttonLeft.setOnClickListener {
            onBackPressed()
        }
        binding.contentQuestionnaire.toolbarComponent.toolbarBinding.buttonRight.setOnClickListener {
            // The toolbar's right button submits the form through the view model; results come
            // back through the submitResult observer.
            viewModel.sendForm()
        }
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed even before
        // the explicit removal.
        viewModel.formResult.observe(viewLifecycleOwner, observerFormState)
        viewModel.formValidity.observe(viewLifecycleOwner, observerFormValidity)
        viewModel.submitResult.observe(viewLifecycleOwner, observerSubmitResult)
        // The flag is true only when completedOn has text, so both null and "" mean not completed.
        viewModel.requestQuestionnaire(
            args.questionnaireSelected.idQuestionnaire,
            !args.questionnaireSelected.completedOn.isNullOrEmpty()
        )
        // Registered only while attached; RECEIVER_NOT_EXPORTED keeps other apps from sending this
        // filter's broadcasts to it.
        context?.let { ContextCompat.registerReceiver(
            it,
            viewModel.formCheckReceiver.value,
            QuestionnaireIntents.ACTIVATE_BUTTON_FINISH_FILTER,
            ContextCompat.RECEIVER_NOT_EXPORTED
        ) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout_* attributes from the XML are not applied
        // against the container.
        val view =
            layoutInflater.inflate(R.layout.fragment_questionnaire, null, false)
        // Each required view is looked up by id, and a missing one fails fast with a
        // NullPointerException naming its resource.
        val btnFormLeft: Button = ViewBindings.findChildViewById(view, R.id.btn_form_left)
            ?: throw missingViewError(view, R.id.btn_form_left)
        val btnFormRight: Button = ViewBindings.findChildViewById(view, R.id.btn_form_right)
            ?: throw missingViewError(view, R.id.btn_form_right)
        val contentQuestionnaires: View =
            ViewBindings.findChildViewById(view, R.id.content_questionnaire_fragment)
                ?: throw missingViewError(view, R.id.content_questionnaire_fragment)
        // These views belong to the nested content layout, so they are searched under
        // contentQuestionnaires and not under the root.
        val formViewPager: ViewPager2 =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.form_viewpager)
                ?: throw missingViewError(contentQuestionnaires, R.id.form_viewpager)
        val frameContent: ConstraintLayout =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.frame_content)
                ?: throw missingViewError(contentQuestionnaires, R.id.frame_content)
        val frameLoading: FrameLayout =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.frame_loading)
                ?: throw missingViewError(contentQuestionnaires, R.id.frame_loading)
        val tabDots: TabLayout =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.page_indicator_form)
                ?: throw missingViewError(contentQuestionnaires, R.id.page_indicator_form)
        val progressBarLoading: ProgressBar =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.progressBar_loading)
                ?: throw missingViewError(contentQuestionnaires, R.id.progressBar_loading)
        val toolbarComponent: ToolbarComponent =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.toolbar_component)
                ?: throw missingViewError(contentQuestionnaires, R.id.toolbar_component)
        val tvDescriptionForm: TextView =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.tv_description_form)
                ?: throw missingViewError(contentQuestionnaires, R.id.tv_description_form)
        val tvDescriptionPageForm: TextView =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.tv_description_page_form)
                ?: throw missingViewError(contentQuestionnaires, R.id.tv_description_page_form)
        val tvNameForm: TextView =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.tv_name_form)
                ?: throw missingViewError(contentQuestionnaires, R.id.tv_name_form)
        val tvNamePageForm: TextView =
            ViewBindings.findChildViewById(contentQuestionnaires, R.id.tv_name_page_form)
                ?: throw missingViewError(contentQuestionnaires, R.id.tv_name_page_form)
        // The cast throws ClassCastException if the content layout's root is not a
        // CoordinatorLayout.
        val contentQuestionnaireFragmentBinding = FormPagerBinding(
            contentQuestionnaires as CoordinatorLayout,
            formViewPager,
            frameContent,
            frameLoading,
            tabDots,
            progressBarLoading,
            toolbarComponent,
            tvDescriptionForm,
            tvDescriptionPageForm,
            tvNameForm,
            tvNamePageForm
        )
        val layoutButtons: LinearLayout =
            ViewBindings.findChildViewById(view, R.id.layout_buttons)
                ?: throw missingViewError(view, R.id.layout_buttons)
        // The root view must be a ConstraintLayout for the cast to succeed.
        val rootLayout = view as ConstraintLayout
        binding =
            QuestionnaireBinding(
                rootLayout,
                btnFormLeft,
                btnFormRight,
                contentQuestionnaireFragmentBinding,
                layoutButtons
            )
        return rootLayout
    }

    override fun onDestroyView() {
        // Must match the registration in onViewCreated; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        context?.unregisterReceiver(viewModel.formCheckReceiver.value)
        viewModel.formResult.removeObserver(observerFormState)
        viewModel.formValidity.removeObserver(observerFormValidity)
        viewModel.submitResult.removeObserver(observerSubmitResult)
        super.onDestroyView()
    }

    /**
     * getResourceName throws Resources.NotFoundException if the id is not a known resource.
     */
    private fun missingViewError(parent: View, id: Int): NullPointerException =
        NullPointerException(
            "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
        )

    private fun onFormState(state: Any?) {
        if (state == null) return
    }

    private fun onFormValidity(isValid: Boolean?) {
        if (isValid == null) return
    }

    private fun onSubmitResult(responseCode: Int?) {
        if (responseCode == null) return
    }

    private fun onBackPressed() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
