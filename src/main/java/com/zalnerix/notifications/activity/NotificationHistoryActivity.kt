/*
 * Hosts the notification navigation graph and forwards the push id and message it was started with
 * to the notification history destination. onCreate checks that the layout holds the nav host,
 * sets the layout as content, then navigates with both values in a bundle.
 */
package com.zalnerix.notifications.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity
import app.nav.notificationargs.NotificationHistoryActivityArgs

class NotificationHistoryActivity : FontScaleAppCompatActivity() {

    /**
     * Argument accessor created by navArgs(); it reads the activity's intent extras the first time
     * idPush is read.
     */
    private val viewModel: NotificationHistoryActivityArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_notification_history, null, false)
        // The layout must contain the navigation host
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.notification_nav_host) == null) {
            val resourceName = view.resources.getResourceName(R.id.notification_nav_host)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as CoordinatorLayout)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.notification_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        val idPush = viewModel.idPush
        val message = viewModel.message
        // Navigates only when the current destination can resolve this action; otherwise the block
        // is skipped and the start destination stays. The bundle keys must match the argument
        // names the target reads.
        navController.currentDestination?.getAction(R.id.action_to_notification_history)?.run {
            val bundle = Bundle()
            bundle.putInt("idPush", idPush)
            bundle.putString("message", message)
            navController.navigate(R.id.action_to_notification_history, bundle, null)
        }
    }
}
