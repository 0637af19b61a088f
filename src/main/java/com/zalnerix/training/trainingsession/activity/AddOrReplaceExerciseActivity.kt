/*
 * Hosts a NavHostFragment and forwards its own navigation arguments, actionId and basicData, to
 * the add-or-replace exercise screen. onCreate inflates the layout and checks that the host
 * container exists. It then reads the host's NavController and, if the current destination offers
 * the matching action, navigates with the two arguments.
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
import app.training.navargs.ActionToAddReplaceExerciseFragment
import trainingargs.AddOrReplaceExerciseArgs

/**
 * Referencia la navegación interna del training.
 */
class AddOrReplaceExerciseActivity : FontScaleAppCompatActivity() {

    //region Navigation - args
    private val args by navArgs<AddOrReplaceExerciseArgs>()
    //endregion

    //region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_add_or_replace_exercise, null, false)
        // This is a hand-written view binding check. If the layout lacks the host container, the
        // activity fails right away with the resource name instead of failing later on a null
        // fragment.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentNavHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentNavHost)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as CoordinatorLayout)

        // findFragmentById returns null when no fragment is found. In that case, or when the
        // fragment has another type, the cast throws.
        val navController = supportFragmentManager
            .findFragmentById(R.id.fragmentNavHost)
            .let { (it as NavHostFragment).navController }

        val actionNavigation = ActionToAddReplaceExerciseFragment(
            args.actionId,
            args.basicData
        )

        // Navigation happens only from a destination that declares this action. Calling navigate
        // with an action that destination does not know would throw IllegalArgumentException.
        if (navController.currentDestination?.getAction(R.id.action_to_add_replace_exercise_fragment) != null) {
            navController.navigate(actionNavigation)
        }
    }
    //endregion
}
