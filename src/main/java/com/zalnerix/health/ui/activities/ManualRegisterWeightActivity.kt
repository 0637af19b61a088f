/*
 * Shows the manual weight-entry screen: onCreate inflates the layout, confirms it holds the
 * fragment container and sets it as content.
 */
package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R

class ManualRegisterWeightActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain the fragment container
        val view = layoutInflater.inflate(R.layout.activity_manual_register_weight, null, false)
        // If the container is absent, onCreate throws a NullPointerException naming the missing
        // resource.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the layout's root to be a CoordinatorLayout.
        setContentView(view as CoordinatorLayout)
    }
}
