/*
 * Displays a chat screen whose data comes from three Koin-provided view models, whose LiveData is
 * routed to observer objects that call back into this fragment through its ProfessionalChatView
 * methods. onCreateView must find five child views and wrap them in ExerciseFragmentBinding, and
 * onViewCreated then registers a new-message receiver, attaches the observers, sets up
 * swipe-to-refresh and calls initData. The receiver updates the list held in chatState when the
 * inbox folder is showing. onResume and onPause start and stop polling, and onDestroyView detaches
 * the observers and the receiver.
 */
package com.zalnerix.chat.ui.fragments

import app.adapter.click.ConversationListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import android.widget.FrameLayout
import app.ui.callback.CallbackDispatcher
import app.chat.navigation.MyChatRoomObserver
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import app.chat.contract.ProfessionalChatView
import app.binding2.ExerciseFragmentBinding
import app.chat.navigation.HasConversationsObserver
import com.zalnerix.chat.ui.components.VideoCallComponent
import java.io.Serializable
import chat.ChatFolder
import app.chat.navigation.ActionToConversationActivity
import app.chat.navigation.ChatCallback
import app.chat.navigation.ChatListObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.viewmodels.MyChatViewModel
import chat.viewmodels.RoomActivePoller
import chat.viewmodels.VideoCallIncomingViewModel

class MyChatFragment : Fragment(), ProfessionalChatView {

    /**
     * Lazily created and scoped to this fragment, it holds the conversation and category lists
     * that the filtering, paging and limit checks read.
     */
    val chatViewModel by viewModel<MyChatViewModel>()
    private val professionalViewModel by viewModel<RoomActivePoller>()
    val conversationViewModel by viewModel<VideoCallIncomingViewModel>()

    /**
     * The receiver reads its contentType and pushes sorted conversations into it; while it is
     * null, broadcasts are ignored and onResume passes a null folder.
     */
    @JvmField
    var chatState: ConversationListAdapter? = null
    /**
     * Assigned in onViewCreated, so any navigation callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    // Refreshes the inbox list when a new-message broadcast arrives
    private val newMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            val action = intent.action ?: return
            // A null chatState gives a null contentType, which is not INBOX, so the broadcast is
            // dropped.
            if (action != "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" ||
                chatState?.contentType != ChatFolder.INBOX
            ) {
                return
            }
            val conversationId = intent.getStringExtra("ID_NEW_MESSAGE")
            if (conversationId != null && chatState != null) {
                val viewModel = chatViewModel
                // The view model is updated first so that the sorted list passed to the adapter
                // includes this conversation; the flag is true once the inbox holds 5 or more
                // conversations.
                viewModel.updateConversationActive(conversationId)
                chatState!!.setConversations(
                    viewModel.getSortedConversations(),
                    isInboxLimitReached(ChatFolder.INBOX)
                )
            }
        }
    }


    /**
     * Observers are kept as fields so that the same instances can be given to removeObserver in
     * onDestroyView.
     */
    private val inboxObserver = ChatListObserver(this, 0)

    override fun onResume() {
        super.onResume()
        chatViewModel.onResume(chatState?.contentType)

        // Polling is scheduled on every resume and cancelled in onPause, so it runs only while the
        // fragment is resumed.
        professionalViewModel.scheduleNextPoll()
    }


    private val conversationsObserver = ChatCallback(this)

    private val errorObserver = HasConversationsObserver(this)

    private val categoriesObserver = CallbackDispatcher(this, 5)

    private val professionalsObserver = MyChatRoomObserver(this)

    private val settingsObserver = ChatListObserver(this, 1)


