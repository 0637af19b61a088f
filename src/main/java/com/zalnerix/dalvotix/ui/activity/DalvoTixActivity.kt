/*
 * Inflates the virtual classes layout with no parent and installs it as the content view only
 * after confirming it holds the view with ID fragment, so a mismatched layout fails at once with
 * the resource name in the message.
 */
package com.zalnerix.dalvotix.ui.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

class DalvoTixActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(
            R.layout.activity_virtual_classes,
            null,
            false,
        )
        // The layout must contain the fragment container
        if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.fragment) == null) {
            val resourceName = rootView.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast needs a ConstraintLayout as the layout root; any other root type throws
        // ClassCastException here.
        setContentView(rootView as ConstraintLayout)
    }
}
