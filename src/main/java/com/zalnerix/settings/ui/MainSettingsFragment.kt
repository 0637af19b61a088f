/*
 * Builds the main settings screen and reacts to account deletion. onCreateView checks the layout
 * for every required child view and builds a MainSettingsBinding. onViewCreated then shows the
 * stored app version and wires each settings button to a click listener that receives this
 * fragment and a small code. It shows the assistant, bascule config and Google Fit entries only
 * when their conditions hold. A broadcast receiver registered in onCreate lives until it handles a
 * delete-account broadcast or the fragment is destroyed; it closes the screen, clears the session,
 * announces sign-off and navigates to login. Sign-off results reach one FragmentObserver that is
 * removed in onDestroyView.
 */
package com.zalnerix.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import com.zalnerix.settings.component.ButtonSettings
import app.callbacks.ClickDispatcher
import app.format.SignOutHandler
import app.dialog.DispatchingClickListener as BindingClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.FragmentObserver
import app.settings.SettingsAccountClickListener
import app.settings.SettingsDataClickListener
import app.settings.SettingsHelpClickListener
import app.settings.SettingsSessionClickListener
import settingsbindings.MainSettingsBinding
import app.format.LoadingUtil as FragmentDialogManager
import googlefit.FitPermissionHelper as GoogleFitHelper
import settings.viewmodel.SettingsViewModel

class MainSettingsFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE =  0
    }

    /**
     * The property's getter is renamed because Kotlin would otherwise generate getViewModel(),
     * which clashes on the JVM with the explicit getViewModel() function below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: SettingsViewModel by viewModel()
    /**
     * Assigned in onViewCreated and read by deleteAccountReceiver; it keeps the controller of the
     * last created view even after that view is destroyed, which lets the receiver navigate while
     * the delete-account screen is shown.
     */
    lateinit var navController: NavController
    @JvmField
    var signOutHandler: SignOutHandler? = null
    private lateinit var binding: MainSettingsBinding
    private lateinit var dialogManager: FragmentDialogManager
    /**
     * Returns null until onViewCreated has created dialogManager, so callers can test for it
     * instead of hitting UninitializedPropertyAccessException; after that it returns the manager
     * made for the latest view.
     */
    val loadingUtil: FragmentDialogManager? get() = if (::dialogManager.isInitialized) dialogManager else null

    override fun onCreate(savedInstanceState: Bundle?) {
        // With RECEIVER_NOT_EXPORTED in the registration below, only broadcasts sent from inside
        // this app reach the receiver; ContextCompat applies the flag according to the platform
        // level.
        super.onCreate(savedInstanceState)
        // Held for the fragment's whole life: the delete-account screen replaces this view, and
        // its result arrives while the view is destroyed.
        ContextCompat.registerReceiver(
            requireContext(),
            deleteAccountReceiver,
            IntentFilter("com.Zaltalin.TgApp.DELETE_ACCOUNT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolved from the view's NavHost first, because the receiver depends on navController
        // being set before a deletion broadcast can arrive.
        navController = view.findNavController()
        val clickListener = SettingsAccountClickListener(this, 0)
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener(clickListener)

        val versionPreference = viewModel.versionPreferences
        // The elvis covers the nullable return type of getString, and a missing key falls back to
        // the same default, so the format argument is never null.
        val appVersion = versionPreference.preferences.getString(versionPreference.versionNameKey, "") ?: ""
        binding.tvSettingsAppVersion.text = getString(R.string.txt_settings_version, appVersion)

        // Each listener class is reused with different codes, so the code picks the action; for
        // example, SettingsAccountClickListener gets 0 for the back arrow, 1 for delete account
        // and 2 for access information.
        binding.apply {
            btnSettingsDeleteAccount.setOnClickListener(SettingsAccountClickListener(this@MainSettingsFragment,1))
            btnSettingsPrivacyPolicy.setOnClickListener(SettingsHelpClickListener(this@MainSettingsFragment,1))
            btnSettingsTermsOfUse.setOnClickListener(SettingsSessionClickListener(this@MainSettingsFragment,1))
            btnSettingsDataDownload.setOnClickListener(SettingsDataClickListener(this@MainSettingsFragment,1))
            btnSettingsNotificationNotice.setOnClickListener(ClickDispatcher(this@MainSettingsFragment,9))
            btnSettingsAccessInformation.setOnClickListener(SettingsAccountClickListener(this@MainSettingsFragment,2))
            btnSettingsPersonalInformation.setOnClickListener(SettingsHelpClickListener(this@MainSettingsFragment,2))
            btnSettingsChangeLanguage.setOnClickListener(SettingsSessionClickListener(this@MainSettingsFragment,2))

            // Read synchronously from stored center settings on each view creation; when false,
            // the assistant button is hidden and given no listener.
            val isActiveOnBoarding =
                viewModel.settingsRepository.loadCenterSettings().centerPermission.isActiveOnBoarding
            if (isActiveOnBoarding) {
                btnSettingsAssistantConfig.visibility = View.VISIBLE
                btnSettingsAssistantConfig.setOnClickListener(SettingsDataClickListener(this@MainSettingsFragment,2))
            } else {
                btnSettingsAssistantConfig.visibility = View.GONE
            }

            btnSettingsFrecuentQuestions.setOnClickListener(SettingsHelpClickListener(this@MainSettingsFragment,0))
            btnSettingsSignOff.setOnClickListener(SettingsSessionClickListener(this@MainSettingsFragment,0))

            // Stored preference flag, read with a default of false, so a missing key counts as
            // unavailable.
            val basculePreference = viewModel.basculeConfigRepository.basculeConfigPreferences
            val isBasculeConfigAvailable =
                basculePreference.preferences.getBoolean(basculePreference.key, false)
            // Only the true case is handled; when the flag is false or missing, the button keeps
            // the visibility and listener the layout gives it.
            if (isBasculeConfigAvailable) {
                btnSettingsBasculeConfig.visibility = View.VISIBLE
                btnSettingsBasculeConfig.setOnClickListener(
                    SettingsDataClickListener(
                        this@MainSettingsFragment,
                        0
                    )
                )
            }

            // The unlink entry is shown and wired only when the account returned by the helper
            // already holds the permissions in GoogleFitHelper.fitnessOptions; this listener also
            // receives the binding along with the fragment.
            val account = GoogleFitHelper(this@MainSettingsFragment).getAccount()
            if (GoogleSignIn.hasPermissions(account, GoogleFitHelper.fitnessOptions)) {
                btnSettingsUnlinkGoogleFit.setOnClickListener(
                    BindingClickListener(
                        this@MainSettingsFragment,
                        binding,
                        8
                    )
                )
                btnSettingsUnlinkGoogleFit.visibility = View.VISIBLE
            }
        }

        // A new manager is made for every created view, bound to childFragmentManager; until this
        // line runs, loadingUtil returns null.
        dialogManager = FragmentDialogManager(childFragmentManager)

        // Bound to viewLifecycleOwner so delivery stops with the view; stateObserver is a property
        // initialised at construction, so it exists here even though it is declared below.
        viewModel.signOffResultLiveData.observe(viewLifecycleOwner, this.stateObserver)
    }

    fun getViewModel(): SettingsViewModel = viewModel

    /**
     * Single instance, so onDestroyView removes exactly the object added in onViewCreated.
     */
    private val stateObserver = FragmentObserver(this, 2)

    /** Registered in onCreate; leaves for the sign-in screen once the account is deleted. */
    private val deleteAccountReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a different action is ignored; only the delete-account action
                // runs the steps below.
                if (intent != null) {
                    if (intent.action == "com.Zaltalin.TgApp.DELETE_ACCOUNT") {
                        // Steps run in a fixed order: the back press first leaves the current
                        // screen, then the session is cleared, then the sign-off broadcast goes
                        // out to other receivers, and last comes navigation.
                        activity?.onBackPressed()
                        viewModel.clearSession()
                        activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))

                        val bundle = Bundle()
                        // Navigates only when the current destination defines
                        // action_navigate_login; otherwise nothing happens, which avoids the
                        // exception navigate throws for an action the current destination does not
                        // know.
                        navController.currentDestination?.let {
                            if (it.getAction(R.id.action_navigate_login) != null) {
                                navController.navigate(
                                    R.id.action_navigate_login,
                                    bundle,
                                    null
                                )
                            }
                        }

                        // Unregisters itself so one deletion is handled once; requireContext
                        // throws IllegalStateException when the fragment is detached, and the
                        // catch absorbs that as well as a failed unregister.
                        try {
                            requireContext().unregisterReceiver(this)
                        } catch (err: java.lang.Exception) {
                            // Unable to unregister receiver
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // missingId tracks the ID being looked up at each step, so the exception below names the
        // first absent view; for example, an absent sign-off button stops the chain with missingId
        // set to R.id.btn_settings_sign_off.
        val view = layoutInflater.inflate(R.layout.fragment_main_settings, null, false)
        var missingId = R.id.btn_settings_access_information
        val btnSettingsAccessInformation =
            ViewBindings.findChildViewById<ButtonSettings>(view, R.id.btn_settings_access_information)
        if (btnSettingsAccessInformation != null) {
            missingId = R.id.btn_settings_assistant_config
            val btnSettingsAssistantConfig =
                ViewBindings.findChildViewById<ButtonSettings>(view, R.id.btn_settings_assistant_config)
            if (btnSettingsAssistantConfig != null) {
                missingId = R.id.btn_settings_bascule_config
                val btnSettingsBasculeConfig =
                    ViewBindings.findChildViewById<ButtonSettings>(view, R.id.btn_settings_bascule_config)
                if (btnSettingsBasculeConfig != null) {
                    missingId = R.id.btn_settings_change_language
                    val btnSettingsChangeLanguage =
                        ViewBindings.findChildViewById<ButtonSettings>(view, R.id.btn_settings_change_language)
                    if (btnSettingsChangeLanguage != null) {
                        missingId = R.id.btn_settings_data_download
                        val btnSettingsDataDownload =
                            ViewBindings.findChildViewById<ButtonSettings>(view, R.id.btn_settings_data_download)
                        if (btnSettingsDataDownload != null) {
                            missingId = R.id.btn_settings_delete_account
                            val btnSettingsDeleteAccount =
                                ViewBindings.findChildViewById<ButtonSettings>(view, R.id.btn_settings_delete_account)
                            if (btnSettingsDeleteAccount != null) {
                                missingId = R.id.btn_settings_frecuent_questions
                                val btnSettingsFrecuentQuestions =
                                    ViewBindings.findChildViewById<ButtonSettings>(
                                        view,
                                        R.id.btn_settings_frecuent_questions
                                    )
                                if (btnSettingsFrecuentQuestions != null) {
                                    missingId = R.id.btn_settings_notification_notice
                                    val btnSettingsNotificationNotice =
                                        ViewBindings.findChildViewById<ButtonSettings>(
                                            view,
                                            R.id.btn_settings_notification_notice
                                        )
                                    if (btnSettingsNotificationNotice != null) {
                                        missingId = R.id.btn_settings_personal_information
                                        val btnSettingsPersonalInformation =
                                            ViewBindings.findChildViewById<ButtonSettings>(
                                                view,
                                                R.id.btn_settings_personal_information
                                            )
                                        if (btnSettingsPersonalInformation != null) {
                                            missingId = R.id.btn_settings_privacy_policy
                                            val btnSettingsPrivacyPolicy =
                                                ViewBindings.findChildViewById<ButtonSettings>(
                                                    view,
                                                    R.id.btn_settings_privacy_policy
                                                )
                                            if (btnSettingsPrivacyPolicy != null) {
                                                missingId = R.id.btn_settings_sign_off
                                                val btnSettingsSignOff =
                                                    ViewBindings.findChildViewById<ButtonSettings>(
                                                        view,
                                                        R.id.btn_settings_sign_off
                                                    )
                                                if (btnSettingsSignOff != null) {
                                                    missingId = R.id.btn_settings_terms_of_use
                                                    val btnSettingsTermsOfUse =
                                                        ViewBindings.findChildViewById<ButtonSettings>(
                                                            view,
                                                            R.id.btn_settings_terms_of_use
                                                        )
                                                    if (btnSettingsTermsOfUse != null) {
                                                        missingId = R.id.btn_settings_unlink_google_fit
                                                        val btnSettingsUnlinkGoogleFit =
                                                            ViewBindings.findChildViewById<ButtonSettings>(
                                                                view,
                                                                R.id.btn_settings_unlink_google_fit
                                                            )
                                                        if (btnSettingsUnlinkGoogleFit != null) {
                                                            missingId = R.id.iv_settings_trainigym_label
                                                            // The label view must be present, but only its
                                                            // presence is checked; it is not passed to the
                                                            // binding.
                                                            if (ViewBindings.findChildViewById<TrainigymLabel>(
                                                                    view,
                                                                    R.id.iv_settings_trainigym_label
                                                                ) != null
                                                            ) {
                                                                missingId = R.id.toolbar_component
                                                                val toolbarComponent =
                                                                    ViewBindings.findChildViewById<ToolbarComponent>(
                                                                        view,
                                                                        R.id.toolbar_component
                                                                    )
                                                                if (toolbarComponent != null) {
                                                                    missingId = R.id.tv_settings_app_version
                                                                    val tvSettingsAppVersion =
                                                                        ViewBindings.findChildViewById<TextView>(
                                                                            view,
                                                                            R.id.tv_settings_app_version
                                                                        )
                                                                    if (tvSettingsAppVersion != null) {
                                                                        // The root is cast to CoordinatorLayout, so a layout
                                                                        // with another root type fails here with
                                                                        // ClassCastException rather than with the
                                                                        // missing-view message.
                                                                        val root = view as CoordinatorLayout
                                                                        binding = MainSettingsBinding(
                                                                            root,
                                                                            btnSettingsAccessInformation,
                                                                            btnSettingsAssistantConfig,
                                                                            btnSettingsBasculeConfig,
                                                                            btnSettingsChangeLanguage,
                                                                            btnSettingsDataDownload,
                                                                            btnSettingsDeleteAccount,
                                                                            btnSettingsFrecuentQuestions,
                                                                            btnSettingsNotificationNotice,
                                                                            btnSettingsPersonalInformation,
                                                                            btnSettingsPrivacyPolicy,
                                                                            btnSettingsSignOff,
                                                                            btnSettingsTermsOfUse,
                                                                            btnSettingsUnlinkGoogleFit,
                                                                            toolbarComponent,
                                                                            tvSettingsAppVersion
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
            }
        }
        // getResourceName returns "package:id/name", so the message reads like "Missing required
        // view with ID: <package>:id/tv_settings_app_version".
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onDestroyView() {
        // The observer is removed before the view goes; the receiver stays registered, because a
        // deletion result can arrive while this view is destroyed.
        viewModel.signOffResultLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        try {
            // Pairs with the registration in onCreate; if onReceive already unregistered the
            // receiver, unregisterReceiver throws IllegalArgumentException, which the catch
            // absorbs, so super.onDestroy still runs.
            requireContext().unregisterReceiver(deleteAccountReceiver)
        } catch (err: java.lang.Exception) {
            // Already unregistered after handling a deletion
        }
        super.onDestroy()
    }
}
