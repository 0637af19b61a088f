/*
 * Asks the user to link Google Fit in two steps. First comes the runtime permission request,
 * answered under code 12123. Then, if the account still lacks the Fit options, a Google sign-in
 * permission request follows, answered in onActivityResult under code 12124. Each finished step
 * writes true or false into the view model's permissionResult, which permissionObserver watches
 * once onViewCreated registers it. A refused runtime permission instead hides both answer buttons
 * and shows an in-layout snackbar.
 */
package app.fit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import binding.DialogFragmentAppFitBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.fitnessone.R
import googlefit.FitPermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.photo2.FitPermissionViewModel
import app.events.DispatchingClickListener
import app.observers.CallbackDispatcher

class FitPermissionDialog : DialogFragment() {


    /**
     * The decline button calls execute just before the dialog closes.
     */
    interface Callback {
        fun execute()
    }


    /**
     * This must be set before the view is created; with it null, onViewCreated dismisses the
     * dialog at once.
     */
    var listener: Callback? = null
    private lateinit var binding: DialogFragmentAppFitBinding


    // Linked: the listener runs and the dialog closes; refused: a message, the dialog stays.
    private val permissionObserver = CallbackDispatcher(this, 4)
    /**
     * Koin builds the view model and receives this dialog as its parameter.
     */
    val viewModel: FitPermissionViewModel by viewModel { parametersOf(this) }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // 12123: request code of the runtime permission request
        if (requestCode == 12123) {
            // Granted only when every result is PERMISSION_GRANTED; an empty grantResults array
            // (an interrupted request) counts as not granted.
            val permissionGranted = grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            // The buttons are made visible again because an earlier refusal in the else branch hid
            // them.
            if (permissionGranted) {
                binding.btnAppFitResponseNegative.visibility = View.VISIBLE
                binding.btnAppFitResponsePositive.visibility = View.VISIBLE
                with(viewModel) {
                    // This skips the second request when the account already holds the Fit
                    // options, reporting success directly.
                    if (!GoogleSignIn.hasPermissions(
                            permissionHelper.getAccount(),
                            FitPermissionHelper.fitnessOptions
                        )
                    ) {
                        // 12124: request code of the Google sign-in result handled in onActivityResult
                        GoogleSignIn.requestPermissions(
                            permissionHelper.fragment,
                            12124,
                            permissionHelper.getAccount(),
                            FitPermissionHelper.fitnessOptions
                        )
                    } else {
                        permissionResult.value = true
                    }
                }
            } else {
                // With the view already gone there is no snackbar to show, so the refusal is
                // dropped.
                val rootView = view ?: return
                with(binding) {
                    btnAppFitResponsePositive.visibility = View.GONE
                    btnAppFitResponseNegative.visibility = View.GONE
                    // The double bang throws if the layout has no snackbar_permission view.
                    rootView.findViewById<View>(R.id.snackbar_permission)!!.apply {
                        findViewById<TextView>(R.id.tv_snackbar_permission_message)?.text =
                            getString(R.string.txt_denied_permission_fit)
                        findViewById<TextView>(R.id.tv_snackbar_permision_action)?.text =
                            getString(R.string.txt_ok)
                        findViewById<TextView>(R.id.tv_snackbar_permision_action)?.setOnClickListener {
                            // OK only hides the snackbar, so the answer buttons stay hidden.
                            visibility = View.GONE
                        }
                        startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.anim_bottom_up
                            )
                        )
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The run block ends with observe, which returns Unit, so the elvis dismiss runs only when
        // listener is null.
        listener?.run {
            binding.headerDoubleText.headerDoubleTextBinding.apply {
                titleView.text = getString(R.string.txt_app_fit_header_title)
                subtitleView.text = getString(R.string.txt_app_fit_header_subtitle, "Google Fit")
            }
            binding.tvAppFitBody.text =
                getString(R.string.txt_app_fit_2, "Google Fit", "Google Fit")
            // Only the first TextView child gets 8 pixels of top padding, and then the loop stops;
            // this inner view shadows the parameter used below.
            for (ix in 0 until binding.btnAppFitResponsePositive.childCount) {
                val view = binding.btnAppFitResponsePositive.getChildAt(ix)
                if (view is TextView) {
                    view.setPadding(0, 8, 0, 0)
                    break
                }
            }

            // The double bang throws if the inflated view has no iv_back.
            view.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
                dismiss()
            }

            binding.btnAppFitResponseNegative.setOnClickListener {
                listener?.execute()
                dismiss()
            }
            // Linking asks for the activity permission, then for the Google account's Fit access.
            binding.btnAppFitResponsePositive.setOnClickListener(DispatchingClickListener(this@FitPermissionDialog, 22))
            // The dialog, not its view, is the lifecycle owner, which is why onDestroyView removes
            // the observer by hand.
            viewModel.permissionResult.observe(
                this@FitPermissionDialog,
                permissionObserver
            )
        } ?: dismiss()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 12124) {
            if (resultCode == Activity.RESULT_OK) viewModel.permissionResult.value = true
            else {
                with(viewModel) {
                    // The sign-out happens only while the fragment still has a context; false is
                    // written either way.
                    fragment.context?.let { FitPermissionHelper.signOut(it) }
                    permissionResult.value = false
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, with the app theme applied to the dialog window.
        setStyle(STYLE_NO_TITLE, R.style.Theme_MyApp)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentAppFitBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Without this the observer, tied to the dialog's longer lifecycle, could still fire after
        // the binding's views are gone.
        viewModel.permissionResult.removeObserver(permissionObserver)
        super.onDestroyView()
    }
}
