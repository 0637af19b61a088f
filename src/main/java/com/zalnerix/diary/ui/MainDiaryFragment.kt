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
import diary.viewmodels.AccessChatDiaryViewModel
import app.format.LiveEvent
import app.binding2.ScreenLayoutBinding
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import app.dialog.CommercialAdDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import diary.viewmodels.AdsViewModel
import diary.viewmodels.MainDiaryViewModel
import diary.viewmodels.PollsViewModel

class MainDiaryFragment : Fragment() {

    val mainViewModel: MainDiaryViewModel by viewModel()
    private val settingsViewModel: AdsViewModel by viewModel()
    val diaryViewModel: PollsViewModel by viewModel()
    private val diaryStateObserver = Observer<LiveEvent<AccessChatDiaryViewModel.State>> { state ->
        when (state.getContentIfNotHandled()) {
            null -> Unit
            else -> {
                // NO-OP
            }
        }
    }
    private val accessObserver = Observer<LiveEvent<AdsViewModel.State>> { state ->
        when (val item = state.getContentIfNotHandled()) {
            // A null content means the event was already consumed by an earlier delivery, so
            // nothing is repeated after a configuration change or re-observe.
            null -> Unit
            is AdsViewModel.State.Finish -> {
                removeComponent(item.component)
            }
            is AdsViewModel.State.Remove -> {
                removeComponent(item.component)
            }
            is AdsViewModel.State.RemoveAll -> {
                // The item list is emptied before controllers are rebuilt, so the adapter never
                // shows rows from a removed set of components.
                adapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                }
                // Controllers are only built once per view model; if they already exist, the
                // existing list is kept and the adapter is not replaced.
                if (mainViewModel.controllers.isEmpty()) {
                    setupControllers()
                }
            }
            is AdsViewModel.State.Show -> {
                CommercialAdDialogFragment.showAd(
                    parentFragmentManager,
                    item.targetFragment,
                    item.ad
                )
            }
            AdsViewModel.State.ShowActivePoll -> {
                // Only the polls search is started here; building the controllers is left to
                // whatever that search leads to.
                diaryViewModel.requestSearchPollActive()
            }
            else -> Unit
        }
    }

    lateinit var navController: NavController
    lateinit var binding: ScreenLayoutBinding
    private var adapter: DiaryAdapter? = null

    /**
     * Every start hides the content and header and shows the loading frame until the main view
     * model's update brings the screen back.
     */
    override fun onStart() {
        super.onStart()
        binding.headerAssistant.visibility = View.GONE
        binding.frameContent.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE
        mainViewModel.update()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.Zaltalin.TgApp.RESET_HOME")
        intentFilter.addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
        // The receiver is registered on the activity, not the fragment, so it must be unregistered
        // in onDestroyView or it keeps firing after the view is gone.
        activity?.registerReceiver(notificationReceiver, intentFilter)

        binding.headerAssistant.setOnClickRightListener {
            navController.navigate(MainDiaryFragmentDirections.actionNavDiaryToChat())
        }
        binding.headerAssistant.setOnClickLeftListener {
            navController.navigate(MainDiaryFragmentDirections.actionNavToNotificationHistory())
        }
        binding.headerAssistant.setOnClickWalletListener {
            navController.navigate(MainDiaryFragmentDirections.actionNavDiaryToWallet())
        }
        // Observers are tied to the view lifecycle, so a recreated view registers fresh ones
        // without duplicating deliveries to a destroyed view.
        settingsViewModel.liveEvent.observe(viewLifecycleOwner, accessObserver)
        mainViewModel.liveEvent.observe(viewLifecycleOwner, diaryStateObserver)

        diaryViewModel.liveEvent.observe(viewLifecycleOwner, messagesObserver)
        diaryViewModel.liveEventB.observe(viewLifecycleOwner, loadingObserver)
        diaryViewModel.liveEventC.observe(viewLifecycleOwner, errorObserver)
        diaryViewModel.liveEventD.observe(viewLifecycleOwner, dialogObserver)
        diaryViewModel.liveEventE.observe(viewLifecycleOwner, refreshObserver)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(false)
        // The adapter is dropped on every new view; it is only rebuilt in setupControllers.
        adapter = null

        // A pending push saved for the assistant is consumed once: it is opened in the
        // notification history and the preferences are cleared even when navigation is not
        // possible.
        if (mainViewModel.assistantPreferences.preferences.hasReceiveNotificationToComplete()) {
            // Abre el historial de notificaciones con la notificación guardada y borra los datos guardados
            val message = mainViewModel.assistantPreferences.preferences.getMessagePushToAssistant() ?: ""
            val idPush = mainViewModel.assistantPreferences.preferences.getIdPushToAssistant()

            // The action is checked on the current destination first, because navigating with an
            // action unknown to it would throw.
            if (navController.currentDestination?.getAction(R.id.action_nav_to_notification_history) != null) {
                val args = bundleOf(
                    "idPush" to idPush,
                    "message" to message,
                )
                navController.navigate(R.id.action_nav_to_notification_history, args)
            }
            // Clearing here happens whether or not navigation ran, so the same push is never
            // replayed on the next view creation.
            mainViewModel.assistantPreferences.preferences.clear()
        }

        with(binding.recyclerRefresh) {
            // A pull-to-refresh is routed through the same observer used for refresh events, with
            // the content layout id as payload.
            setOnRefreshListener { refreshObserver.onChanged(LiveEvent(R.id.layout_content)) }
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.corporate_color))
        }
    }

    /**
     * Shows the header and fades in the content, then builds the controllers and binds a new
     * adapter over the view model's controller list.
     */
    fun setupControllers() {
        binding.headerAssistant.visibility = View.VISIBLE

        with(binding.frameContent) {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
            visibility = View.VISIBLE
        }

        mainViewModel.setUpControllers(
            this,
            navController,
            childFragmentManager
        )

        // The adapter is given the view model's list itself, so removals in removeComponent show
        // up through it.
        adapter = DiaryAdapter(mainViewModel.controllers)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Elimina el controlador del componente enviado por parámetro
     *
     * @param component componente que se quiere eliminar
     */
    fun removeComponent(component: DiaryComponentEnum) {
        // Only the first controller of the given type is removed; the loop breaks right after so
        // the list is not modified while iteration continues.
        for (controller in mainViewModel.controllers) {
            if (controller.component == component) {
                mainViewModel.controllers.remove(controller)
                break
            }
        }

        adapter?.let { adapter ->
            // Marca todos los elementos del adapter como no visibles
            for (i in adapter.boundFlags.indices)
                adapter.boundFlags[i] = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Guarda el anuncio mostrado y continúa con las encuestas activas o con la carga de los componentes
     */
    val optionSelectedListener =
        object : CommercialAdDialogFragment.AdDismissListener {
            // The shown ad id is stored before continuing, then either active polls are searched
            // or the components are loaded directly.
            override fun onAdDismissed(targetId: Int) {
                settingsViewModel.adsPreferences.setIdAds(targetId)
                if (diaryViewModel.settingsPreferences.getHome()) {
                    diaryViewModel.requestSearchPollActive()
                } else {
                    setupControllers()
                }
            }
        }

    private val notificationReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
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

    private val messagesObserver = Observer<LiveEvent<Boolean>> {
        when (it.getContentIfNotHandled()) {
            true -> {
                adapter?.notifyDataSetChanged()
            }
            else -> {
                // NO-OP
            }
        }
    }

    private val loadingObserver = Observer<LiveEvent<Pair<Int, Boolean>>> { event ->
        when (event.getContentIfNotHandled()) {
            null -> null
            else -> {
                // NO-OP
            }
        }
    }

    private val errorObserver = Observer<LiveEvent<Pair<Int, Int>>> { event ->
        when (event.getContentIfNotHandled()) {
            null -> null
            else -> {
                // NO-OP
            }
        }
    }

    private val dialogObserver = Observer<LiveEvent<Pair<Int, String>>> { event ->
        when (event.getContentIfNotHandled()) {
            null -> null
            else -> {
                // NO-OP
            }
        }
    }

    private val refreshObserver = Observer<LiveEvent<Int>> { event ->
        when (event.getContentIfNotHandled()) {
            null -> Unit
            else -> {
                // NO-OP
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent; each required child is looked up and a missing
        // one fails at once with its resource name.
        val root = layoutInflater.inflate(R.layout.fragment_main_diary, /* root = */ null, /* attachToRoot = */ false)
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

        // The root is cast to CoordinatorLayout, so the layout's top view must be one or this
        // throws a ClassCastException.
        binding = ScreenLayoutBinding(
            root as CoordinatorLayout,
            frameLayout,
            frameLoading,
            headerAssistant,
            progressBar,
            recyclerView,
            recyclerRefresh
        )
        return binding.getCoordinatorRoot()
    }

    override fun onDestroyView() {
        diaryViewModel.liveEvent.removeObserver(messagesObserver)
        mainViewModel.liveEvent.removeObserver(diaryStateObserver)
        settingsViewModel.liveEvent.removeObserver(accessObserver)

        diaryViewModel.liveEventB.removeObserver(loadingObserver)
        diaryViewModel.liveEventC.removeObserver(errorObserver)
        diaryViewModel.liveEventD.removeObserver(dialogObserver)
        diaryViewModel.liveEventE.removeObserver(refreshObserver)
        // Unregistering throws if the receiver is not registered, such as when no activity was
        // present at registration, so that case is swallowed.
        try {
            activity?.unregisterReceiver(notificationReceiver)
        } catch (ignore: Exception) {
            // NO-OP
        }
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
