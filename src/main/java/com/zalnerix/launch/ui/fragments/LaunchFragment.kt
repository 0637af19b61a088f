/*
 * Sets up the launch screen, hiding the status bar while its view exists and showing one of three
 * views picked by boolean string resources. On every resume it clears the OkHttp cache and then
 * chooses a path: intent data with query parameters triggers automatic login, stored credentials
 * lead to loading settings, and anything missing sets the login step. Two dispatchers observe the
 * view model's events; they are attached in onViewCreated and removed in onDestroyView.
 */
package com.zalnerix.launch.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding2.GuidelineRecyclerBinding
import app.ui.callback.CallbackDispatcher as ObserverDispatcher
import com.proyecto.fitnessone.R
import dispatch.CallbackDispatcher
import okhttp3.Cache
import app.onboarding.LoginScreen
import org.koin.android.ext.android.inject
import launch.viewmodel.LaunchViewModel

class LaunchFragment : Fragment() {

    private lateinit var binding: GuidelineRecyclerBinding
    private lateinit var navController: NavController

    private val viewModel by inject<LaunchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        setObservers()
    }

    /** initializing observer and it connecting them with the viewmodel
     */
    private fun setObservers() {
        viewModel.stepEvent.observe(viewLifecycleOwner, statusObserver)
        viewModel.messageEvent.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GuidelineRecyclerBinding.inflate(layoutInflater)
        // API 30 and newer hide the status bar through the insets controller, while older versions
        // use the fullscreen window flag; onDestroyView reverses whichever one was applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setVisibilityForAppAndCustom()
        return binding.root
    }

    private fun setVisibilityForAppAndCustom() {
        // Each resource is parsed with toBoolean, so only "true" in any letter case counts; the
        // first match wins, so if both are "true" only the guideline becomes visible.
        when {
            getString(R.string.app_zalnerix).toBoolean() -> {
                binding.guideline.visibility = View.VISIBLE
            }
            getString(R.string.custom_resource).toBoolean() -> {
                (binding.titleText as View).visibility = View.VISIBLE
            }
            else -> {
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.intent?.data
    }

    override fun onResume() {
        super.onResume()
        val cacheDir = requireContext().cacheDir
        // The Cache wraps the app cache directory with a 5 MiB limit only so that delete can
        // remove what is stored there, and this runs on every resume.
        val cache = Cache(cacheDir, FILE_CACHE_SIZE)
        cache.delete()

        activity?.intent?.data?.let {
            val authenticationToken: String? = it.getQueryParameter(QUERY_PARAMETER_TOKEN)
            val apiKey: String? = it.getQueryParameter(QUERY_PARAMETER_KEY)
            // Both parameters must be non-empty, so a link that carries authentication_token but
            // no api_key goes to the login step instead of autoLogin.
            if (!authenticationToken.isNullOrEmpty() && !apiKey.isNullOrEmpty()) {
                viewModel.autoLogin(authenticationToken, apiKey)
            } else viewModel.stepEvent.setValue(
                LoginScreen.LOGIN
            )
        } ?: run {
            // With no intent data, a saved access token plus a selected center other than "-1"
            // counts as an existing session and loads settings.
            if (viewModel.loginRepository.getAccessToken().isNotEmpty() &&
                viewModel.centersRepository.getSelectedCenterId() != DEFAULT_CENTER_ID
            ) {
                viewModel.getSettings()
            } else {
                viewModel.stepEvent.setValue(LoginScreen.LOGIN)
            }
        }
    }

    private val stateObserver = ObserverDispatcher(this, 20)

    private val statusObserver = CallbackDispatcher(this, 20)

    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        viewModel.stepEvent.removeObserver(statusObserver)
        viewModel.messageEvent.removeObserver(stateObserver)
        super.onDestroyView()
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes, and the L suffix makes the constant a Long.
         */
        const val FILE_CACHE_SIZE = 5 * 1024 * 1024L
        const val QUERY_PARAMETER_TOKEN = "authentication_token"
        const val QUERY_PARAMETER_KEY = "api_key"
        const val DEFAULT_CENTER_ID = "-1"
    }
}
