/*
 * Shows the data-access screen, where the user's email is displayed and a current, new and
 * repeated password are typed. onCreateView inflates the layout, checks that every required child
 * view exists and wraps the needed ones in a binding. onViewCreated masks the three password
 * fields, fills the username field from stored JSON user data, observes the view model's
 * change-password result, installs a save click handler and attaches one shared text watcher to
 * the password fields. The watcher enables save only when all three fields hold text.
 * handleChangePasswordAction maps each ChangePasswordAction to a Snackbar or to an error on the
 * matching input layout.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import app.format.LoadingUtil as DialogController
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import app.preferences.SettingsPreferences
import app.center.ui.ClickDispatcher
import app.questionnaire2.HeaderData
import settings.viewmodel.DataAccessSettingsViewModel as ChangePasswordViewModel
import settingsbinding.FragmentDataAccessSettingsBinding

class DataAccessSettingsFragment : Fragment() {
    /**
     * The aliased import means this type is DataAccessSettingsViewModel from settings.viewmodel;
     * Koin resolves it lazily.
     */
    val viewModel by viewModel<ChangePasswordViewModel>()
    lateinit var childAdapter: DialogController

    lateinit var binding: FragmentDataAccessSettingsBinding

    /**
     * Every statement here reads binding, which onCreateView has already assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.toolbarBinding.navigationButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Setting this in code makes the three fields show masked characters, whatever the layout
        // declares.
        binding.currentPassword.transformationMethod = PasswordTransformationMethod()
        binding.newPassword.transformationMethod = PasswordTransformationMethod()
        binding.repeatPassword.transformationMethod = PasswordTransformationMethod()
        childAdapter = DialogController(childFragmentManager)

        // The stored user data is a JSON object; fall back to a generic label when it can't be read
        val userRepository = get<SettingsPreferences>()
        // Any Exception lands in the catch, not only JSONException. A missing preference yields
        // the empty default, which JSONObject cannot parse, and an object without an "email" key
        // makes getString throw.
        val userName = try {
            val preferences = userRepository.preferences
            // getString is declared nullable, so the elvis keeps userData a non-null String.
            val userData = preferences.getString(userRepository.personalDataKey, "") ?: ""
            JSONObject(userData).getString("email")
        } catch (e: Exception) {
            getString(R.string.txt_user)
        }
        binding.username.setText(userName)
        // This observes with viewLifecycleOwner, so the observer is removed when the view is
        // destroyed and registered again for the new view.
        viewModel.changePasswordResult.observe(viewLifecycleOwner, HeaderData(this, 2))

        binding.saveButton.setOnClickListener(ClickDispatcher(binding, this, 9))

        // One watcher instance can serve all three fields because it rereads every field on each
        // change instead of using the edited text.
        binding.currentPassword.addTextChangedListener(formWatcher)
        binding.newPassword.addTextChangedListener(formWatcher)
        binding.repeatPassword.addTextChangedListener(formWatcher)
    }

    /**
     * Every lookup writes its ID to id first, so the final exception names the first missing view.
     * Several views, such as the app bar, the current-password layout, the title layout and the
     * two TextViews, are only checked for presence and never handed to the binding, yet a missing
     * one still aborts inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_data_access_settings, null, false)

        var id = R.id.appbarlayout
        if (ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? != null) {
            id = R.id.btn_setting_data_access_save
            val saveButton = ViewBindings.findChildViewById<View>(view, id) as Button?
            if (saveButton != null) {
                id = R.id.et_current_password_layout
                if (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? != null) {
                    id = R.id.et_new_password_layout
                    val etNewPasswordLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                    if (etNewPasswordLayout != null) {
                        id = R.id.et_repeat_new_password_layout
                        val etRepeatNewPasswordLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                        if (etRepeatNewPasswordLayout != null) {
                            id = R.id.et_settings_data_access_current_password
                            val currentPassword = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?
                            if (currentPassword != null) {
                                id = R.id.et_settings_data_access_new_password
                                val newPassword = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?
                                if (newPassword != null) {
                                    id = R.id.et_settings_data_access_repeat_new_password
                                    val repeatPassword = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?
                                    if (repeatPassword != null) {
                                        id = R.id.et_settings_data_access_username
                                        val username = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?
                                        if (username != null) {
                                            id = R.id.et_username_layout
                                            if (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? != null) {
                                                id = R.id.layout_title
                                                if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? != null) {
                                                    id = R.id.toolbar_component
                                                    val toolbarComponent = ViewBindings.findChildViewById<View>(view, id) as ToolbarComponent?
                                                    if (toolbarComponent != null) {
                                                        id = R.id.tv_settings_data_access_modify_password
                                                        if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                                                            id = R.id.tv_settings_title_data_download_settings
                                                            if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                                                                // The cast requires the layout's top element to be a
                                                                // CoordinatorLayout; any other root type throws
                                                                // ClassCastException here.
                                                                val root = view as CoordinatorLayout
                                                                binding = FragmentDataAccessSettingsBinding(
                                                                    root,
                                                                    saveButton,
                                                                    etNewPasswordLayout,
                                                                    etRepeatNewPasswordLayout,
                                                                    currentPassword,
                                                                    newPassword,
                                                                    repeatPassword,
                                                                    username,
                                                                    toolbarComponent,
                                                                )

                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Field errors from the previous result are cleared first, then the new one is set on the
     * matching input layout.
     */
    private fun handleChangePasswordAction(action: ChangePasswordAction) {
        // Because all three errors are cleared first, an OldPasswordIncorrect that arrives after a
        // RepeatPasswordNoCoincidence leaves only the current-password error showing.
        binding.etCurrentPasswordLayout.error = null
        binding.etNewPasswordLayout.error = null
        binding.etRepeatNewPasswordLayout.error = null
        when (action) {
            // PasswordChangedSuccess and Wrong only show a Snackbar, so after either one every
            // field error stays cleared.
            ChangePasswordAction.PasswordChangedSuccess -> {
                showMessage("Password changed successfully")
            }
            ChangePasswordAction.OldPasswordIncorrect -> {
                binding.etCurrentPasswordLayout.error = "Old password is incorrect"
            }

            ChangePasswordAction.RepeatPasswordNoCoincidence -> {
                binding.etRepeatNewPasswordLayout.error = "Repeat password does not match"
            }

            ChangePasswordAction.NewPasswordMustNotBeTheSame -> {
                binding.etNewPasswordLayout.error = "New password must not be the same"
            }

            ChangePasswordAction.PasswordAlphaNumeric -> {
                binding.etNewPasswordLayout.error =
                    "Password must contain at least one letter and one number"
            }

            ChangePasswordAction.PasswordNotEqual -> {
                binding.etNewPasswordLayout.error = "New password must not be equal"
            }

            ChangePasswordAction.PasswordNumbersOnly -> {
                binding.etNewPasswordLayout.error = "New password must contain at least one letter"
            }

            ChangePasswordAction.Wrong -> {
                showMessage("Something went wrong")
            }

            // This is the only case that marks two layouts, new and repeat, with the same message.
            ChangePasswordAction.PasswordWrongFormat -> {
                binding.etNewPasswordLayout.error = "Password must contain at least one number"
                binding.etRepeatNewPasswordLayout.error =
                    "Password must contain at least one number"
            }
        }
    }

    private fun showMessage(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Property initializers run when the fragment is constructed, so this watcher exists before
     * onViewCreated attaches it, even though it is declared further down.
     */
    private val formWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        // Each call ignores editable and rereads all three fields. isCurrentPasswordCorrect only
        // checks that the field has text, and nothing compares the passwords. For example, lengths
        // 3, 0 and 5 disable the button, while 3, 8 and 8 enable it.
        override fun afterTextChanged(editable: Editable?) {
            val isCurrentPasswordCorrect = binding.currentPassword.length() > 0
            val isNewPasswordNotEmpty = binding.newPassword.length() > 0
            val isRepeatNewPasswordNotEmpty = binding.repeatPassword.length() > 0

            with(binding) {
                saveButton.isEnabled =
                    isCurrentPasswordCorrect && isNewPasswordNotEmpty && isRepeatNewPasswordNotEmpty
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
