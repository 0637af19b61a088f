package com.zalnerix.health.ui.activities

import android.os.Bundle
import androidx.activity.k_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.proyecto.fitnessone.R
import f.e_2

class ManualRegisterWeightActivity : e_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain the fragment container
        val view = layoutInflater.inflate(R.layout.activity_manual_register_weight, null, false)
        // Fail fast with the resource name when the container is missing, instead of failing later
        // while adding a fragment.
        if (k_2.f0<FragmentContainerView>(view, R.id.fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the root of the layout to be a CoordinatorLayout.
        setContentView(view as CoordinatorLayout)
    }
}
