/*
 * Activity that hosts the settings fragments. It inflates the settings layout, fails fast if the
 * fragment container is absent, sets the layout as content and logs an analytics event each time
 * it is created.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import fontscale.FontScaleAppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.fitnessone.R

class SettingsActivity : FontScaleAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Throws with the missing ID's resource name, so a layout lacking the container fails at
        // creation with that name in the message.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        FirebaseAnalytics.getInstance(this).logEvent("Evnt_Btn_Menu_Inferior_ajustes", null)
    }
}
