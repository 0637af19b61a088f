/*
 * Lets the user pick a sport center activity or a sport to log on a calendar day, using the
 * subFilterId and timeInMillis from its navigation arguments. On each resume it asks the register
 * view model to load the list for subFilterId. Every emission of elementsLiveData rebuilds the
 * recycler adapter, with this fragment as its callback. Choosing an item navigates to the details
 * screen with that item and the same day, while onFilterReset recomputes whether the register
 * button is enabled.
 */
package com.zalnerix.training.calendar.fragment

import workout.viewmodel.AddOrReplaceExerciseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import calendarbinding.FragmentRegisterSportActivityInCalendarBinding
import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel
import app.sportactivity.args.ActionToRegisterLogsInCalendarDetailsFragmentV2
import app.sportactivity.args.RegisterActivityLogsInCalendarFragmentArgs
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import app.listeners2.ActivityFilterAdapter
import app.callbacks.ClickDispatcher
import app.observers.CallbackDispatcher
import training.listeners.TrainingFilterListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RegisterActivityLogsInCalendarFragment : Fragment(), TrainingFilterListener {

    val navArgs by navArgs<RegisterActivityLogsInCalendarFragmentArgs>()
    /**
     * The lambda runs on first access, when elementsToAddOrReplace below is already initialized,
     * so Koin is handed this fragment's own instance.
     */
    private val registerViewModel by viewModel<AddOrReplaceExerciseViewModel> {
        parametersOf(elementsToAddOrReplace)
    }

    val logsViewModel by viewModel<RegisterActivityInCalendarViewModel>()
    /**
     * Passed to the register view model at creation; onViewCreated writes the sub filter into it
     * and onFilterReset reads the selections from it.
     */
    val elementsToAddOrReplace = ElementsToAddOrReplace()
    lateinit var binding: FragmentRegisterSportActivityInCalendarBinding
    /**
     * Null until registerObserver receives its first list, and reset to null for each new view.
     */
    var adapter: ActivityFilterAdapter? = null
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterSportActivityInCalendarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the details screen reloads the list; filter is
        // null here, unlike onFilterValueChanged, which passes a title.
        registerViewModel.findActivitiesAndSports(
            idArea = navArgs.subFilterId, filter = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Drops any adapter left from a previous view, so onFilterReset rebinds nothing until
        // registerObserver installs a new one.
        adapter = null

        with(binding.recyclerSportActivityInCalendar){
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        elementsToAddOrReplace.filterExerciseControl.subFilterId =
            navArgs.subFilterId
        // Sub filter 13 lists sports, 0 lists sport center activities
        elementsToAddOrReplace.filterExerciseControl.txtSubFilter =
            getString(
                if (navArgs.subFilterId == 13) {
                    R.string.txt_filter_sport
                } else {
                    R.string.txt_sport_center_classes
                }
            )

        // Both observers are tied to the view lifecycle, so they stop receiving values once the
        // view is destroyed.
        registerViewModel.elementsLiveData.observe(viewLifecycleOwner, registerObserver)
        logsViewModel.registerResult.observe(viewLifecycleOwner, logsObserver)
        binding.btnRegisterInCalendar.setOnClickListener(ClickDispatcher(this, 16))
    }

    override fun onFilterCleared() {
        activity?.finish()
    }

    override fun onActivitySelected(activity: Activity) {
        val action =
            ActionToRegisterLogsInCalendarDetailsFragmentV2(
                data = RegisterInCalendarDetailsData(
                    subFilterId = navArgs.subFilterId,
                    activity = activity,
                    timeInMillis = navArgs.timeInMillis,
                )
            )
        // Navigates only while the current destination still owns this action; after a quick
        // second tap the destination has already changed, and navigating would throw.
        navController.currentDestination?.getAction(
            R.id.action_to_register_logs_in_calendar_details_fragment
        )?.let {
            navController.navigate(action)
        }
    }

    override fun onFilterValueChanged(type: Int, value: Int, title: String) {
        // The chosen value becomes idArea and the title becomes filter, replacing the list loaded
        // on resume.
        registerViewModel.findActivitiesAndSports(value, title)
    }

    override fun onSportSelected(sport: Sport) {
        // Same as onActivitySelected, but the details data carries the sport instead of an
        // activity.
        val action =
            ActionToRegisterLogsInCalendarDetailsFragmentV2(
                RegisterInCalendarDetailsData(
                    subFilterId = navArgs.subFilterId,
                    sport = sport,
                    timeInMillis = navArgs.timeInMillis
                )
            )
        navController.currentDestination?.getAction(
            R.id.action_to_register_logs_in_calendar_details_fragment
        )?.let {
            navController.navigate(action)
        }
    }

    override fun onObjectiveFilterSelected(item: ExercisesObjectiveFilterItem) = Unit
    override fun onFilterReset() {
        binding.run {
            // Example: subFilterId 0 with two activities selected enables the button, 13 with no
            // sports selected disables it, and any other id such as 5 always disables it.
            btnRegisterInCalendar.isEnabled = elementsToAddOrReplace.run {
                when (filterExerciseControl.subFilterId) {
                    0 -> elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty()
                    13 -> elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
                    else -> false
                }
            }
            // Starts at position 1, so the first row is not rebound, and ends at the last row;
            // nothing is rebound while no adapter exists yet.
            adapter?.notifyItemRangeChanged(1, (adapter?.itemCount ?: 1) - 1)
        }
    }

    private val registerObserver = Observer<ElementsToAddOrReplace> {
        // A new adapter replaces the old one on every emission, so the whole list is rebound;
        // filterType follows the current subFilterId.
        adapter = ActivityFilterAdapter(
            elements = it,
            filterType = it.filterExerciseControl.subFilterId,
            callback = this@RegisterActivityLogsInCalendarFragment
        )
        binding.recyclerSportActivityInCalendar.adapter = adapter
    }

    /**
     * Hides the loading frame; success finishes the activity, failure offers to try again.
     */
    private val logsObserver = CallbackDispatcher(this, 17)

    private fun finishWithResultOk() {
        activity?.run {
            setResult(AppCompatActivity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroyView() {
        // The observers are fields that are reused when the view is recreated, so they are
        // detached here before observe attaches them to the next view lifecycle.
        registerViewModel.elementsLiveData.removeObserver(registerObserver)
        logsViewModel.registerResult.removeObserver(logsObserver)
        super.onDestroyView()
    }
}
