/*
 * Runs the diary home screen. Each start shows a loading frame and then runs a chain of LiveData
 * callbacks: a settings refresh, then an ad request, then an optional poll search, before it
 * builds the diary card controllers and shows them in a RecyclerView. The observers are fields
 * registered against the view lifecycle in onViewCreated and removed again in onDestroyView. Most
 * ends of that chain, and a pull to refresh, lead to setupControllers, which rebuilds the
 * controller list on mainViewModel and creates a new adapter. A broadcast receiver tied to the
 * view can drop the adapter or redraw its last row, and removeComponent takes one card out of the
 * feed.
 */
package com.zalnerix.diary.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import diary.DiaryAdapter
import app.center.ui.ClickHandler
import app.events.DispatchingClickListener
import app.preferences.AssistantPushPreferences
import app.preferences.SettingsPreferences
import app.ui.callback.CallbackDispatcher
import com.zalnerix.common.entities.api.AdsData
import app.binding2.ScreenLayoutBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import app.dialog.CommercialAdDialogFragment
import app.dialog.ResultScreenFragment
import app.diary.ui2.LoadDiaryCallback
import app.diary.ui2.ResumeDiaryCallback
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import diary.viewmodels.AdsViewModel
import diary.viewmodels.MainDiaryViewModel
import diary.viewmodels.PollsViewModel
import diary.viewmodels.AccessChatDiaryViewModel
import diary.viewmodels.LastWeightViewModel
import diary.viewmodels.ShopDiaryViewModel
import diary.viewmodels.TrainingPlanViewModel
import diary.viewmodels.YourAssistantViewModel
import diary.viewmodels.YourDiaryViewModel
import viewmodels.DietTodayViewModel
import app.diary.ui.DiaryChatComponent
import app.diary.ui.DiaryComponent
import app.diary.ui.DietTodayComponent
import app.diary.ui.LastWeightComponent
import app.diary.ui.ShopComponent
import app.diary.ui.TrainingPlanComponent
import app.diary.ui.YourAssistantComponent

class MainDiaryFragment : Fragment() {

    /**
     * Every view model here comes lazily from Koin's viewModel delegate, scoped to this fragment,
     * so each is created on first access and kept across view recreation.
     */
    val mainViewModel: MainDiaryViewModel by viewModel()
    /**
     * Holds the ad LiveData that drives accessObserver and the ads repository whose preferences
     * record the last ad shown.
     */
    private val settingsViewModel: AdsViewModel by viewModel()
    val diaryViewModel: PollsViewModel by viewModel()
    private val yourAssistantViewModel: YourAssistantViewModel by viewModel()
    private val yourDiaryViewModel: YourDiaryViewModel by viewModel()
    private val trainingPlanViewModel: TrainingPlanViewModel by viewModel()
    private val lastWeightViewModel: LastWeightViewModel by viewModel()
    private val dietTodayViewModel: DietTodayViewModel by viewModel()
    private val accessChatViewModel: AccessChatDiaryViewModel by viewModel()
    private val shopDiaryViewModel: ShopDiaryViewModel by viewModel()
    /**
     * Once the member settings are refreshed the commercial ad is asked for.
     */
    private val diaryStateObserver = Observer<Boolean> {
        settingsViewModel.requestAds()
    }

    /**
     * An ad not shown before opens its dialog; without one, active polls are searched when the
     * member wants polls, otherwise the components are loaded.
     */
    private val accessObserver = Observer<AdsData?> { ad ->
        if (ad != null) {
            // The dialog gets this fragment's dismiss listener, so closing the ad resumes the same
            // chain that runs when no ad is returned.
            val dialog = CommercialAdDialogFragment()
            dialog.ad = ad
            dialog.listener = optionSelectedListener
            dialog.show(parentFragmentManager, "COMMERCIAL_AD")
        } else {
            continueAfterAd()
        }
    }

    /**
     * This is the single branch point after the ad step, used both with no ad and after an ad is
     * dismissed.
     */
    private fun continueAfterAd() {
        val settings = SettingsPreferences(requireContext())
        // A missing preference reads as false, so by default the components load straight away and
        // no poll search is made.
        if (settings.preferences.getBoolean(settings.wantPollsKey, false)) {
            diaryViewModel.requestSearchPollActive()
        } else {
            setupControllers()
        }
    }

    lateinit var navController: NavController
    lateinit var binding: ScreenLayoutBinding
    /**
     * Null until setupControllers runs. It is nulled again on view creation and on the reset
     * broadcast, and removeComponent and the receiver skip their work while it is null.
     */
    private var adapter: DiaryAdapter? = null

