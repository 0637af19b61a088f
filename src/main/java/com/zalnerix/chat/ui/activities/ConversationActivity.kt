/*
 * Opens a chat conversation by hosting a navigation graph. onCreate inflates a layout that must
 * contain the nav host container, sets it as content, and then starts the conversation graph with
 * the conversation and staffcategory values taken from the activity's navigation arguments.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.chat.navigation.ConversationFragmentArgs as ConversationArgs
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

class ConversationActivity: FontScaleAppCompatActivity() {

    private val args by navArgs<ConversationArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_conversation, null, false)
        // A missing nav host container ends onCreate with an exception that names the resource.
        if ((ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_navHost)) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_navHost)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as CoordinatorLayout)

        // The cast throws if the container does not hold a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController

        // The keys must match the argument names the graph declares, since this bundle becomes the
        // start destination's arguments.
        val graphArgs = bundleOf("conversation" to args.conversation, "staffcategory" to args.staffcategory)
        navController.setGraph(R.xml.conversation_graph, graphArgs)
    }
}
