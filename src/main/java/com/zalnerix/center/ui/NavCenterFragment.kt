/*
 * Stores the scrollToContact navigation argument in shared preferences each time the fragment's
 * view is built, so code that reads that key later sees the latest request. It then inflates the
 * center layout and returns its root once the nested fragment container is confirmed present.
 */
package com.zalnerix.center.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.navArgs
import app.center.ui.NavCenterFragmentArgs
import com.proyecto.fitnessone.R
import org.koin.android.ext.android.inject
import app.preferences.CenterLocalPreferences

class NavCenterFragment: Fragment() {

    private val args by navArgs<NavCenterFragmentArgs>()

    private val preferences: CenterLocalPreferences by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val centerPreferences = preferences
        val scrollToContact = args.scrollToContact
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // because the value is written every time, a false argument replaces an earlier true.
        centerPreferences.preferences.edit().putBoolean(centerPreferences.scrollToContactKey, scrollToContact).apply()

        val view = layoutInflater.inflate(R.layout.fragment_nav_center, null, false)
        // If the layout has no view with R.id.fragment, view creation stops with an exception that
        // names the missing resource.
        if ((ViewBindings.findChildViewById<View>(view, R.id.fragment) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws if the layout's root is not a ConstraintLayout.
        return view as ConstraintLayout
    }
}
