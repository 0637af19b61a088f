/*
 * Renders the diary's diet card from the view model's DiaryDietTodayModel states: a loading view,
 * a data card with today's calorie balance, or a no-data card that invites the member to request a
 * diet. submitComponent stores the binding and sets fixed texts. resetComponent shows the loading
 * look, attaches dietObserver and asks the view model for today's diet, so it must run after
 * submitComponent. The Success branch picks its content from the dietBlockUi value and may hide
 * the data card again after first showing it.
 */
package app.diary.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.diary.model.DiaryComponentListener
import app.repository2.SettingsRepository
import com.bumptech.glide.Glide
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import app.diary.binding.DietBinding
import viewmodels.DietTodayViewModel

class DietTodayComponent(
    val lifecycle: LifecycleOwner,
    val navController: NavController,
    val dietTodayViewModel: DietTodayViewModel,
    val settingsRepository: SettingsRepository
) : DiaryComponentListener {

    lateinit var binding: DietBinding

    /**
     * Each state is applied by toggling loadingView, cardData and cardNotData, so the look depends
     * only on the latest emission, apart from texts and listeners that earlier emissions left
     * behind.
     */
    val dietObserver = androidx.lifecycle.Observer<DiaryDietTodayModel> {
        when (it) {
            is DiaryDietTodayModel.Loading -> {
                binding.loadingView.isVisible = true
                binding.contentLayoutData.cardData.isVisible = false
                binding.contentLayoutNotData.cardNotData.isVisible = false
            }

            is DiaryDietTodayModel.Success -> {
                binding.loadingView.isVisible = false
                binding.contentLayoutData.cardData.isVisible = true

                // ShowPoints and DietToday both end on the no-data card; only ShowDietToday fills
                // the data card.
                when (it.dietBlockUi) {
                    DietBlockUi.ShowPoints -> {
                        // Passing false gives the "request my diet" title rather than the "start a
                        // diet" one.
                        setEmptyState(false)
                    }

                    DietBlockUi.ShowDietToday -> {
                        binding.contentLayoutData.tvTitle.text = binding.root.context.getString(R.string.txt_consumed_calories)
                        binding.contentLayoutNotData.cardNotData.isVisible = false
                        binding.dietContent.isVisible = true
                        binding.contentLayoutData.tvDescription.text = binding.root.context.getString(R.string.txt_show_dishes)
                        val clickData = it.data
                        // Only ClickDiet data fills the balance text and the click action; other
                        // data leaves the card's earlier text and listener in place.
                        if (clickData is ClickDataDaily.ClickDiet) {

                            val safe_zone = binding.root.context.getString(R.string.diary_diet_data_text_safe_zone)
                            val warning_zone = binding.root.context.getString(R.string.diary_diet_data_text_warning_zone)
                            val danger_zone = binding.root.context.getString(R.string.diary_diet_data_text_danger_zone)
                            // The first matching bucket wins: from 0 to below 11 is safe, above 10
                            // to below 26 is warning, and above 25 is danger. For example, 8 is
                            // safe, 18 is warning and 40 is danger. A negative value matches no
                            // bucket and yields an empty status.
                            val status = when {
                                clickData.balancePercentage >= 0 && clickData.balancePercentage < 11 -> safe_zone
                                clickData.balancePercentage > 10 && clickData.balancePercentage < 26 -> warning_zone
                                clickData.balancePercentage > 25 -> danger_zone
                                else -> ""
                            }

                            val balanceColor = ContextCompat.getColor(binding.loadingView.context, R.color.gym_purple)
                            // The balance result and the calorie unit string are joined with a
                            // space, such as 350 followed by the unit. The same string is passed
                            // to the details dialog as caloriesText.
                            val balance = "${clickData.balanceResult} ${binding.root.context.getString(R.string.txt_kc)}"
                            binding.contentLayoutData.text.apply {
                                setTextColor(balanceColor)
                                text = balance
                            }
                            // The listener captures this emission's clickData and status, so newer
                            // figures reach the dialog only once a later emission sets a new
                            // listener.
                            binding.contentLayoutData.cardData.setOnClickListener { view: View? ->
                                val param = DietDetailArgs(
                                    balancePercentage = clickData.balancePercentage,
                                    consumeProt = clickData.consumeProt,
                                    balanceProt = clickData.balanceProt,
                                    consumeHc = clickData.consumeHc,
                                    balanceHc = clickData.balanceHc,
                                    consumeFat = clickData.consumeFat,
                                    balanceFat = clickData.balanceFat,
                                    status = status,
                                    caloriesText = balance
                                )
                                val action = HomeNavigationDirections.actionNavToDietDetailsDialog(param)
                                navController.navigate(action)
                            }
                        }
                    }
                    is DietBlockUi.DietToday -> {
                        // "Request my diet": a member who may create one goes to its terms when they aren't
                        // accepted yet (6006), then to generating it.
                        val codeError = (it.dietBlockUi as DietBlockUi.DietToday).codeError
                        // The listener is set only when the member may create a diet. Otherwise
                        // none is set here, and any listener from an earlier emission stays.
                        if (dietTodayViewModel.canMemberCreateDiet()) binding.contentLayoutNotData.cardNotData.setOnClickListener {
                            navController.navigate(R.id.action_main_diary_to_nav_to_diet, bundleOf("dietDay" to DietViewData(requestLOPD = codeError == 6006, generateDiet = true)))
                        }
                        binding.contentLayoutNotData.tvMessage.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
                        binding.contentLayoutNotData.tvTitle.text = binding.root.context.getString(R.string.txt_request_my_diet)
                        Glide.with(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage).load(R.drawable.basic_diet_6005).into(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage)
                        // isInvisible keeps the data card's space in the layout while the no-data
                        // card is shown.
                        binding.contentLayoutData.cardData.isInvisible = true
                        binding.contentLayoutNotData.cardNotData.isVisible = true
                    }
                }
            }

            is DiaryDietTodayModel.Error -> {
                // An error hides the loader and both cards, leaving the slot empty.
                binding.loadingView.isVisible = false
                binding.contentLayoutData.cardData.isVisible = false
                binding.contentLayoutNotData.cardNotData.isVisible = false
            }
        }
    }

    /**
     * Both branches hide the loader, the data card and dietContent, and show the no-data card with
     * the same image and message. exception only picks the title: "start a diet" when true,
     * "request my diet" when false.
     */
    fun setEmptyState(exception: Boolean) {
        val imageRes = R.drawable.basic_diet_6005
        if (exception) {
            binding.loadingView.isVisible = false
            binding.contentLayoutData.cardData.isVisible = false
            binding.dietContent.isVisible = false
            binding.contentLayoutNotData.tvTitle.text = binding.root.context.getString(R.string.txt_start_a_diet)
            binding.contentLayoutNotData.tvMessage.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
            Glide.with(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage).load(imageRes).into(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage)
            binding.contentLayoutNotData.cardNotData.visibility = View.VISIBLE
        } else {
            binding.loadingView.isVisible = false
            binding.contentLayoutData.cardData.isVisible = false
            binding.dietContent.isVisible = false
            binding.contentLayoutNotData.tvTitle.text = binding.root.context.getString(R.string.txt_request_my_diet)
            binding.contentLayoutNotData.tvMessage.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
            Glide.with(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage).load(imageRes).into(binding.contentLayoutNotData.ivDiaryItemBasicDiaryImage)
            binding.contentLayoutNotData.cardNotData.visibility = View.VISIBLE
        }
    }

    override fun <T> submitComponent(binding: T?) {
        // The cast throws for any other binding type or for null. The default texts set here are
        // written again by the ShowDietToday branch.
        this.binding = binding as DietBinding
        binding.contentLayoutData.tvTitle.text = binding.root.context.getString(R.string.txt_consumed_calories)
        binding.contentLayoutData.tvDescription.text = binding.root.context.getString(R.string.txt_show_dishes)
    }

    override fun resetComponent() {
        // The loading look is applied before observing. If the LiveData already holds a value,
        // observe delivers it at once and replaces this look.
        binding.loadingView.isVisible = true
        binding.contentLayoutData.cardData.isInvisible = true
        binding.contentLayoutNotData.cardNotData.isVisible = false

        dietTodayViewModel.dietTodayModel.observe(lifecycle, dietObserver)
        dietTodayViewModel.requestDietToday()
    }

    override val component: DiaryComponentEnum get() = DiaryComponentEnum.DIET

}
