/*
 * onCreateView inflates the data-download settings layout, confirms its five required child views
 * and wraps them, with the RelativeLayout root, in a binding. onViewCreated wires the toolbar back
 * arrow, observes the view model's result and makes the send button call sendData. Each result
 * becomes a short success Snackbar or a long failure Snackbar on the binding's root, and
 * onDestroyView detaches the observer field.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.proyecto.fitnessone.R
import com.zalnerix.common.ui.ToolbarComponent
import app.format.LoadingUtil as DialogController
import downloadbinding.FragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.viewmodel.DataDownloadSettingsViewModel

/**
 * Screen for sending a GDPR data request. The result arrives as a Boolean (true: sent).
 */
class DataDownloadSettingsFragment : Fragment() {
    /**
     * The explicit JVM name keeps the delegated property's generated getter from clashing with the
     * public getViewModel() below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModel<DataDownloadSettingsViewModel>()
    lateinit var childAdapter: DialogController

    lateinit var binding: FragmentBinding

    /**
     * action == true sends null as well as false to the failure branch, so a null result shows the
     * error Snackbar.
     */
    private val dataDownloadObserver = Observer<Boolean?> { action ->
        handleDataDownloadAction(action == true, binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.toolbarComponent as ToolbarComponent).toolbarBinding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        childAdapter = DialogController(childFragmentManager)

        // Tied to viewLifecycleOwner, so results arrive only while the view is at least started.
        viewModel.dataDownloadResult.observe(viewLifecycleOwner, dataDownloadObserver)

        (binding.sendButton as Button).setOnClickListener {
            viewModel.sendData()
        }
    }

    /**
     * id follows each lookup, so the final exception names the missing view; the root must also be
     * a RelativeLayout, or the cast further down throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_data_download_settings, null, false)

        var id = R.id.appbarlayout
        val appbarlayout = ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?
        if (appbarlayout != null) {
            id = R.id.btn_settings_data_download_send
            val sendButton = ViewBindings.findChildViewById<View>(view, id) as Button?
            if (sendButton != null) {
                id = R.id.toolbar_component
                val toolbarComponent = ViewBindings.findChildViewById<View>(view, id) as ToolbarComponent?
                if (toolbarComponent != null) {
                    id = R.id.tv_settings_data_donwload_title
                    val tvSettingsDataDonwloadTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (tvSettingsDataDonwloadTitle != null) {
                        id = R.id.tv_settings_data_download_generic_text_message
                        val tvSettingsDataDownloadGenericTextMessage = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (tvSettingsDataDownloadGenericTextMessage != null) {
                            val root = view as RelativeLayout
                            binding = FragmentBinding(
                                root,
                                appbarlayout,
                                sendButton,
                                toolbarComponent,
                                tvSettingsDataDonwloadTitle,
                                tvSettingsDataDownloadGenericTextMessage,
                            )

                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private fun handleDataDownloadAction(
        action: Boolean,
        root: View,
    ) {
        // The failure text stays on screen with LENGTH_LONG, longer than the LENGTH_SHORT success
        // text.
        when (action) {
            true -> {
                Snackbar.make(root, "GDPR request successfully sent", Snackbar.LENGTH_SHORT).show()
            }

            false -> {
                Snackbar.make(
                    root,
                    "Something went wrong sending your GDPR request to the server",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        // The same observer field is reused for every view, and LiveData refuses an instance still
        // attached to a different owner, so it is detached before the view goes away.
        viewModel.dataDownloadResult.removeObserver(dataDownloadObserver)
        super.onDestroyView()
    }

    /**
     * Gives public access to the private, lazily created view model; if onViewCreated has not
     * touched it yet, the first call here creates it through Koin.
     */
    fun getViewModel(): DataDownloadSettingsViewModel = viewModel

    companion object {
        const val DEFAULT_INDEX = 0
        const val STABILITY = 0
    }
}
