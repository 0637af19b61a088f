package com.zalnerix.login.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.onboarding.LoginScreen
import com.proyecto.fitnessone.R

/**
 * The launcher: hosts the entry navigation (R.id.entryNavigation, graph entry_navigation), whose start is
 * the launch screen; the sign-in fragments report through [NavigationState] and leave with
 * [openMainActivity].
 */
class LoginActivity : AppCompatActivity() {

    sealed class NavigationState {
        class NavToMainView(val screenType: LoginScreen) : NavigationState()
        object AccountErrorGeneric : NavigationState()
        object ErrorConnection : NavigationState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    /** Opens the graph's activity for the screen (the induction form or home) and leaves the entry flow. */
    fun openMainActivity(screenType: LoginScreen) {
        val host = supportFragmentManager.findFragmentById(R.id.entryNavigation) as NavHostFragment
        host.navController.navigate(
            if (screenType == LoginScreen.INDUCTION) R.id.action_to_induction_graph else R.id.action_to_homeActivity
        )
        finish()
    }
}
