/*
 * Hosts the induction navigation graph and, on creation, picks its first screen from the config
 * data carried in the navigation arguments. A non-null bookingAction leads to the booking detail
 * screen. Otherwise the assistant list opens with any task list passed along. If reading the
 * arguments or navigating throws IllegalStateException, the intent state is reported and the
 * activity closes. Back press can also be redirected to HomeActivity.
 */
package com.zalnerix.bravevan.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import bravevan.args.BraveVanActivityArgs
import app.induction.nav.ActionToBookingDetail
import com.proyecto.fitnessone.R
import com.zalnerix.home.HomeActivity
import com.zalnerix.bravevan.databinding.ActivityBraveVanBinding
import fontscale.FontScaleAppCompatActivity
import app.reporting.ErrorReporter

class BraveVanActivity : FontScaleAppCompatActivity() {

    /**
     * Resolved lazily from the intent extras on first access; navArgs throws IllegalStateException
     * when the extras are missing, which the catch in onCreate handles.
     */
    private val assistantViewModel: BraveVanActivityArgs by navArgs()
    private lateinit var navController: NavHostController
    override fun onBackPressed() {
        // Finishing after starting HomeActivity keeps this activity out of the back stack.
        if (assistantViewModel.inductionConfigData.openHomeActivity) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBraveVanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        navController = navHost.navController as NavHostController
        try {
            // The run branch below executes when bookingAction is null, since the let block
            // otherwise yields Unit.
            assistantViewModel.inductionConfigData.bookingAction?.let { bookingAction ->
                val action = ActionToBookingDetail(bookingAction)
                // navigate throws when the current destination lacks this action, so the check
                // skips navigation instead.
                if (navController.currentDestination?.getAction(R.id.action_to_booking_detail) != null) {
                    navController.navigate(action)
                }
            } ?: run {
                // A null list becomes a null array, which the list fragment treats the same as an
                // empty one.
                val onBoardingTaskArray =
                    assistantViewModel.inductionConfigData.onBookingActionList?.toTypedArray()
                if (navController.currentDestination?.getAction(R.id.action_to_induction_assistant_list) != null) {
                    navController.navigate(
                        R.id.action_to_induction_assistant_list,
                        Bundle().apply {
                            // This key must match the argument the list fragment reads as
                            // onBoardingTaskList.
                            putParcelableArray("onBoardingTaskList", onBoardingTaskArray)
                        },
                        null
                    )
                }
            }
        } catch (ex: IllegalStateException) {
            // toString turns a missing action into the text "null", so both map values are always
            // present.
            ErrorReporter.log(
                ex,
                mapOf(Pair("intent_extras_is_null", (intent.extras == null).toString()),
                 Pair("intent_action", (intent.action).toString())
                )
            )
            finish()
        }
    }
}
