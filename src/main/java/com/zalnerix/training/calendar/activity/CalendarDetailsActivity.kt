/*
 * Opens the calendar details screen and moves straight on to one nested destination picked from
 * the navigation arguments. onCreate inflates the layout, checks that the nav host container
 * exists and sets it as content. It then takes the NavController from the NavHostFragment and
 * navigates with a generated action that carries either the session or the exercise.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import app.calendar.args.CalendarDetailsActivityArgs
import app.sportactivity.args.ActionToRegisterLogsInCalendarDetailsFragment
import app.sportactivity.args.NavToCalendarSessionDetails
import fontscale.FontScaleAppCompatActivity

class CalendarDetailsActivity : FontScaleAppCompatActivity() {

    private val args: CalendarDetailsActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent so its root can be set as content directly. A
        // missing fragmentNavHost fails fast with a NullPointerException naming the resource, and
        // a root that is not a CoordinatorLayout fails the cast.
        val view = layoutInflater.inflate(R.layout.activity_calendar_details, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentNavHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentNavHost)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as CoordinatorLayout)

        // The NavHostFragment only exists once setContentView has inflated its container, so this
        // lookup must come after it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHostFragment.navController

        // Type 1 opens the session details, any other type the exercise log details
        if (args.type == 1){
            val session = args.session
            // With type 1 but a null session, nothing is navigated.
            if (session != null) {
                val action = NavToCalendarSessionDetails(session, args.urlImage, args.urlImageBackground)
                // Navigates only if the current destination declares this action, because navigate
                // would otherwise throw IllegalArgumentException.
                navController.currentDestination
                    ?.getAction(R.id.nav_to_calendar_session_details)
                    ?.let {
                        navController.navigate(action)
                    }
            }
        }else{
            args.exercise?.let {
                // The exercise's own workout type is passed, and isEdition is true. A null
                // exercise skips navigation.
                val action = ActionToRegisterLogsInCalendarDetailsFragment(
                    RegisterInCalendarDetailsData(it.idTypeWorkout, exercise = it, isEdition = true)
                )
                navController.currentDestination
                    ?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment)
                    ?.let {
                        navController.navigate(action)
                    }
            }
        }
    }

}
