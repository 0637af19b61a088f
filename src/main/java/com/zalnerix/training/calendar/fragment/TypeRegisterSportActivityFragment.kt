/*
 * Asks the user whether to log a sport center activity or a sport, then opens the calendar logging
 * list for that choice on the day given by timeInMillis. Each option's click stores its code in
 * selectedType, 0 for activities and 13 for sports, and refreshes the continue button. Continue
 * forwards selectedType as subFilterId together with timeInMillis.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import calendarnav.ActionToRegisterLogsInCalendarFragmentArgs
import app.sportactivity.args.RegisterSportActivityFragmentArgs
import com.proyecto.fitnessone.R
import registerbinding.FragmentTypeRegisterSportActivityBinding

internal class TypeRegisterSportActivityFragment : Fragment() {

    lateinit var binding: FragmentTypeRegisterSportActivityBinding
    /**
     * Starts at DEFAULT_TYPE; the option listeners only ever set 0 or 13, so once either is tapped
     * the continue button stays enabled.
     */
    var selectedType = DEFAULT_TYPE
    val navArgs by navArgs<RegisterSportActivityFragmentArgs>()
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTypeRegisterSportActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbarComponent.toolbarBinding.ivBack.setOnClickListener {
            navController.navigateUp()
        }

        binding.btnActivitySelect.run {
            radioBtnSelector.text = getString(R.string.txt_sport_center_classes)
            constraintlayoutBtnSelector.setOnClickListener {
                // 0: sport center activities
                selectedType = 0
                updateContinueButton()
            }
        }

        binding.btnSportSelect.run {
            radioBtnSelector.text = getString(R.string.txt_sport)
            constraintlayoutBtnSelector.setOnClickListener {
                // 13: sports
                selectedType = 13
                updateContinueButton()
            }
        }

        binding.btnTypeActivityRegister.setOnClickListener {
            val actionToFilter = ActionToRegisterLogsInCalendarFragmentArgs(
                subFilterId = selectedType,
                timeInMillis = navArgs.timeInMillis
            )
            // Navigates only if the current destination still has this action, so a repeated tap
            // after navigation is ignored instead of throwing.
            navController.currentDestination?.getAction(
                R.id.action_to_register_logs_in_calendar_fragment
            )?.let {
                navController.navigate(actionToFilter)
            }
        }

    }

    /**
     * Enabled exactly when a type other than -1 is chosen; it is called only from the two option
     * listeners.
     */
    fun updateContinueButton() {
        binding.btnTypeActivityRegister.isEnabled = selectedType != DEFAULT_TYPE
    }

    companion object {
        const val DEFAULT_TYPE = -1
        const val STABILITY = 0
    }
}
