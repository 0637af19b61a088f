/*
 * Sets its layout as the content view after checking that the fragment container is present. All
 * navigation is left to that container.
 */
package com.zalnerix.training.trainingsession.activity

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

/**
 * Referencia la navegación interna del training.
 */
class TrainingActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_training, null, false)
        // A missing container fails at once with NullPointerException naming the resource, before
        // setContentView.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)
    }
}
