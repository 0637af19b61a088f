/*
 * Lets the user pick exercises, activities or sports, either to add to a training session or to
 * swap for an existing one, depending on the navigation argument action. The fragment and its view
 * model share one ElementsToAddOrReplace. Its filterExerciseControl holds the current filter type,
 * sub-filter id and text, and its selection lists record what the user picked. onViewCreated seeds
 * that filter from the arguments and asks the view model for exercises or for activities and
 * sports; results arrive through elementsLiveData, and any value on replaceSuccess pops the back
 * stack. Filter callbacks reload the list, and item callbacks open a detail screen carrying the
 * same action and basicData.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.FragmentCallbackHandler
import app.exercises.ElementsAdapter
import app.exercises.SportsActivityAdapter
import app.obsalin.ui.ButtonClickListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.utils.LinearLayoutManagerWrapper
import databinding.CalendarBinding
import training.listeners.TrainingFilterListener
import app.training.navargs.ActionToAddOrReplaceActivityDetail
import app.training.navargs.ActionToAddOrReplaceExerciseDetail
import app.training.navargs.ActionToAddOrReplaceSportDetail
import app.training.navargs.AddOrReplaceExerciseFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.viewmodel.AddOrReplaceExerciseViewModel

/**
 * Receives filter and selection callbacks through TrainingFilterListener and reacts by reloading
 * data, navigating or updating the add/replace button.
 */
class AddOrReplaceExerciseFragment : Fragment(), TrainingFilterListener {

    val args by navArgs<AddOrReplaceExerciseFragmentArgs>()
    lateinit var navController: NavController
    lateinit var binding: CalendarBinding

    /**
     * Created with the fragment and handed to the view model on creation, so selections and filter
     * state kept here are what the view model works with.
     */
    val elementsToAddOrReplace = ElementsToAddOrReplace()
    /**
     * Kept as a field so the same instance registered in onViewCreated can be removed again in
     * onDestroyView.
     */
    val exercisesObserver = FragmentCallbackHandler(this, 15) as Observer<Any?>
    val addReplaceClickListener = ButtonClickListener(this, 2)


    /**
     * Any value emitted by replaceSuccess, null included, closes this screen by popping the back
     * stack.
     */
    val activitiesObserver = Observer<Any?> {
        navController.popBackStack()
    }
    /**
     * Koin builds the view model with elementsToAddOrReplace as its parameter the first time
     * viewModel is read.
     */
    val viewModel: AddOrReplaceExerciseViewModel by viewModel {
        parametersOf(elementsToAddOrReplace)
    }

    var filterPresenter: SportsActivityAdapter? = null
    var exercisesPresenter: ElementsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        val rootView = layoutInflater.inflate(R.layout.fragment_add_or_replace_exercise, null, false)
        binding = CalendarBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navController is lateinit and must be set here before any selection callback or the
        // replaceSuccess observer uses it.
        navController = view.findNavController()
        viewModel.elementsLiveData.observe(
            viewLifecycleOwner,
            exercisesObserver
        )

        viewModel.replaceSuccess.observe(
            viewLifecycleOwner,
            activitiesObserver)

        binding.recyclerAddReplaceExercise.setHasFixedSize(true)
        binding.recyclerAddReplaceExercise.layoutManager = LinearLayoutManagerWrapper(requireContext())

        //Add button configuration
        binding.btnAddOrReplace.setOnClickListener(addReplaceClickListener)

