/*
 * Hosts the sign-up navigation graph and, when created, passes the register data and center token
 * it received as navigation arguments on to the gender step.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.proyecto.fitnessone.R
import fontscale.FontScaleAppCompatActivity
import app.login.ActionStepsBlankFragmentToStepsGender
import app.signup2.MainStepsSignUpActivityArgs

class MainStepsSignUpActivity : FontScaleAppCompatActivity() {
    private val args: MainStepsSignUpActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main_steps_sign_up, null, false)
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        setContentView(view as CoordinatorLayout)

        // The cast assumes the container is a NavHostFragment, which setContentView has already
        // created by this point.
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment).navController
        val registerData = args.registerData
        val centerRegisterInfo = args.centerToken

        val directions = ActionStepsBlankFragmentToStepsGender(
            registerData, centerRegisterInfo
        )
        // Only navigate when the current destination offers this action
        if (navController.currentDestination
                ?.getAction(R.id.action_steps_blank_fragment_to_steps_gender) != null
        ) {
            // The check avoids the exception navigate throws for an action the current destination
            // does not define.
            navController.navigate(directions)
        }
    }
}
