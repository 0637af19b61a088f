/*
 * Shows the center's main menu screen, filling it from view model LiveData as either a grid of
 * highlighted options or a list of secondary options, and turning taps into navigation, external
 * links or a diet request. onCreateView inflates the binding, and onViewCreated sets
 * navController, wires the header buttons, registers every observer and the notification receiver,
 * and sets up swipe refresh. Each onResume calls refreshData, which shows the loading frame and
 * asks the view model for the menu and center UI; the observers later swap loading for content.
 * onDestroyView removes the same observers and unregisters the receiver, so registration and
 * teardown stay paired per view.
 */
package com.zalnerix.center.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.center.ui.CenterContactsListener
import app.center.ui.CenterLiveDataObserver
import app.center.ui.OptionItemClickListener
import app.ui.callback.CallbackDispatcher
import app.ui.getUserPhoto
import imageoptions.ImageLoadOptions
import com.zalnerix.common.entities.api.OptionsMenu
import com.bumptech.glide.Glide
import com.proyecto.fitnessone.R
import app.menu.GridCenterAdapter
import com.zalnerix.common.entities.api.MenuOption
import databinding.FragmentMainCenterBinding
import app.dialog.ConfirmListener
import app.dialog.DialogConfirmationDataSingleButton
import app.dialog.SingleButtonDialog
import viewmodels.DietTodayViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import center.viewmodel.CenterViewModel
import java.util.ArrayList

class MainCenterFragment : Fragment() {

    @PublishedApi internal val mainViewModel: CenterViewModel by viewModel()

    /**
     * Assigned in onCreateView; every observer, listener and the receiver touch it, so none of
     * them may run before that.
     */
    lateinit var binding: FragmentMainCenterBinding

    /**
     * Second Koin view model; option 8 calls its requestDietToday, and menuObserver reacts to the
     * resulting dietTodayData.
     */
    private val centerMenuViewModel: DietTodayViewModel by viewModel()

    /**
     * Set in onViewCreated; handleMenuOption, startWebToolBar and the header listeners all read
     * it, so they must not run before the view exists.
     */
    lateinit var navController: NavController

    /**
     * Observes externalAppLiveData; the same class, built with 1, backs iObserver.
     */
    private val jObserver = CenterLiveDataObserver(this, 0)

    private val kObserver = CallbackDispatcher(this, 4)