    // ----------------------- View Initializations --------------------------
    lateinit var binding: ExerciseFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_chat, container, false)
        // Holds the ID being looked up, so that the exception names the first view not found; if
        // frame_loading is absent, the message names frame_loading and not the card.
        var missingId = R.id.card_videocall_component
        // Each null lookup leaves only this labelled block, which falls through to the throw
        // below.
        run lookup@{
            val card = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@lookup
            missingId = R.id.frame_loading
            val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@lookup
            missingId = R.id.videocall_component
            val videoCall = ViewBindings.findChildViewById<VideoCallComponent>(view, missingId) ?: return@lookup
            missingId = R.id.rv_main_chat
            val list = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            missingId = R.id.swipe_layout_my_chat
            val swipe = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId) ?: return@lookup
            // Type 0: the video call card as content, the loading frame as header, the video call
            // component as tab, the list as toolbar and the swipe layout as text (no scroll view).
            binding = ExerciseFragmentBinding(
                view as CoordinatorLayout, card, frameLoading, null, videoCall, list, swipe, 0
            )
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Searches this view and its parents for a NavController and throws IllegalStateException
        // if none is found.
        navController = Navigation.findNavController(view)
        val activity: Context? = context

        // Register receiver
        if (activity != null) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; with no context,
            // nothing is registered, and the unregister in onDestroyView is guarded.
            ContextCompat.registerReceiver(
                activity,
                newMessageReceiver,
                IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        //region BINDINGS VIEW MODEL (for livedata observer)
        chatViewModel.conversationsLiveData.observe(viewLifecycleOwner, inboxObserver)
        // Each LiveData is tied to the view lifecycle, so delivery stops when the view is
        // destroyed; the pairings are categories to ChatCallback, errors to CallbackDispatcher and
        // has-conversations to HasConversationsObserver.
        chatViewModel.categoriesLiveData.observe(viewLifecycleOwner, conversationsObserver)
        chatViewModel.errorLiveData.observe(viewLifecycleOwner, categoriesObserver)
        chatViewModel.hasConversationsLiveData.observe(viewLifecycleOwner, errorObserver)
        professionalViewModel.roomActive.observe(viewLifecycleOwner, professionalsObserver)
        conversationViewModel.result.observe(viewLifecycleOwner, settingsObserver)
        //endregion

        //region NOTIFY SWIPE TO REFRESH
        (binding.textView as SwipeRefreshLayout).setOnRefreshListener(ChatCallback(this))
        (binding.textView as SwipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color
            )
        )
        //endregion
        (binding.toolbarView as RecyclerView).scrollToPosition(0)
        // Runs only after the observers and listeners are in place.
        chatViewModel.initData()
    }


    override fun showLoading() {
        // Navigation happens only from main_chat, because navigating by an action ID that the
        // current destination does not have throws IllegalArgumentException.
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (R.id.main_chat == currentDestination.id) {
                navController.navigate(R.id.nav_to_settings)
            }
        }
    }

    override fun showCategory(category: ProfessionalCategory) {
        val fragment = navController.currentDestination
        // Checks that the current destination declares the action before navigating.
        if (fragment != null && fragment
                .getAction(R.id.action_to_professional_for_new_chat) != null
        ) {
            val arguments = Bundle()
            // Chooses how to store the category at runtime from whether ProfessionalCategory
            // implements Parcelable or Serializable; if it implements neither, the bundle stays
            // empty and navigation still happens.
            if (Parcelable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
                arguments.putParcelable("category", category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfessionalCategory::class.java)) {
                arguments.putSerializable("category", category as Serializable)
            }
            navController.navigate(
                R.id.action_to_professional_for_new_chat,
                arguments
            )
        }
    }

    override fun openConversation(conversationActive: ConversationActive?) {
        // A null conversation does nothing; the directions are built before the destination check.
        conversationActive ?: return
        val directions = ActionToConversationActivity(conversationActive)
        val fragment = navController.currentDestination
        if (fragment != null && fragment
                .getAction(R.id.action_to_conversation_activity) != null
        ) {
            navController.navigate(directions)
        }
    }

    override fun setPageNumber(pageNumber: Int) {
        val viewModel = chatViewModel
        // Page 0 republishes the sorted conversations, and any other page republishes the
        // categories.
        if (pageNumber == 0) {
            viewModel.conversationsLiveData.value = viewModel.getSortedConversations()
        } else {
            viewModel.publishCategories()
        }
    }

    fun isInboxLimitReached(folder: ChatFolder): Boolean {
        return if (folder == ChatFolder.INBOX) {
            // The threshold is inclusive: 4 items gives false and 5 gives true; any folder other
            // than INBOX is measured by the category count.
            chatViewModel.conversationsActive.size >= 5
        } else {
            chatViewModel.professionalCategories.size >= 5
        }
    }

    override fun clearList() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (R.id.main_chat == currentDestination.id) {
                // Like showLoading, this navigates only from main_chat, here to the QR
                // destination.
                navController.navigate(R.id.nav_to_qr)
            }
        }
    }

    override fun onDestroyView() {

        // Removed observers
        chatViewModel.conversationsLiveData.removeObserver(inboxObserver)
        chatViewModel.categoriesLiveData.removeObserver(conversationsObserver)
        chatViewModel.errorLiveData.removeObserver(categoriesObserver)
        chatViewModel.hasConversationsLiveData.removeObserver(errorObserver)
        professionalViewModel.roomActive.removeObserver(professionalsObserver)
        conversationViewModel.result.removeObserver(settingsObserver)

        // Unregister
        try {
            val activity: Context? = context
            if (activity != null) {
                activity.unregisterReceiver(newMessageReceiver)
            }
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        chatViewModel.onPause()
        // Removes the poller itself as a pending Runnable from its handler, which stops the cycle
        // that onResume started.
        professionalViewModel.handler.removeCallbacks(professionalViewModel)
    }

    override fun showEmpty() {
        // Navigates to the wallet destination, and only from main_chat.
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (R.id.main_chat == currentDestination.id) {
                navController.navigate(R.id.nav_to_wallet)
            }
        }
    }

    override fun showConversation(type: ChatFolder, filter: String?) {
        val viewModel = chatViewModel
        // Matching ignores case; a null or empty filter publishes the full list, the inbox view
        // model's own list itself and the categories as a new copy.
        when (type) {
            ChatFolder.INBOX -> viewModel.conversationsLiveData.setValue(
                if (!filter.isNullOrEmpty()) viewModel.conversationsActive
                    .filter { convActive: ConversationActive ->
                        convActive.name.contains(filter, true)
                    } as ArrayList<ConversationActive> else viewModel.conversationsActive
            )

            ChatFolder.PROFESSIONALS -> viewModel.categoriesLiveData.setValue(
                if (!filter.isNullOrEmpty()) viewModel.professionalCategories
                    .filter { category: ProfessionalCategory ->
                        category.name.contains(filter, true)
                    } as ArrayList<ProfessionalCategory> else ArrayList<ProfessionalCategory>(
                    viewModel.professionalCategories
                )
            )
        }
    }

    override fun onAddClick() {
        // Republishes the category list, as setPageNumber does for any page other than 0.
        chatViewModel.publishCategories()
    }

    companion object {
        const val DEFAULT_TAB_INDEX: Int = 0
    }
}
