/*
 * Hosts the external-activities navigation flow: onCreate inflates the layout, checks that it
 * holds the nav host container and sets it as content. It then starts the nav graph with the
 * booking action taken from this activity's navigation arguments. The arguments are read lazily,
 * so they are first resolved when the start bundle is built.
 */
package com.zalnerix.externalactivities.ui.activities

import android.os.Bundle
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.nav.bookingargs.NavExternalActivitiesArgs
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

class NavExternalActivities : FontScaleAppCompatActivity() {

    /**
     * Despite its name, this holds the navigation arguments read from the launching intent's
     * extras, not a view model.
     */
    private val viewModel: NavExternalActivitiesArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain the nav host container
        val view = layoutInflater.inflate(R.layout.activity_nav_external_activities, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentNavHost) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentNavHost)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)
        val navHost = supportFragmentManager
                .findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = navHost.navController
        val bundle = Bundle()
        bundle.putParcelable("bookingAction", viewModel.bookingAction)
        // The booking action is passed to the graph's start destination under the key
        // bookingAction, which must match the argument name that destination declares.
        navController.setGraph(R.xml.external_activity_graph, bundle)
    }

}