    /**
     * Runs on every start, including a return from another screen, so the whole settings, ad,
     * polls and components chain starts again from the loading state.
     */
    override fun onStart() {
        super.onStart()
        binding.headerAssistant.visibility = View.GONE
        binding.frameContent.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        // Starts the chain: its settingsUpdated value triggers diaryStateObserver, which requests
        // ads.
        mainViewModel.updateSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.Zaltalin.TgApp.RESET_HOME")
        intentFilter.addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. If there is no
        // activity yet, nothing is registered, and the try in onDestroyView covers the unregister.
        activity?.let { ContextCompat.registerReceiver(it, notificationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED) }

        binding.headerAssistant.setOnClickRightListener(DispatchingClickListener(this, 11))
        binding.headerAssistant.setOnClickLeftListener {
            navController.navigate(R.id.action_nav_to_notification_history)
        }
        binding.headerAssistant.setOnClickWalletListener(ClickHandler(this, 12))
        settingsViewModel.ads.observe(viewLifecycleOwner, accessObserver)
        // Observers attach after the views and listeners are set up but before onStart calls
        // updateSettings, so the first settingsUpdated value is not missed.
        mainViewModel.settingsUpdated.observe(viewLifecycleOwner, diaryStateObserver)

        diaryViewModel.currentPoll.observe(viewLifecycleOwner, pollObserver)
        diaryViewModel.noMorePolls.observe(viewLifecycleOwner, messagesObserver)
        diaryViewModel.answerPollFailed.observe(viewLifecycleOwner, loadingObserver)
        diaryViewModel.skipPollFailed.observe(viewLifecycleOwner, errorObserver)
        diaryViewModel.wantPollsUpdated.observe(viewLifecycleOwner, dialogObserver)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(false)
        // Drops any adapter left from an earlier view, so nothing notifies it before
        // setupControllers builds a new one.
        adapter = null

        val assistantPreferences = AssistantPushPreferences(requireContext())
        // A push saved for the assistant is handled once: it opens the notification history with
        // its data, and then the saved values are cleared whether or not navigation happened.
        if (assistantPreferences.hasReceiveNotificationToComplete()) {
            // Abre el historial de notificaciones con la notificación guardada y borra los datos guardados
            val message = assistantPreferences.getMessagePushToAssistant() ?: ""
            val idPush = assistantPreferences.getIdPushToAssistant()

            // Navigation only happens when the current destination defines this action, because
            // navigating with an action the destination lacks would throw.
            if (navController.currentDestination?.getAction(R.id.action_nav_to_notification_history) != null) {
                val args = bundleOf(
                    "idPush" to idPush,
                    "message" to message,
                )
                navController.navigate(R.id.action_nav_to_notification_history, args)
            }
            assistantPreferences.clear()
        }

        // A refresh hides the spinner at once and rebuilds every controller and the adapter
        // synchronously, with no wait for a reload.
        with(binding.recyclerRefresh) {
            setOnRefreshListener {
                isRefreshing = false
                setupControllers()
            }
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        }
    }

    /**
     * Swaps the loading frame for the header and a fading-in content frame, then rebuilds the
     * controllers and binds a new adapter to them. Repeated calls, such as a refresh or two
     * failure observers firing, replace the previous list and adapter each time.
     */
    fun setupControllers() {
        binding.headerAssistant.visibility = View.VISIBLE
        binding.frameLoading.visibility = View.GONE

        with(binding.frameContent) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            visibility = View.VISIBLE
        }

        setUpControllers()

