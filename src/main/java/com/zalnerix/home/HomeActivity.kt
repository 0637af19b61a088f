/*
 * Hosts the home screen: it inflates its layout by hand, connects the bottom navigation to the nav
 * host's controller and hides the shop and chat items according to the center settings. A
 * non-exported broadcast receiver, registered in onCreate and unregistered in onDestroy, turns
 * app-wide actions into navigation, badge changes, finishing the activity or processing an
 * incoming message. The chat badge is driven by the view model: checkNewMessages runs on create,
 * on resume, on two broadcasts and whenever newMessageLiveData emits, and hasNewMessagesObserver
 * then shows or hides the badge. onCreate also re-registers the Parse installation on a schedule
 * and starts Fit syncing when the Google account has the fitness permissions.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import app.binding2.FormItemBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.parse.ParseInstallation
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.notifications.ParseNotification
import com.zalnerix.health.services.SyncDataFitService
import fontscale.FontScaleAppCompatActivity
import googlefit.FitPermissionHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.home.viewmodel.HomeViewModel

class HomeActivity : FontScaleAppCompatActivity() {

    /**
     * Assigned in onCreate before any observer or receiver can run; every user casts its
     * secondaryView to BottomNavigationView.
     */
    private lateinit var binding: FormItemBinding

    /**
     * Obtained through Koin and tied to this activity, so the repositories reached through it are
     * shared by onCreate, the observers and the receiver.
     */
    val viewModel by viewModel<HomeViewModel>()

    /**
     * Set by prepareBottomNavigation, which runs before the receiver is registered, so
     * SCROLL_TO_CONTACT never reads it uninitialized.
     */
    private lateinit var navController: NavHostController

    /**
     * The badge turns red and visible only when there are new messages and chat is active for the
     * center; with no new messages it is hidden whatever the settings say. getOrCreateBadge
     * creates the badge the first time it is used.
     */
    private val hasNewMessagesObserver = Observer<Boolean> { hasNewMessages ->
        if (hasNewMessages) {
            if (viewModel.settingsRepository.loadCenterSettings().centerPermission.isActiveChat) {
                (binding.secondaryView as BottomNavigationView).getOrCreateBadge(R.id.action_chat)
                    .apply {
                        backgroundColor = ContextCompat.getColor(applicationContext, R.color.status_red)
                        isVisible = true
                    }
            }
        } else {
            (binding.secondaryView as BottomNavigationView).getOrCreateBadge(R.id.action_chat).isVisible = false
        }
    }

    // A processed message has updated the stored conversations (the value is its conversation id),
    // so the chat badge is checked again.
    private val newMessageObserver = Observer<String?> {
        viewModel.checkNewMessages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is later cast to RelativeLayout, so the layout's root
        // view must be one.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // A required view that is missing is reported by its resource name
        val bottomNavView = ViewBindings.findChildViewById<View>(view, R.id.home_bottom_nav_view) as BottomNavigationView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + (view.resources.getResourceName(R.id.home_bottom_nav_view))
            )
        val navFragmentView = ViewBindings.findChildViewById<View>(view, R.id.home_nav_fragment) as FragmentContainerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + (view.resources.getResourceName(R.id.home_nav_fragment))
            )
        val root = view as RelativeLayout
        // The root is the binding's primaryView (its getRoot for this variant); the bottom
        // navigation view is its secondaryView.
        binding = FormItemBinding(root, bottomNavView, navFragmentView, 5)

        // The content view is set before prepareBottomNavigation, which looks up the
        // NavHostFragment held in home_nav_fragment.
        setContentView(root)

        prepareBottomNavigation()

        //Center permission
        (binding.secondaryView as BottomNavigationView).menu.getItem(2).isVisible =
            viewModel.settingsRepository.loadCenterSettings().centerPermission.isActiveShop
        (binding.secondaryView as BottomNavigationView).menu.getItem(4).isVisible =
            viewModel.settingsRepository.loadCenterSettings().centerPermission.isActiveChat

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching actionReceiver.
        ContextCompat.registerReceiver(
            this, actionReceiver, IntentFilter().apply {
                addAction("com.Zaltalin.TgApp.SIGN_OFF")
                addAction("com.Zaltalin.TgApp.SCROLL_TO_CONTACT")
                addAction("com.Zaltalin.TgApp.NAV_TO_CHAT")
                addAction("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
                addAction("com.Zaltalin.TgApp.NEW_MESSAGE")
                addAction("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
                addAction("com.Zaltalin.TgApp.UPDATE_CHAT_BADGE")
                addAction("com.Zaltalin.TgApp.NAV_TO_SHOP")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Runs on every creation of the activity, including recreation, so each one counts as a
        // check.
        binding.updateToken(viewModel)

        viewModel.hasNewMessagesLiveData.observe(this, hasNewMessagesObserver)
        viewModel.newMessageLiveData.observe(this, newMessageObserver)
        // Forces an initial check so the badge is correct at launch, not only after the next
        // broadcast.
        viewModel.checkNewMessages()

        // Syncing starts only if the signed-in account already granted the fitness options; no
        // permission is requested here.
        if (GoogleSignIn.hasPermissions(FitPermissionHelper.getAccount(this), FitPermissionHelper.fitnessOptions)) {
            SyncDataFitService.start(this)
        }
    }


    private fun prepareBottomNavigation() {
        // The cast throws if the container holds a fragment of another type.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment
        // Selecting a menu item navigates to the destination with the same id, and the selected
        // item follows the controller's current destination.
        NavigationUI.setupWithNavController(
            binding.secondaryView as BottomNavigationView,
            navHostFragment.navController
        )
        navController = navHostFragment.navController as NavHostController
    }

    // Registers the Parse installation again when no date is stored, a month has passed or after ten checks
    private fun FormItemBinding.updateToken(viewModel: HomeViewModel) {
        // A null or empty stored date yields null, which forces re-registration below.
        val registerDate = viewModel.registerTokenRepository.getRegisterDate()
        val plusParseRegistrationOneMonth: Boolean? = if (!registerDate.isNullOrEmpty()) {
            viewModel.registerTokenRepository.getRegisterDate().moreThanMonth()
        } else {
            null
        }
        // Example: when the date is recent and the counter is at 9, the else branch raises it to
        // 10; on the next call 10 >= 10 re-registers and resets it to 0, so ten calls in a row are
        // skipped and the eleventh registers.
        if (plusParseRegistrationOneMonth == null || plusParseRegistrationOneMonth || viewModel.registerTokenRepository.getMonthChecks() >= 10) {
            viewModel.registerTokenRepository.setMonthChecks(0)
            viewModel.registerTokenRepository.saveRegisterDate()
            // The view model's saveCurrentInstallation is passed as the callback of the background
            // save.
            ParseInstallation.getCurrentInstallation()
                .saveInBackground(viewModel::saveCurrentInstallation)
        } else {
            viewModel.registerTokenRepository.saveRegisterDate()
            val count = viewModel.registerTokenRepository.getMonthChecks()
            viewModel.registerTokenRepository.setMonthChecks(count + 1)
        }
    }

    // True when the yyyy-MM-dd date lies at least 30 days in the past
    private fun String?.moreThanMonth(): Boolean {
        // The caller already excludes null, so this branch is only reached when the function is
        // used elsewhere.
        if (this == null) {
            return false
        }
        return try {
            val calendar = Calendar.getInstance()
            // Parses with the device locale into midnight local time of that day; text that does
            // not parse throws ParseException.
            val date: Date? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
            if (date != null) {
                calendar.time = date
                val seconds = (Calendar.getInstance().timeInMillis - calendar.timeInMillis) / 1000
                val minute = 60L
                // Integer division drops partial days: 29 days and 23 hours gives 29, so false. A
                // date in the future gives a negative value, so also false.
                seconds / minute / minute / 24 >= 30L
            } else {
                false
            }
        } catch (e: ParseException) {
            // A bad stored date is logged and treated as less than a month old, so updateToken
            // takes the counting branch.
            e.printStackTrace()
            false
        }
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action falls through to else and does nothing.
            when (intent?.action) {
                "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" -> viewModel.checkNewMessages()
                "com.Zaltalin.TgApp.UPDATE_CHAT_BADGE" -> viewModel.checkNewMessages()
                "com.Zaltalin.TgApp.SCROLL_TO_CONTACT" -> {
                    // Navigation happens only when the current destination defines
                    // action_to_scroll_center_contact; without that check navigate would throw for
                    // an unknown action.
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null) {
                        val action = currentDestination
                            .getAction(R.id.action_to_scroll_center_contact)
                        if (action != null) {
                            // The destination reads scrollToContact from its arguments to scroll
                            // to the contact section.
                            val args = Bundle().apply {
                                putBoolean("scrollToContact", true)
                            }
                            navController.navigate(R.id.action_to_scroll_center_contact, args)
                        }
                    }
                }

                "com.Zaltalin.TgApp.SIGN_OFF" -> finish()

                "com.Zaltalin.TgApp.NAV_TO_CHAT" -> (binding.secondaryView as BottomNavigationView).findViewById<View>(
                    R.id.action_chat
                )!!.performClick()


                "com.Zaltalin.TgApp.NAV_TO_SHOP" -> (binding.secondaryView as BottomNavigationView)
                    .findViewById<View>(R.id.action_shop)!!.performClick()

                "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION" -> {
                    // Without a context the color cannot be resolved, so the badge is left as it
                    // is.
                    context ?: return
                    // The center badge is shown only when the extra is true and the notification
                    // menu is active; preferences are saved only in that case, and every other
                    // case hides the badge.
                    if (intent.getBooleanExtra("THERE_NOTIFICATIONS", false) && viewModel.settingsRepository.loadCenterSettings().centerPermission.isActiveNotificationMenu) {
                        (binding.secondaryView as BottomNavigationView).getOrCreateBadge(R.id.action_center).apply {
                            backgroundColor = ContextCompat.getColor(
                                context,
                                R.color.status_red
                            )
                            isVisible = true
                        }
                        viewModel.savePreferencesWhenIntentReceiver()
                    } else {
                        (binding.secondaryView as BottomNavigationView).getOrCreateBadge(R.id.action_center).apply {
                            isVisible = false
                        }
                    }
                }

                "com.Zaltalin.TgApp.NEW_MESSAGE" -> intent.getParcelableExtra<ParseNotification>("NEW_MESSAGE")
                    ?.let { viewModel.processNewMessage(it) }

                else -> return
            }
        }
    }

    /**
     * Unregistering pairs with the registration in onCreate and happens before super.onDestroy.
     */
    override fun onDestroy() {
        unregisterReceiver(actionReceiver)
        viewModel.hasNewMessagesLiveData.removeObserver(hasNewMessagesObserver)
        viewModel.newMessageLiveData.removeObserver(newMessageObserver)
        super.onDestroy()
    }

    override fun onResume() {
        // Checks again on each return to the foreground, so messages that arrived while the screen
        // was away update the badge.
        viewModel.checkNewMessages()
        super.onResume()
    }
}
