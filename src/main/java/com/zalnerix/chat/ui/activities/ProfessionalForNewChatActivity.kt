/*
 * Hosts the flow for choosing a professional to start a new chat with. onCreate requires a nav
 * host container in its layout, sets that layout as content, and passes the category navigation
 * argument on as the only start argument of the professional_for_new_chat graph.
 */
package com.zalnerix.chat.ui.activities

import android.os.Bundle
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.chat.navigation.ProfessionalForNewChatFragmentArgs as ProfessionalForNewChatArgs
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

class ProfessionalForNewChatActivity: FontScaleAppCompatActivity() {

    private val args by navArgs<ProfessionalForNewChatArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_professional_for_new_chat, null, false)
        // If the layout has no view with this id, an exception naming the resource is thrown
        // before anything is shown.
        if ((ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_navHost)) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_navHost)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout's root to be a CoordinatorLayout.
        setContentView(view as CoordinatorLayout)

        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController

        // "category" must match an argument name declared in the graph, or the start destination
        // will not receive the value.
        val graphArgs = bundleOf("category" to args.category)
        navController.setGraph(R.xml.professional_for_new_chat_graph, graphArgs)
    }
}
