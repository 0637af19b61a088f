/*
 * Fills the diary's training card from two view-model outputs: trainingPlanModel drives the card
 * states through trainingObserver, and workoutResumeResult goes to resumeObserver. resetComponent
 * shows the loader, attaches both observers and launches loadWorkoutResume. It needs the binding
 * from submitComponent first.
 */
package app.diary.ui

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.diary.model.DiaryComponentListener
import com.bumptech.glide.Glide
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.binding.HomeBinding
import app.callback.DispatchCallback
import diary.viewmodels.TrainingPlanViewModel
import kotlinx.coroutines.launch

class TrainingPlanComponent(
    val lifecycle: LifecycleOwner,
    val navController: NavController,
    val trainingPlanViewModel: TrainingPlanViewModel,
) : DiaryComponentListener {

    lateinit var binding: HomeBinding

    /**
     * Workout resume observer (DispatchCallback case 13): fills the card from the member's
     * workout and removes itself after the first result.
     */
    val resumeObserver = DispatchCallback(this, 13)

    /**
     * Success means no plan: the no-data card recommends one, with a dumbbell image. SuccessData
     * shows session progress on the data card.
     */
    val trainingObserver = Observer<DiaryTrainingPlanModel> {
        when (it) {
            is DiaryTrainingPlanModel.Loading -> {
                binding.loadingView.isVisible = true
                binding.contentLayoutData.cardData.isInvisible = true
                binding.contentLayoutNotData.cardNotData.isVisible = false
            }

            is DiaryTrainingPlanModel.Success -> {
                binding.loadingView.isVisible = false
                binding.contentLayoutData.cardData.isVisible = false
                binding.contentLayoutNotData.cardNotData.isVisible = true
                binding.contentLayoutNotData.tvTitle.text = binding.root.context.getString(R.string.txt_dont_have_plan)
                binding.contentLayoutNotData.tvMessage.text = binding.root.context.getString(R.string.txt_we_recommend_it)
                Glide.with(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage).load(R.drawable.basic_dumbbell_6005)
                    .into(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage)
            }

            is DiaryTrainingPlanModel.SuccessData -> {
                binding.loadingView.isVisible = false
                binding.contentLayoutNotData.cardNotData.isVisible = false
                binding.contentLayoutData.cardData.isVisible = true
                with(it.sessionProgress) {
                    // For example, completed 3 of total 12 gives "3/12 " followed by the sessions
                    // string. getProgressPercentage feeds both the progress bar and the label.
                    binding.contentLayoutData.tvDescription.text =
                        "$completed/${total} " + binding.root.context.getString(R.string.txt_sessions)
                    binding.contentLayoutData.progressBar.progress = this.getProgressPercentage()
                    binding.contentLayoutData.tvProgress.text = "${
                        binding.root.context.getString(R.string.txt_completed)
                    }  ${this.getProgressPercentage()}%"
                }
            }

            is DiaryTrainingPlanModel.Error -> {
                binding.loadingView.isVisible = false
                // isInvisible hides the data card but keeps its space in the layout.
                binding.contentLayoutData.cardData.isInvisible = true
                binding.contentLayoutNotData.cardNotData.isVisible = false
            }
        }
    }

    override fun <T> submitComponent(binding: T?) {
        this.binding = binding as HomeBinding
        // The label starts as only the "completed" text until SuccessData adds the percentage.
        binding.contentLayoutData.tvProgress.text = binding.root.context.getString(R.string.txt_completed)
    }

    override fun resetComponent() {
        binding.loadingView.isVisible = true
        binding.contentLayoutData.cardData.isInvisible = true
        binding.contentLayoutNotData.cardNotData.isVisible = false
        trainingPlanViewModel.trainingPlanModel.observe(lifecycle, trainingObserver)
        trainingPlanViewModel.workoutResumeResult.observe(lifecycle, resumeObserver)
        trainingPlanViewModel.viewModelScope.launch { trainingPlanViewModel.loadWorkoutResume() }
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.TRAINING

}