        // The adapter is built from the list just stored on mainViewModel, and removeComponent
        // later edits that same property before it notifies this adapter.
        adapter = DiaryAdapter(mainViewModel.notificationItems)
        binding.recyclerView.adapter = adapter
    }

    /**
     * One controller per diary card, in the order the feed shows them.
     */
    private fun setUpControllers() {
        // arrayListOf gives a mutable list, which removeComponent needs in order to remove
        // entries. TrainingPlanComponent receives the fragment itself, while the others receive
        // viewLifecycleOwner.
        mainViewModel.notificationItems = arrayListOf(
            YourAssistantComponent(viewLifecycleOwner, navController, yourAssistantViewModel),
            DiaryComponent(viewLifecycleOwner, navController, mainViewModel.settingsRepository, yourDiaryViewModel),
            TrainingPlanComponent(this, navController, trainingPlanViewModel),
            LastWeightComponent(viewLifecycleOwner, navController, mainViewModel.settingsRepository, lastWeightViewModel, childFragmentManager),
            DietTodayComponent(viewLifecycleOwner, navController, dietTodayViewModel, mainViewModel.settingsRepository),
            DiaryChatComponent(viewLifecycleOwner, requireContext(), accessChatViewModel),
            ShopComponent(viewLifecycleOwner, navController, shopDiaryViewModel)
        )
    }

    /**
     * Elimina el controlador del componente enviado por parámetro
     *
     * @param component componente que se quiere eliminar
     */
    fun removeComponent(component: DiaryComponentEnum) {
        // Only the first controller whose component matches is removed. With seven controllers and
        // a match at index 3, six remain in their original order.
        for (controller in mainViewModel.notificationItems) {
            if (controller.component == component) {
                mainViewModel.notificationItems.remove(controller)
                // Breaking right after the removal stops the loop before the iterator advances
                // over the changed list, which would otherwise throw a concurrent modification
                // error.
                break
            }
        }

        adapter?.let { adapter ->
            // Marca todos los elementos del adapter como no visibles
            for (i in adapter.boundFlags.indices)
                adapter.boundFlags[i] = false
            // A full data-set change, not a single removal notice, makes the adapter rebind every
            // remaining row after the flags are reset.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Guarda el anuncio mostrado y continúa con las encuestas activas o con la carga de los componentes
     */
    val optionSelectedListener =
        object : CommercialAdDialogFragment.AdDismissListener {
            // Stores the dismissed ad's id under idAdsKey and then continues exactly as when no ad
            // was returned.
            override fun onAdDismissed(targetId: Int) {
                val adsPreferences = settingsViewModel.adsRepository.sharedPreferences
                adsPreferences.preferences.edit().putInt(adsPreferences.idAdsKey, targetId).apply()
                continueAfterAd()
            }
        }

    /**
     * RESET_HOME only nulls the adapter: the rows on screen stay, but later notifications and
     * removals are skipped until setupControllers runs again. NEW_MESSAGES redraws the last row,
     * so with seven items position 6 is rebound.
     */
    private val notificationReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent, a null action or any other action leaves the adapter untouched.
                if (intent != null) {
                    val action = intent.action
                    if (action != null) {
                        when (action) {
                            "com.Zaltalin.TgApp.RESET_HOME" -> adapter = null
                            "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" -> adapter?.apply {
                                notifyItemChanged(itemCount - 1)
                            }
                            else -> return
                        }
                    }
                }
            }
        }

    /**
     * The poll at the head of the queue opens its dialog; none left loads the components.
     */
    private val pollObserver = CallbackDispatcher(this, 9)

    /**
     * No poll left: the member may turn polls off (LoadDiaryCallback) or keep them; either way the
     * components are loaded.
     */
    private val messagesObserver = Observer<Boolean> {
        // Only a true value opens the dialog. It cannot be cancelled, so the member must choose
        // one of the two buttons, whose callbacks decide what follows.
        if (it == true) {
            // Shown on the child fragment manager, so the dialog belongs to this fragment rather
            // than to its parent.
            ResultScreenFragment.newInstance(ResultData(title = getString(R.string.txt_ready), subtitle = getString(R.string.txt_thanks_for_your_answers),
                text1 = getString(R.string.txt_want_polls_question), textButton1 = getString(R.string.btn_txt_no_more_polls),
                textButton2 = getString(R.string.btn_txt_keep_polls), cancelable = false, type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                listener1 = LoadDiaryCallback(this), listener2 = ResumeDiaryCallback(this), closeAction = ResumeDiaryCallback(this)
            )).show(childFragmentManager, "WANT_POLLS_DIALOG")
        }
    }

    /**
     * Observes answerPollFailed. Any emitted value, true or false, rebuilds the components.
     */
    private val loadingObserver = Observer<Boolean> {
        // A failed answer keeps the poll; the components are loaded behind it.
        setupControllers()
    }

    private val errorObserver = Observer<Boolean> {
        // A failed skip keeps the poll; the components are loaded behind it.
        setupControllers()
    }

    private val dialogObserver = Observer<Boolean> {
        // Polls turned off (or the change failed): the components are loaded.
        setupControllers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent. Attaching is left to the
        // fragment container when the returned view is added.
        val root = layoutInflater.inflate(R.layout.fragment_main_diary, /* root = */ null, /* attachToRoot = */ false)
        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name instead of a later null crash.
        val frameLayout = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.frame_content)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_content))
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(root, R.id.frame_loading)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.frame_loading))
        val headerAssistant = ViewBindings.findChildViewById<HeaderAssistant>(root, R.id.header_assistant_main_diary)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.header_assistant_main_diary))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar_loading)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar_loading))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_diary)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_diary))
        val recyclerRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipe_main_diary)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.swipe_main_diary))

        // Root is cast to CoordinatorLayout, so the layout's top view must be one, or the cast
        // throws here.
        binding = ScreenLayoutBinding(
            root as CoordinatorLayout,
            frameLayout,
            frameLoading,
            headerAssistant,
            progressBar,
            recyclerView,
            recyclerRefresh
        )
        // The coordinator root becomes the fragment's view, and onViewCreated takes the navigation
        // controller from it.
        return binding.getCoordinatorRoot()
    }

    override fun onDestroyView() {
        // Observers are removed by hand before super. They were also registered with
        // viewLifecycleOwner, so removing them here adds no new requirement.
        diaryViewModel.noMorePolls.removeObserver(messagesObserver)
        mainViewModel.settingsUpdated.removeObserver(diaryStateObserver)
        settingsViewModel.ads.removeObserver(accessObserver)

        diaryViewModel.currentPoll.removeObserver(pollObserver)
        diaryViewModel.answerPollFailed.removeObserver(loadingObserver)
        diaryViewModel.skipPollFailed.removeObserver(errorObserver)
        diaryViewModel.wantPollsUpdated.removeObserver(dialogObserver)
        // unregisterReceiver throws when the receiver was never registered, for example when there
        // was no activity in onViewCreated. The catch keeps that from breaking teardown.
        try {
            activity?.unregisterReceiver(notificationReceiver)
        } catch (ignore: Exception) {
            // NO-OP
        }
        // The parent teardown runs last, after every observer and the receiver are detached.
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