        // Any action other than MODE_ADD (0) is handled as replace. Add mode keeps whatever filter
        // elementsToAddOrReplace already holds: filter type 0 loads activities and sports for
        // subFilterId, and any other type loads exercises.
        if (args.action == MODE_ADD) {
            binding.btnAddOrReplace.text = getString(R.string.btn_txt_add_selected)
            when {
                elementsToAddOrReplace.filterExerciseControl.filterType == 0 -> viewModel.findActivitiesAndSports(
                    idArea = elementsToAddOrReplace.filterExerciseControl.subFilterId,
                    filter = elementsToAddOrReplace.filterExerciseControl.filterText
                )
                else -> {
                    viewModel.findExercise(
                        elementsToAddOrReplace.filterExerciseControl.filterType,
                        elementsToAddOrReplace.filterExerciseControl.subFilterId,
                        elementsToAddOrReplace.filterExerciseControl.filterText
                    )
                }
            }
        } else {
            // A missing exercise yields 0, which takes the activities-and-sports branch with
            // sub-filter 0.
            val idTypeWorkout = args.basicData.exercise?.idTypeWorkout ?: 0

            binding.btnAddOrReplace.text = getString(R.string.btn_txt_replace)
            // Type codes 5 to 7 reload exercises of the same type, using the exercise's
            // idGroupMuscle as the sub-filter, or -1 when it is absent. For example, type 6 with
            // no muscle group calls findExercise(6, -1, filterText).
            if (idTypeWorkout in 5..7) {
                elementsToAddOrReplace.filterExerciseControl.filterType = idTypeWorkout
                elementsToAddOrReplace.filterExerciseControl.subFilterId = args.basicData.exercise?.idGroupMuscle ?: -1
                viewModel.findExercise(
                    elementsToAddOrReplace.filterExerciseControl.filterType,
                    elementsToAddOrReplace.filterExerciseControl.subFilterId,
                    elementsToAddOrReplace.filterExerciseControl.filterText
                )
            } else {
                    elementsToAddOrReplace.filterExerciseControl.filterType = 0
                    // Type 13 keeps 13 as the sub-filter and uses the sport label; every other
                    // code gets sub-filter 0 and the classes label.
                    if(idTypeWorkout == 13) {
                        elementsToAddOrReplace.filterExerciseControl.txtSubFilter = getString(R.string.txt_filter_sport)
                        elementsToAddOrReplace.filterExerciseControl.subFilterId = idTypeWorkout
                    } else {
                        elementsToAddOrReplace.filterExerciseControl.subFilterId = 0
                        elementsToAddOrReplace.filterExerciseControl.txtSubFilter = getString(R.string.txt_sport_center_classes)
                    }

                // idArea is the raw idTypeWorkout, not subFilterId, so type 9, for instance,
                // queries area 9 while the stored sub-filter stays 0.
                viewModel.findActivitiesAndSports(
                    idArea =idTypeWorkout, filter =  elementsToAddOrReplace.filterExerciseControl.filterText)
            }
        }

    }


    //Navigate to activity detail
    override fun onActivitySelected(activity: Activity) {
        navController.apply {
            val directions = ActionToAddOrReplaceActivityDetail(
                args.action,
                args.basicData,
                activity
            )
            // navigate throws when the current destination has no such action, for example on a
            // second tap after the detail screen is already showing, so the call is skipped in
            // that case.
            if (currentDestination?.getAction(R.id.action_to_add_or_replace_activity_detail) != null) {
                navigate(directions)
            }
        }
    }

    /*
    * Navigate to exercise detail
    * */
    override fun onObjectiveFilterSelected(workOutItem: ExercisesObjectiveFilterItem) {
        navController.apply {
            val directions = ActionToAddOrReplaceExerciseDetail(
                args.action,
                args.basicData,
                workOutItem
            )
            // Same guard as for activities, here for the exercise detail action.
            if (currentDestination?.getAction(R.id.action_to_add_or_replace_exercise_detail) != null) {
                navigate(directions)
            }
        }
    }

    override fun onSportSelected(sport: Sport) {
        navController.apply {
            val directions = ActionToAddOrReplaceSportDetail(
                args.action,
                args.basicData,
                sport
            )
            if (currentDestination?.getAction(R.id.action_to_add_or_replace_sport_detail) != null) {
                navigate(directions)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches both observers from the view model's LiveData before the view and its binding
        // go away.
        viewModel.elementsLiveData.removeObserver(exercisesObserver)
        viewModel.replaceSuccess.removeObserver(activitiesObserver)
        super.onDestroyView()
    }

    /**
     * Hides the loading frame and reveals the list and the button bar. Each view animates only on
     * the call that first makes it visible, so repeated calls do not restart the animations.
     */
    fun showExerciseList() {
        binding.frameLoading.visibility = View.GONE
        if (binding.recyclerAddReplaceExercise.visibility != View.VISIBLE) {
            binding.recyclerAddReplaceExercise.apply {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in))
                visibility = View.VISIBLE
            }
        }

        if (binding.layoutButtonAddOrReplace.visibility != View.VISIBLE) {
            binding.layoutButtonAddOrReplace.apply {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up))
                visibility = View.VISIBLE
            }
        }
    }

    override fun onFilterCleared() {
        // Clearing the filter leaves this screen through the activity's back handling; nothing
        // happens if the fragment is not attached.
        activity?.onBackPressed()
    }

    override fun onFilterValueChanged(
        idTypeWorkout: Int,
        subFilterId: Int,
        filterText: String
    ) {
        // Codes 5 to 7 clear the selected exercises and reload exercises. Codes 0 and 13 clear the
        // selected sports and activities, store filter type 0 and reload them. subFilterId and
        // filterText go straight to the view model, and any other code changes nothing.
        when {
            idTypeWorkout in 5..7 -> {
                elementsToAddOrReplace.filterExerciseControl.filterType = idTypeWorkout
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.exercisesSelected.clear()
                viewModel.findExercise(idTypeWorkout, subFilterId, filterText)
            }
            idTypeWorkout == 0 || idTypeWorkout == 13 -> {
                elementsToAddOrReplace.elementsSelectedToAddOrReplace.apply {
                    sportsSelected.clear()
                    activitiesSelected.clear()
                }
                elementsToAddOrReplace.filterExerciseControl.filterType = 0
                viewModel.findActivitiesAndSports(subFilterId, filterText)
            }
        }
    }

    override fun onFilterReset() {
        elementsToAddOrReplace.apply {
            filterExerciseControl.apply {
                // The button is enabled only when the current filter has something selected
                binding.btnAddOrReplace.isEnabled =
                    when {
                        filterType == 5 || filterType == 7 || filterType == 6 -> elementsSelectedToAddOrReplace.exercisesSelected.isNotEmpty()
                        filterType == 0 || filterType == 13 -> {
                            when {
                                // Sub-filter -1 accepts either kind of selection, 13 accepts only
                                // sports, and any other id accepts only activities. Example:
                                // filter type 0 with sub-filter 13, one activity selected and no
                                // sport leaves the button disabled.
                                subFilterId == -1 -> elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty() ||
                                        elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
                                subFilterId == 13 -> elementsSelectedToAddOrReplace.sportsSelected.isNotEmpty()
                                else -> elementsSelectedToAddOrReplace.activitiesSelected.isNotEmpty()
                            }
                        }
                        else -> false
                    }
            }
        }
        // When action is 1, every row after the filter header (row 0) is refreshed; with no
        // adapter nothing happens.
        if (args.action == 1) exercisesPresenter?.notifyItemRangeChanged(1, exercisesPresenter?.elementsCount ?: 0)
    }

    companion object {
        /**
         * The value of args.action that selects add mode; any other value is handled as replace.
         */
        const val MODE_ADD = 0
    }
}
