/*
 * Opens the log registration flow for a chosen calendar time. It sets up the nav host like the
 * calendar details screen, then forwards the time to the type register destination.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import app.calendar.args.RegisterLogsInCalendarActivityArgs
import fontscale.FontScaleAppCompatActivity

class RegisterLogsInCalendarActivity : FontScaleAppCompatActivity() {

    private val args: RegisterLogsInCalendarActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing fragmentNavHost throws before any content is set, and a root that is not a
        // CoordinatorLayout fails the cast.
        val view = layoutInflater.inflate(R.layout.activity_register_logs_in_calendar, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentNavHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentNavHost)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as CoordinatorLayout)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController

        // The time goes in a hand-built Bundle, so the target destination must read a Long
        // argument under exactly the key timeInMillis.
        val timeInMillis = args.timeInMillis
        // If the current destination has no action_to_type_register_fragment, the navigate call is
        // skipped and the activity stays where it is.
        navController.currentDestination
            ?.getAction(R.id.action_to_type_register_fragment)?.let {
                navController.navigate(
                    resId = R.id.action_to_type_register_fragment,
                    args = Bundle().apply { putLong("timeInMillis", timeInMillis) },
                    navOptions = null
                )
            }

    }

}
