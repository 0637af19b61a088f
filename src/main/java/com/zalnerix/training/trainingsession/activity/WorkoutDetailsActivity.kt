/*
 * Hosts a NavHostFragment and passes the workout details it receives as arguments on to the
 * details screen. onCreate inflates the layout and checks that the host container exists. It then
 * converts the argument data into a navigation action and navigates only if the current
 * destination declares that action.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity
import trainingargs.WorkoutDetailsArgs
import workout.navigation.ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment

/**
 * Referencia la navegación interna del training.
 */
class WorkoutDetailsActivity : FontScaleAppCompatActivity() {

    //region Navigation - args
    private val args by navArgs<WorkoutDetailsArgs>()
    //endregion

    //region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_workout_details, null, false)
        // If the layout does not contain the host container, the activity stops with the resource
        // name before any navigation is attempted.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentNavHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentNavHost)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as CoordinatorLayout)

        // A missing host fragment, or one of another type, makes the cast throw.
        val navController = supportFragmentManager
            .findFragmentById(R.id.fragmentNavHost)
            .let { (it as NavHostFragment).navController }

        // args is read lazily, so an intent without the expected extras fails here rather than at
        // declaration.
        val data = args.data
        val actionNavigation = with(data) {
            // The action takes arrays, so executions and series are copied from their lists with
            // toTypedArray. The flags and fields are passed in the order the action's constructor
            // expects.
            ActionNavWorkoutDetailsBlankToWorkoutDetailsFragment(
                exercise,
                title,
                executions.toTypedArray(),
                series.toTypedArray(),
                isEditable,
                hideValidate,
                hideEditCompontents
            )
        }

        // Navigating with an action that the current destination does not declare would throw
        // IllegalArgumentException. This check keeps the activity from calling navigate in that
        // case.
        if (navController.currentDestination?.getAction(R.id.action_nav_workout_details_blank_to_workout_details_fragment) != null) {
            navController.navigate(actionNavigation)
        }
    }
    //endregion
}