    /**
     * Picks the layout from the menu: if options or its highlight list is null, nothing changes. A
     * non-empty highlight list fills the grid and shows the content. An empty one shows the
     * secondary list instead, e.g. secondary titles "A","B" become two rows while layoutContent is
     * hidden.
     */
    private val gObserver = Observer<OptionsMenu?> { options ->
        val it = options?.highlightMenuOptions
        if (it != null) {
            if (it.size > 0) {
                binding.gridviewMainCenter.adapter =
                    GridCenterAdapter(it).apply {
                        setOnItemClickListener(
                            object : GridCenterAdapter.OnItemClickListener {
                                override fun onItemClick(id: Int) {
                                    // Maps the tapped id back to its MenuOption in the captured
                                    // list; an unknown id does nothing, and with duplicate ids
                                    // find returns the first match.
                                    it.find { menuOption -> menuOption.idOption == id }
                                        ?.let { optionSelected ->
                                            handleMenuOption(
                                                optionSelected
                                            )
                                        }
                                }
                            }
                        )
                    }
                binding.itemsOptionMainCenter.visibility = View.GONE
                binding.frameLoading.visibility = View.GONE
                binding.layoutContent.visibility = View.VISIBLE
            } else {
                // options is non-null here because the highlight list was read from it; each row
                // shows only the option title.
                binding.itemsOptionMainCenter.adapter = ArrayAdapter(requireContext(), R.layout.item_option_main_center, R.id.tv_center_option_main, options!!.secondaryMenuOptions.map { option -> option.title })
                // The click listener is given the fragment and the whole OptionsMenu rather than
                // just the titles.
                binding.itemsOptionMainCenter.onItemClickListener = OptionItemClickListener(this, options)
                binding.layoutContent.visibility = View.GONE
                binding.itemsOptionMainCenter.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Updates the notification flag on the grid only while a GridCenterAdapter is the grid's
     * adapter; if the secondary list is showing, the broadcast changes nothing.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION" -> {
                    if (binding.gridviewMainCenter.adapter is GridCenterAdapter) {
                        with(binding.gridviewMainCenter.adapter as GridCenterAdapter) {
                            // A missing extra or null intent counts as no notifications.
                            val thereAreNotifications = if (intent != null) {
                                intent.getBooleanExtra("THERE_NOTIFICATIONS", false)
                            } else false
                            // Sets the adapter's flag, then the full refresh redraws every cell so
                            // the indicator updates.
                            this.notificacions.set(thereAreNotifications)
                            // notify Adapter
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any dietTodayData emission, whatever its value, ends the loading state that option 8
     * started.
     */
    private val menuObserver = Observer<Any?> {
        binding.frameLoading.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    private val hObserver = CenterContactsListener(this)

    private val iObserver = CenterLiveDataObserver(this, 1)

    /**
     * Dispatches on idOption; ids not listed below, such as 4, do nothing.
     */
    fun handleMenuOption(optionSelected: MenuOption) {
        // Ids 5, 9, 1, 2, 3, 16 and 17 navigate only from main_center (or when the current destination
        // has the action) so a repeated tap after leaving this screen does not navigate twice or
        // throw for a missing action.
        when (optionSelected.idOption) {
            // external app option
            -1 -> {
                // A null externalAppEndpoint leaves the tap without effect.
                optionSelected.externalAppEndpoint?.let {
                    mainViewModel.actionClickExternalApp(it)
                }
            }
            5 -> {
                navController.currentDestination?.let {
                    // Unlike the other options, this checks that the current destination defines
                    // the action rather than being main_center, and opens the history with idPush
                    // -1 and no message.
                    if (null != it.getAction(R.id.action_to_nav_to_notification_history)) {
                        val bundle = bundleOf(
                            "idPush" to -1,
                            "message" to null
                        )
                        navController.navigate(R.id.action_to_nav_to_notification_history, bundle)
                    }
                }
            }
            9 -> {
                navController.currentDestination?.let {
                    if (R.id.main_center == it.id) {
                        navController.navigate(R.id.nav_to_questionnaries)
                    }
                }
            }
            1 -> {
                navController.currentDestination?.let {
                    if (R.id.main_center == it.id) {
                        navController.navigate(R.id.nav_to_virtual_classes)
                    }
                }
            }
            2 -> {
                navController.currentDestination?.let {
                    if (R.id.main_center == it.id) {
                        navController.navigate(R.id.nav_to_self_training)
                    }
                }
            }
            3 -> {
                navController.currentDestination?.let {
                    if (R.id.main_center == it.id) {
                        navController.navigate(R.id.nav_to_timetable_booking)
                    }
                }
            }
            // Booking settings are read at tap time; a null external booking URL means no action.
            14 -> {
                mainViewModel.settings.loadBookingSettings().urlExternalBooking?.let {
                    openUrl(requireContext(), it)
                }
            }
            12 -> {
                mainViewModel.settings.loadBookingSettings().urlSecondaryExternalBooking?.let {
                    openUrl(requireContext(), it)
                }
            }
            // Opens the center's public capacity URL; no destination check applies.
            15 -> {
                mainViewModel.settings.loadCenterSettings().centerSetting.publicCapacityUrl.let {
                    openUrl(requireContext(), it)
                }
            }
            16 -> {
                // The URL is url_base_payments formatted with the access token and the selected
                // center id as an Int, with the services query appended.
                val bundle = bundleOf(
                    "URL_CUSTOM" to
                        getString(
                            R.string.url_base_payments,
                            mainViewModel.loginRepository.getAccessToken(),
                            mainViewModel.centerSelectedRepository.getSelectedCenterId().toInt()
                        ) +
                        getString(R.string.url_base_payments_query_redirect_services)
                )
                navController.currentDestination?.let {
                    if (R.id.main_center == it.id) {
                        navController.navigate(R.id.nav_to_webview, bundle)
                    }
                }
            }
            17 -> {
                val bundle = bundleOf(
                    "URL_CUSTOM" to
                        getString(
                            R.string.url_base_payments,
                            mainViewModel.loginRepository.getAccessToken(),
                            mainViewModel.centerSelectedRepository.getSelectedCenterId().toInt()
                        ) +
                        getString(R.string.url_base_payments_query_redirect_fee)
                )
                // Like option 16, this navigates only from main_center.
                navController.currentDestination?.let {
                    if (R.id.main_center == it.id) {
                        navController.navigate(R.id.nav_to_webview, bundle)
                    }
                }
            }
            // INVISIBLE keeps the content's layout space while loading; menuObserver restores it
            // once the diet request emits.
            8 -> {
                binding.frameLoading.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.INVISIBLE
                centerMenuViewModel.requestDietToday()
            }
        }
    }

    /**
     * Removes options in place through the iterator, which avoids a
     * ConcurrentModificationException. Options whose id is not in optionsAvailable are dropped,
     * and a null array drops all of them. Once mainViewModel.optionsLoaded is true, id 1 is
     * dropped even when available. Example: ids [1,2,5] with available [2,1] give [1,2], or [2]
     * when optionsLoaded.
     */
    private fun filterMenuOptions(
        optionsMenu: ArrayList<MenuOption>,
        optionsAvailable: IntArray?
    ) {
        val iter = optionsMenu.iterator()
        while (iter.hasNext()) {
            val menuOption = iter.next()
            var isExistOption = false
            optionsAvailable?.let {
                for (order in it) {
                    if (order == menuOption.idOption) {
                        isExistOption = true
                        break
                    }
                }
            }
            if (!isExistOption) {
                iter.remove()
            }
            if (isExistOption && mainViewModel.optionsLoaded) {
                if (1 == menuOption.idOption) {
                    iter.remove()
                }
            }
        }
    }

    /**
     * Reloads on every resume, including returning from any screen opened here, so each return
     * shows the loading frame first.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Shows loading until gObserver replaces it, reloads the user photo into the header through
     * Glide (tied to the header view's lifecycle), then requests menu and center data from the
     * view model.
     */
    fun refreshData() {
        binding.frameLoading.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
        val header = binding.headerAssistantMainCenter
        Glide.with(header)
            .load(header.context.getUserPhoto())
            .apply(ImageLoadOptions.defaults())
            .into(header.headerAssistantBinding.ivProfileAssistant)
        mainViewModel.obtainOptionsMenu()
        mainViewModel.obtainCenterUi()
    }

    /**
     * Brings the contact rows into view once the content is shown.
     */
    fun scrollToContact() {
        // post defers the scroll until after layout, since before layout contactsTitle.top would
        // not yet hold its measured position.
        binding.layoutContent.post {
            binding.layoutContent.scrollTo(0, binding.contactsTitle.top)
        }
    }

    /**
     * The header's wallet button: the payments page, on its credits section, in the web view with its
     * toolbar.
     */
    fun startWebToolBar() {
        val bundle = bundleOf(
            "URL_CUSTOM" to
                getString(
                    R.string.url_base_payments,
                    mainViewModel.loginRepository.getAccessToken(),
                    mainViewModel.centerSelectedRepository.getSelectedCenterId().toInt()
                ) +
                getString(R.string.url_base_payments_query_redirect_credits)
        )
        // Same main_center guard as the menu options, so a repeated wallet tap navigates once.
        navController.currentDestination?.let {
            if (R.id.main_center == it.id) {
                navController.navigate(R.id.nav_to_webview, bundle)
            }
        }
    }

    /**
     * A null title becomes empty, but message must be non-null or the !! throws; closing the
     * dialog reloads the screen.
     */
    private fun showInfoDialog(title: String?, message: String?) {
        var acceptText = getString(R.string.txt_ok)
        val dialog = SingleButtonDialog()
        dialog.confirmationData = DialogConfirmationDataSingleButton(
            title.orEmpty(), message!!,
            acceptText,
            object : ConfirmListener {
                override fun onDismiss() {
                    reloadAfterDelay()
                }
            }
        )
        dialog.show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    private fun reloadAfterDelay() {
        // Posts to the main looper so refreshData touches views on the UI thread, 200 ms after the
        // dialog is dismissed.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshData()
        }, 200)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        // A blank token list makes the right header button open the add-center screen; otherwise
        // it opens the center selector when account switching is enabled, or is hidden without a
        // listener when not.
        if (mainViewModel.accountSelectorRepository.getTokenList().isBlank()) {
            binding.headerAssistantMainCenter.setOnClickRightListener {
                // Only from main_center, so a second tap during the navigation does nothing.
                if (navController.currentDestination?.id != R.id.main_center) return@setOnClickRightListener
                navController.navigate(
                    R.id.action_homeCenterMenuOptionsMenuFragment_to_nav_to_addCenterFragment
                )
            }
        } else {
            val isEnabledChangueAccount = mainViewModel.accountSelectorRepository
                .isEnableChangueAccount()
            if (!isEnabledChangueAccount) {
                // INVISIBLE keeps the header layout unchanged while hiding the icon.
                binding.headerAssistantMainCenter.headerAssistantBinding.imageAssistantRight.visibility = View.INVISIBLE
            } else {
                binding.headerAssistantMainCenter.setOnClickRightListener {
                    // Only from main_center, so a second tap during the navigation does nothing.
                    if (navController.currentDestination?.id != R.id.main_center) return@setOnClickRightListener
                    navController.navigate(
                        R.id.action_homeCenterMenuOptionsMenuFragment_to_selectCenterFragment
                    )
                }
            }
        }
        // The left header button reruns the same refresh as onResume.
        binding.headerAssistantMainCenter.setOnClickLeftListener {
            refreshData()
        }
        binding.headerAssistantMainCenter.setOnClickWalletListener {
            startWebToolBar()
        }
        // Bound to viewLifecycleOwner, so each observer also stops when the view is destroyed, in
        // addition to the explicit removals in onDestroyView.
        mainViewModel.optionsMenuLiveData.observe(viewLifecycleOwner, gObserver)
        mainViewModel.centerContactsLiveData.observe(
            viewLifecycleOwner,
            hObserver
        )
        mainViewModel.centerLoadedEvent.observe(viewLifecycleOwner, iObserver)
        mainViewModel.externalAppLiveData.observe(viewLifecycleOwner, jObserver)
        centerMenuViewModel.dietTodayData.observe(viewLifecycleOwner, menuObserver)
        mainViewModel.messageEvent.observe(viewLifecycleOwner, kObserver)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver lives as
        // long as the view and is unregistered in onDestroyView.
        ContextCompat.registerReceiver(
            requireContext(),
            notificationReceiver,
            IntentFilter("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Swipe refresh gets its own CenterContactsListener instance, separate from hObserver, and
        // spins in the corporate color.
        binding.swipeMainCenter.setOnRefreshListener(CenterContactsListener(this))
        binding.swipeMainCenter.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater and no parent; the binding is kept for the
        // other methods to use.
        binding = FragmentMainCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Observers and the receiver are removed before super so no callback touches the binding once
     * the view is torn down.
     */
    override fun onDestroyView() {
        mainViewModel.optionsMenuLiveData.removeObserver(gObserver)
        mainViewModel.centerContactsLiveData.removeObserver(hObserver)
        mainViewModel.centerLoadedEvent.removeObserver(iObserver)
        mainViewModel.externalAppLiveData.removeObserver(jObserver)
        centerMenuViewModel.dietTodayData.removeObserver(menuObserver)
        mainViewModel.messageEvent.removeObserver(kObserver)
        context?.unregisterReceiver(notificationReceiver)
        super.onDestroyView()
    }

}
