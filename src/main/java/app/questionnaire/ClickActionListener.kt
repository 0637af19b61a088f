package app.questionnaire

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.shop.navigation.ActionNavToShopCategories
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.shop.ui.fragments.MainShopFragment

// Click handler shared by the radio options of a question (action 0)
// and the shop category navigation (any other action)
class ClickActionListener(
    private val checkboxes: Any,
    private val holder: Any,
    private val context: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * The radio options of a single-choice question (action 0): the question's buttons, its state
     * and the context the finish broadcast is sent from.
     */
    constructor(
        radioButtons: ArrayList<RadioButton>,
        questionState: RadioQuestionHolder,
        context: Context,
    ) : this(radioButtons, questionState, context, 0)

    override fun onClick(v: View) {
        when (action) {
            0 -> saveClick(
                view = v,
                checkboxes = checkboxes as ArrayList<RadioButton>,
                currentHolder = holder as RadioQuestionHolder,
                context = context as Context
            )
            else -> goTo(
                id = checkboxes as MainShopFragment,
                category = holder as ShopCategoryItemDto,
                categories = context as List<ShopCategoryItemDto>
            )
        }
    }

    // This listener allow navigate between shop categories
    private fun goTo(
        id: MainShopFragment,
        category: ShopCategoryItemDto,
        categories: List<ShopCategoryItemDto>
    ) {
        val navController = id.navController
        val action = ActionNavToShopCategories(
            category,
            ShopCategoriesDto(categories)
        )
        val currentDestination = navController.currentDestination
        // Navigation only runs when the current destination defines this action, which avoids
        // navigating from a screen where the action does not exist.
        if (currentDestination != null && currentDestination.getAction(
                R.id.action_nav_to_shop_categories) != null
        ) {
            navController.navigate(action)
        }
    }

    // This listener manages the checked state and save clicks from same horizontal layout
    private fun saveClick(
        view: View,
        checkboxes: ArrayList<RadioButton>,
        currentHolder: RadioQuestionHolder,
        context: Context
    ) {
        // Check only the clicked radio button
        checkboxes.forEach { item -> item.isChecked = item.id == view.id }
        val currentQuestion = currentHolder.question
        val responses = ArrayList<FormMapper.FormResponse>()
        // After the loop above at most one button is checked; -1 means the clicked view matched no
        // button id.
        val position = checkboxes.indexOfFirst { it.isChecked }

        if (position != -1) {
            // Validate if we are answering again a multi select question
            if (currentHolder.multiSelect) {
                val previousResponse = currentHolder.previousResponse
                if (previousResponse != null) {
                    // Choosing a different option reuses the saved response with only idOption
                    // changed; picking the same one resends it and marks no update.
                    if (previousResponse.idOption != currentHolder.question.options[position].idOption) {
                        val saveResult = previousResponse.copy()
                        saveResult.idOption = currentHolder.question.options[position].idOption
                        responses.add(saveResult)
                        currentHolder.question.update = true
                    } else {
                        responses.add(previousResponse)
                        currentHolder.question.update = false
                    }
                } else {
                    // With no saved response, the existing result is merged by the holder and the
                    // tapped option is saved as a new response.
                    currentHolder.question.result?.let { results ->
                        currentHolder.mergeResults(checkboxes, results)
                    }
                    responses.add(FormMapper.FormResponse(currentHolder.question.options[position].idOption))
                    currentHolder.question.update = true
                }
            } else {
                responses.add(FormMapper.FormResponse(currentHolder.question.options[position].idOption))
            }
        }

        // Set even when nothing is checked, leaving an empty result.
        currentQuestion.result = responses

        context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
    }
}
