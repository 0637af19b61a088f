package com.zalnerix.login.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.onboarding.LoginScreen
import com.proyecto.fitnessone.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.questionnaires.ui.activities.InductionFormActivity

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

    fun openMainActivity(screenType: LoginScreen) {
        val target = if (screenType == LoginScreen.INDUCTION) InductionFormActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, target))
        finish()
    }
}
