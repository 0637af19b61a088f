/*
 * Lists video groups for the virtual classes screen and sends long-pressed videos either to their
 * details or to a subscription prompt. On view creation it registers observers on the view model,
 * shows a loading dialog and starts loadDalvoTix in the view model's scope. The items observer
 * rebuilds the recycler adapter from each emitted state, and the items, state and message
 * observers all hide the loading dialog. Text typed in the search field is passed to
 * DalvoTixSearchWatcher.
 */
package com.zalnerix.dalvotix.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.Video
import app.dialog.DialogConfirmationData
import app.dialog.DialogConfirmationFragment
import app.dialog.FeeAndCreditsListener
import app.fragment.callback.FragmentObserver
import app.format.LoadingUtil
import kotlinx.coroutines.launch
import app.dalvotix.navigation.NavigateToDalvoTixDetails
import app.dalvotix.navigation.DalvoTixSearchWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import sessionbinding.FragmentSessionsTrainingBinding
import viewmodel.VirtualClassViewState
import elbevel.DalvoTixViewModel as VirtualClassesViewModel
import dalvotix.VirtualClassListener
import dalvotix.DalvoTixGroupAdapter

class DalvoTixFragment : Fragment() {

    val viewModel: VirtualClassesViewModel by viewModel()

    lateinit var binding: FragmentSessionsTrainingBinding
    lateinit var navController: NavController

    var adapter: DalvoTixGroupAdapter? = null
    var progressDialog: LoadingUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View Virtuales Categories
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Virtuales_Categories", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_virtual_classes, null, false)
        binding = FragmentSessionsTrainingBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        // Setup
        binding.run {
            groupsRecycler.setHasFixedSize(true)
            groupsRecycler.layoutManager = LinearLayoutManager(context)
            toolbar.toolbarBinding.backButton.setOnClickListener { activity?.onBackPressed() }
            (searchBinding.satisfactionImage as EditText).addTextChangedListener(DalvoTixSearchWatcher(this@DalvoTixFragment))
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner, itemsObserver)
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.filteredVideos.observe(viewLifecycleOwner, FragmentObserver(this, 9))
        // Every message hides the loading dialog and is shown as a short toast of its toString
        // text.
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            progressDialog?.hide()
            Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
        }

        // The loading dialog stays up until the items, state or message observer hides it.
        progressDialog = LoadingUtil(childFragmentManager).also { it.show() }
        // The load runs in the view model's scope, not the fragment's, so destroying this view
        // does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.loadDalvoTix()
        }
    }

    override fun onDestroyView() {
        // These observers are field instances, so the objects passed to observe are the same ones
        // removed here.
        viewModel.itemsLiveData.removeObserver(itemsObserver)
        viewModel.stateLiveData.removeObserver(stateObserver)
        super.onDestroyView()
    }

    /**
     * Each emission replaces the adapter outright with a new one built over a fresh copy of the
     * groups, so the adapter's list does not share the state object's collection.
     */
    val itemsObserver = Observer<VirtualClassViewState> {
        adapter = DalvoTixGroupAdapter(
            ArrayList(it.groups),
            videoItemListener,
        )
        binding.groupsRecycler.adapter = adapter
        progressDialog?.hide()
    }

    /**
     * The emitted value is ignored; any state change only ends the loading indicator.
     */
    val stateObserver = Observer<Any?> {
        progressDialog?.hide()
    }

    val videoItemListener = object : VirtualClassListener {
        override fun onVideoClick(video: Video) {
            // A short tap only shows the video title; opening a video happens on long press.
            Toast.makeText(context, video.title, Toast.LENGTH_SHORT).show()
        }

        // The search text is cleared first, then access decides the route: a video that is not
        // free and has a null or empty url opens the subscription dialog, anything else goes to
        // details. For example, isFree false with url "" prompts, while isFree false with a url
        // set, or isFree true, navigates to details.
        override fun onVideoLongClick(video: Video) {
            (binding.searchBinding.satisfactionImage as EditText).text?.clear()
            // Premium videos without a url ask the user to subscribe
            if (!video.isFree && video.url.isNullOrEmpty()) {
                val redirect = getString(R.string.txt_content_premium)
                val message = getString(R.string.txt_content_premium_subscription)
                val dialog = DialogConfirmationFragment()
                dialog.data = DialogConfirmationData(
                    title = redirect,
                    message = message,
                    cancelText = null,
                    listener = object : FeeAndCreditsListener {
                        override fun onAccept() {
                            val bundle = Bundle()
                            // Builds the payments URL by filling the url_base_payments format
                            // string with the company ID and the center ID converted to Int.
                            val mUrlCustom = requireContext().getString(
                                R.string.url_base_payments,
                                viewModel.companyId.value,
                                viewModel.centerId.value.toInt(),
                            )
                            bundle.putString("URL_CUSTOM", mUrlCustom)
                            // NAVIGATION
                            val currentDest = navController.currentDestination?.id
                            // Navigating only from the list destination keeps the webview action
                            // from being tried from another destination, where navigate throws if
                            // the action cannot be resolved.
                            if (currentDest == R.id.virtual_classes_fragment) {
                                navController.navigate(R.id.nav_to_webview, bundle, null)
                            }
                        }

                        override fun onCancel() {}
                    },
                )
                dialog.show(childFragmentManager, "DialogConfirmation")
            } else {
                // The details action is looked up on the current destination first, so a long
                // press after the destination has changed does nothing instead of throwing.
                val isExist =
                    navController.currentDestination?.getAction(R.id.navigate_to_virtual_classes_details)

                if (isExist != null) {
                    navController.navigate(NavigateToDalvoTixDetails(video))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
