/*
 * Lets the user type a new password twice and submit both to the view model, then reacts to its
 * LiveData. uiState sets field errors, passwordChanged goes to a dispatcher and navigation picks
 * the next screen or shows a toast. onCreateView builds a merged binding: its selector is the
 * content binding and its rootView is cast to the save button. Each required view is checked in a
 * fixed order, and the first one missing throws. onViewCreated then sets rootBinding and adapter
 * before any listener can use them. The two observers held in fields are removed in onDestroyView.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import app.ui.binding.ContentCreateNewPasswordBinding
import app.format.LoadingUtil
import app.binding2.SettingsLayoutBinding
import app.login.PasswordErrorClearWatcher
import app.login.PasswordLengthWatcher
import app.navigation.NavigationDestination
import app.onboarding.LoginScreen
import app.ui.callback.CallbackDispatcher
import org.koin.android.ext.android.inject
import login.viewmodel.CreateNewPasswordViewModel

class CreateNewPasswordFragment : Fragment() {

    @get:JvmName("viewModelDelegate")
    private val viewModel: CreateNewPasswordViewModel by inject()
    /**
     * Set only in onCreateView; content and rootLayout read it, so they fail before that.
     */
    lateinit var binding: SettingsLayoutBinding
    lateinit var adapter: LoadingUtil
    /**
     * Returns null until onViewCreated has created adapter, so callers must handle null.
     */
    val loadingDialog: LoadingUtil? get() = if (::adapter.isInitialized) adapter else null
    /**
     * Assigned at the start of onViewCreated, before the back click and resultObserver can call
     * it.
     */
    private lateinit var rootBinding: NavController
    /**
     * IncorrectPassword puts the same message on both fields, and MinimumLength marks only the
     * first. Any other state, null included, leaves the current errors as they are.
     */
    private val stateObserver = Observer<CreateNewPasswordViewModel.UiState?> {
        when (it) {
            CreateNewPasswordViewModel.UiState.IncorrectPassword -> {
                content.newPasswordInput.error =
                    binding.root.context.getString(R.string.txt_not_equals_password)
                content.repeatPasswordInput.error =
                    binding.root.context.getString(R.string.txt_not_equals_password)
            }
            CreateNewPasswordViewModel.UiState.MinimumLength -> {
                content.newPasswordInput.error =
                    binding.root.context.getString(R.string.txts_minimum_characters)
            }
            else -> {
            }
        }
    }

    /** Where the member goes once the new password is saved: terms, induction or home. */
    private val resultObserver = Observer<NavigationDestination?> { navigation ->
        when (navigation) {
            // TERMS_CONDITION stays in this NavController, while INDUCTION and HOME hand off to
            // the host activity.
            NavigationDestination.TERMS_CONDITION -> rootBinding.navigate(R.id.action_to_terms_conditions_graph)
            // The cast assumes the host is a LoginActivity; any other host throws
            // ClassCastException.
            NavigationDestination.INDUCTION -> (activity as LoginActivity).openMainActivity(LoginScreen.INDUCTION)
            NavigationDestination.HOME -> (activity as LoginActivity).openMainActivity(LoginScreen.HOME)
            else -> Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The screen's content (fields, header, toolbar), kept in the merged binding's selector. */
    val content: ContentCreateNewPasswordBinding get() = binding.selector as ContentCreateNewPasswordBinding

    /** The save button, kept in the merged binding's rootView. */
    val rootLayout: Button get() = binding.rootView as Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the controller from the view hierarchy, so the view must sit inside a NavHost.
        rootBinding = Navigation.findNavController(view)
        // A new LoadingUtil is made each time the view is created, bound to this fragment's
        // childFragmentManager.
        adapter = LoadingUtil(childFragmentManager)
        // Masks the typed characters in both fields.
        content.newPasswordInput.transformationMethod = PasswordTransformationMethod()
        content.repeatPasswordInput.transformationMethod = PasswordTransformationMethod()
        content.toolbar.toolbarBinding.ivBack.setOnClickListener {
            rootBinding.popBackStack()
        }
        content.header.headerDoubleTextBinding.subtitleView.text =
            getString(R.string.txt_you_must)
        content.header.headerDoubleTextBinding.titleView.text =
            getString(R.string.txt_create_new_password)
        content.newPasswordInput.addTextChangedListener(
            PasswordLengthWatcher(this),
        )
        content.repeatPasswordInput.addTextChangedListener(
            PasswordErrorClearWatcher(this),
        )
        // Both fields' raw text is passed as typed; the view model decides which state to emit.
        rootLayout.setOnClickListener {
            viewModel.checkPasswords(
                content.newPasswordInput.text.toString(),
                content.repeatPasswordInput.text.toString(),
            )
        }

        // All three observers are bound to viewLifecycleOwner, so they stop getting updates once
        // the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, stateObserver)
        // A new dispatcher is made for each view and is not held in a field, so only LiveData
        // drops it when viewLifecycleOwner is destroyed.
        viewModel.passwordChanged.observe(viewLifecycleOwner, CallbackDispatcher(this, 22))
        viewModel.navigation.observe(viewLifecycleOwner, resultObserver)
    }

    fun getViewModel(): CreateNewPasswordViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = layoutInflater.inflate(R.layout.fragment_create_new_password, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btn_login_create_new_password
        val button = ViewBindings.findChildViewById<Button>(root, R.id.btn_login_create_new_password)
        if (button != null) {
            missingId = R.id.content_create_new_password
            // Found as a plain View because its children are searched inside it, not in root.
            val content = ViewBindings.findChildViewById<View>(root, R.id.content_create_new_password)
            if (content != null) {
                // A separate id for views inside content; a failure there is reported from
                // content's resources at the final throw of the content block. For example, a
                // missing toolbar leaves contentMissingId at toolbar_component.
                var contentMissingId = R.id.et_login_new_password
                val newPasswordInput =
                    ViewBindings.findChildViewById<TextInputEditText>(content, R.id.et_login_new_password)
                if (newPasswordInput != null) {
                    contentMissingId = R.id.et_login_new_password_layout
                    val newPasswordInputContainer =
                        ViewBindings.findChildViewById<TextInputLayout>(content, R.id.et_login_new_password_layout)
                    if (newPasswordInputContainer != null) {
                        contentMissingId = R.id.et_login_repeat_new_password
                        val repeatPasswordInput =
                            ViewBindings.findChildViewById<TextInputEditText>(content, R.id.et_login_repeat_new_password)
                        if (repeatPasswordInput != null) {
                            contentMissingId = R.id.et_login_repeat_new_password_layout
                            val repeatPasswordInputContainer = ViewBindings.findChildViewById<TextInputLayout>(
                                content,
                                R.id.et_login_repeat_new_password_layout,
                            )
                            if (repeatPasswordInputContainer != null) {
                                contentMissingId = R.id.headerComponent
                                val header =
                                    ViewBindings.findChildViewById<HeaderDoubleText>(content, R.id.headerComponent)
                                if (header != null) {
                                    contentMissingId = R.id.scrollView
                                    val scrollView =
                                        ViewBindings.findChildViewById<NestedScrollView>(content, R.id.scrollView)
                                    if (scrollView != null) {
                                        contentMissingId = R.id.toolbar_component
                                        val toolbar = ViewBindings.findChildViewById<ToolbarComponent>(
                                            content,
                                            R.id.toolbar_component,
                                        )
                                        if (toolbar != null) {
                                            contentMissingId = R.id.tv_login_create_new_password_desciption
                                            val tvPasswordDescription =
                                                ViewBindings.findChildViewById<AppCompatTextView>(
                                                    content,
                                                    R.id.tv_login_create_new_password_desciption,
                                                )
                                            if (tvPasswordDescription != null) {
                                                // The content binding is built before the label
                                                // check, so a missing label fails only after all
                                                // content views were found.
                                                val selector = ContentCreateNewPasswordBinding(
                                                    content as RelativeLayout,
                                                    newPasswordInput,
                                                    newPasswordInputContainer,
                                                    repeatPasswordInput,
                                                    repeatPasswordInputContainer,
                                                    header,
                                                    scrollView,
                                                    toolbar,
                                                    tvPasswordDescription,
                                                )
                                                // Searched in root, not in content, because the
                                                // label sits beside the content block.
                                                val label = ViewBindings.findChildViewById<TrainigymLabel>(
                                                    root,
                                                    R.id.trainigymLabel,
                                                )
                                                if (label != null) {
                                                    // The root must be a CoordinatorLayout or the cast
                                                    // throws; the button and selector are what
                                                    // rootLayout and content read back.
                                                    binding = SettingsLayoutBinding(
                                                        root as CoordinatorLayout,
                                                        button,
                                                        selector,
                                                        label,
                                                        7,
                                                    )
                                                    return binding.root
                                                }
                                                // The label is the last check, so its id is named
                                                // directly rather than through missingId.
                                                val resourceName =
                                                    root.resources.getResourceName(R.id.trainigymLabel)
                                                throw NullPointerException(
                                                    "Missing required view with ID: " + resourceName,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup inside content fails; it names the view held in
                // contentMissingId.
                val resourceName = content.resources.getResourceName(contentMissingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Removes both field observers so the same instances can be attached again to the next
        // view's lifecycle.
        viewModel.uiState.removeObserver(stateObserver)
        viewModel.navigation.removeObserver(resultObserver)
        super.onDestroyView()
    }

    companion object {
        const val defaultFlags = 0
    }
}
