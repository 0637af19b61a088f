/*
 * Shows the diary's assistant card with a title, description and value from the view model,
 * switching between a loader, a placeholder and the data card. submitComponent sets default texts
 * and the card's click handler. resetComponent shows the loader and the placeholder, observes
 * assistantModel and launches loadAssistantProgress, so it needs the binding first.
 */
package app.diary.ui

import app.center.ui.ClickHandler
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.diary.model.DiaryComponentListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.binding.AssistantBinding
import diary.viewmodels.YourAssistantViewModel
import kotlinx.coroutines.launch

class YourAssistantComponent(
    val lifecycle: LifecycleOwner,
    val navController: NavController,
    val yourAssistantViewModel: YourAssistantViewModel,
) : DiaryComponentListener {

    lateinit var binding: AssistantBinding

    /**
     * Loading shows both the loader and the placeholder, and Error keeps the placeholder without
     * the loader. Any other state leaves the views unchanged.
     */
    val assistantObserver = Observer<DiaryYourAssistantModel> { model ->
        when (model) {
            is DiaryYourAssistantModel.Loading -> {
                binding.loadingView.isVisible = true
                binding.contentLayoutData.cardData.isVisible = false
                binding.placeholderView.isVisible = true
            }

            is DiaryYourAssistantModel.Success -> {
                binding.placeholderView.isVisible = false
                binding.contentLayoutData.cardData.isVisible = true
                binding.loadingView.isVisible = false
                with(model.assistantData) {
                    binding.contentLayoutData.tvTitle.text = this.assistantTitle
                    binding.contentLayoutData.tvDescription.text = this.assistantDescription
                    binding.contentLayoutData.tvValue.text = this.assistantValue
                    // A value of 0 is skipped and the icon keeps its earlier tint; any other value
                    // is looked up as a color resource.
                    if (this.assistantColor != 0) {
                        binding.contentLayoutData.iconBackground.backgroundTintList = ContextCompat.getColorStateList(
                            binding.root.context,
                            this.assistantColor
                        )
                    }
                }
            }

            is DiaryYourAssistantModel.Error -> {
                binding.contentLayoutData.cardData.isVisible = false
                binding.loadingView.isVisible = false
                binding.placeholderView.isVisible = true
            }

            else -> {}
        }
    }

    override fun <T> submitComponent(binding: T?) {
        // The cast throws for any other binding type. The default title and description are
        // replaced when Success arrives.
        this.binding = binding as AssistantBinding
        // The card opens the induction (ClickHandler's case for this card).
        binding.root.setOnClickListener(ClickHandler(this, 11))
        binding.contentLayoutData.tvTitle.text = binding.root.context.getString(R.string.txt_you_completed)
        binding.contentLayoutData.tvDescription.text = binding.root.context.getString(R.string.txt_you_have_finished)
    }

    override fun resetComponent() {
        binding.loadingView.isVisible = true
        // isInvisible keeps the data card's space while the placeholder is shown.
        binding.contentLayoutData.cardData.isInvisible = true
        binding.placeholderView.isVisible = true
        yourAssistantViewModel.assistantModel.observe(lifecycle, assistantObserver)
        yourAssistantViewModel.viewModelScope.launch {
            yourAssistantViewModel.loadAssistantProgress()
        }
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.ASSISTANT

}
