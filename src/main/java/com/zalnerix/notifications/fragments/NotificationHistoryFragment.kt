/*
 * Lists a user's push notification history in a RecyclerView and lets them read notifications,
 * page through them and mark them all as read. The view model pushes data through four LiveData
 * fields, and their observers rebuild the adapter, redraw the last row, show an error toast and
 * relay the unread flag. Adapter callbacks arrive as onShowMore, onMarkAllAsRead and
 * onNotificationClick. The read dialog reports back through onNotificationClosed and
 * onAssistantClick.
 */
package com.zalnerix.notifications.fragments

import app.notifications.history.NotificationHistoryAdapter
import app.notifications.history.NotificationHistoryClickListener
import app.notifications.history.NotificationHistoryDelegate
import app.notifications.history.ShowMoreState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.callback.CallbackDispatcher
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.notifications.PushNotification
import app.drabetra.NotificationData
import app.drabetra.NotificationListener
import app.drabetra.NotificationPushFragment
import app.ui.binding.RecyclerScreenBinding
import app.notifications.NotificationHistoryFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import notifications.history.NotificationsHistoryViewModel

class NotificationHistoryFragment : Fragment(), NotificationHistoryClickListener,
    NotificationListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: NotificationsHistoryViewModel by viewModel()
    private val navArgs: NotificationHistoryFragmentArgs by navArgs()
    lateinit var binding: RecyclerScreenBinding
    lateinit var adapter: NotificationHistoryAdapter
    /**
     * Shows frameView before the request; notificationsObserver or readEventObserver hides it
     * again.
     */
    override fun onMarkAllAsRead() {
        binding.apply {
            frameView.isVisible = true
            viewModel.markAllAsRead()
        }
    }

    /**
     * The state is set to LOADING first so the last row redraws through stateObserver. Then
     * pageOffset advances one page before the fetch is called, e.g. from 0 to 20 when pageSize is
     * 20.
     */
    override fun onShowMore() {
        viewModel.showMoreState.value = ShowMoreState.LOADING
        viewModel.pageOffset += viewModel.pageSize
        viewModel.fetchNotificationHistory(null,null, false)
    }

    /**
     * Opens the read dialog with the tapped item's own read flag, unlike the navigation case in
     * onViewCreated, which always passes false.
     */
    override fun onNotificationClick(notification: PushNotification) {
        showReadDialog(
            NotificationData(
                title = getString(R.string.txt_sight_exclamation),
                subtitle = getString(R.string.txt_this_may_interest_you),
                notification.message,
                notification.idPush,
                notification.isRead,
                this
            )
        )
    }

    /**
     * Each non-null list replaces the adapter with a new one built from it, and the delegate is
     * told whether that list is empty. A null value only hides the loading frame.
     */
    private val notificationsObserver: Observer<ArrayList<Any>?> = Observer {
        binding.apply {
            frameView.isVisible = false
            it?.let { notifications ->
                adapter = NotificationHistoryAdapter(
                    NotificationHistoryDelegate(this@NotificationHistoryFragment, notifications.isEmpty()),
                    notifications,
                    viewModel.settingsRepository.loadTimeZoneData()
                )
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Always hides the loading frame; only a true value reports the failure as a toast.
     */
    private val readEventObserver: Observer<Boolean> = Observer {
        binding.frameView.isVisible = false
        if (it == true) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Emissions that arrive before the first list are dropped because no adapter exists yet.
     * Otherwise only the last position is redrawn, e.g. position 9 of 10 items.
     */
    private val stateObserver: Observer<ShowMoreState> = Observer {
        if (::adapter.isInitialized) {
            adapter.state = it
            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
    }

    private val countObserver: Observer<Boolean> = Observer {
        // Tells home whether pushes are still unread (its center badge)
        CallbackDispatcher(this, 29).onChanged(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
        viewModel.apply {
            notificationsList.observe(viewLifecycleOwner, notificationsObserver)
            showMoreState.observe(viewLifecycleOwner, stateObserver)
            markAllAsReadFailed.observe(viewLifecycleOwner, readEventObserver)
            hasUnreadNotifications.observe(viewLifecycleOwner, countObserver)
        }
        val message = navArgs.message
        // With a message, the history is not fetched here. A restored fragment without a dialog
        // fetches nothing and shows whatever notificationsList already holds.
        message?.let {
            // A dialog restored after recreation closes itself, so a new one replaces it; one
            // closed before recreation is not shown again.
            if (savedInstanceState == null || childFragmentManager.findFragmentByTag("READ_NOTIFICATION") != null) {
                showReadDialog(
                    NotificationData(
                        title = getString(R.string.txt_sight_exclamation),
                        subtitle = getString(R.string.txt_this_may_interest_you),
                        it,
                        navArgs.idPush, false,
                        this@NotificationHistoryFragment
                    )
                )
            }
        } ?: run {
            viewModel.fetchNotificationHistory(null, null, false)
        }
    }

    /**
     * The tag must stay READ_NOTIFICATION, since onViewCreated looks up the restored dialog by it;
     * using childFragmentManager ties the dialog to this fragment.
     */
    fun showReadDialog(notificationData: NotificationData) {
        val dialog = NotificationPushFragment().apply {
            this.notification = notificationData
        }
        dialog.show(childFragmentManager, "READ_NOTIFICATION")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and binds every required child view, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.fragment_notification_history, null, false)
        var missingId = R.id.frame_loading
        val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading
            // The progress bar is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading) != null) {
                missingId = R.id.recycler_notifications_history
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_notifications_history)
                if (recyclerView != null) {
                    binding = RecyclerScreenBinding(view as CoordinatorLayout, frameLoading, recyclerView, 4)
                    return binding.root
                }
            }
        }
        // missingId names the first absent view, e.g. recycler_notifications_history when only the
        // list is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Each of the four observers is detached before the superclass destroys the view.
     */
    override fun onDestroyView() {
        viewModel.apply {
            notificationsList.removeObserver(notificationsObserver)
            showMoreState.removeObserver(stateObserver)
            hasUnreadNotifications.removeObserver(countObserver)
            markAllAsReadFailed.removeObserver(readEventObserver)
        }
        super.onDestroyView()
    }

    /**
     * Closing the dialog asks the view model to reload; on the message path this is the first list
     * request made from this fragment.
     */
    override fun onNotificationClosed() {
        viewModel.reloadNotifications()
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    override fun onAssistantClick() {
        activity?.onBackPressed()
    }
}
