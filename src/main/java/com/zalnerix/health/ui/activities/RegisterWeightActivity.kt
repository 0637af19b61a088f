/*
 * Shows the weight-registration screen and closes it on sign-off: onCreate inflates and checks the
 * layout, then registers a SignOffReceiver for the sign-off action, and onDestroy unregisters it.
 * The receiver is registered as not exported, so other apps' broadcasts do not reach it.
 */
package com.zalnerix.health.ui.activities

import android.content.IntentFilter
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity

class RegisterWeightActivity : FontScaleAppCompatActivity() {

    /**
     * Created once with the activity, so the same instance registered in onCreate is the one
     * unregistered in onDestroy.
     */
    private val signOffReceiver = SignOffReceiver(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain the fragment container
        val view = layoutInflater.inflate(R.layout.activity_register_weight, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment2) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment2)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(view as ConstraintLayout)
        ContextCompat.registerReceiver(
            this,
            signOffReceiver,
            IntentFilter("com.Zaltalin.TgApp.SIGN_OFF"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(signOffReceiver)
        super.onDestroy()
    }
}
