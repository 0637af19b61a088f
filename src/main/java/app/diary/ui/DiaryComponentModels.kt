package app.diary.ui

import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ProductsRecomended

/**
 * The states each diary card observes: its view model publishes them while it loads its data.
 */
sealed class DiaryYourAssistantModel {
    object Loading : DiaryYourAssistantModel()
    data class Success(val assistantData: DiaryAssistantData) : DiaryYourAssistantModel()
    object Error : DiaryYourAssistantModel()
}

/**
 * What the assistant card shows; assistantColor is a colour resource id, 0 for none.
 */
data class DiaryAssistantData(
    val assistantTitle: String,
    val assistantDescription: String,
    val assistantValue: String,
    val assistantColor: Int = 0,
)

sealed class DiaryTrainingPlanModel {
    object Loading : DiaryTrainingPlanModel()
    /** Loaded, but the member has no training plan. */
    object Success : DiaryTrainingPlanModel()
    data class SuccessData(val sessionProgress: SessionProgress) : DiaryTrainingPlanModel()
    object Error : DiaryTrainingPlanModel()
}

/**
 * Validated sessions out of the plan's total.
 */
data class SessionProgress(val completed: Int, val total: Int) {
    fun getProgressPercentage(): Int = if (total > 0) completed * 100 / total else 0
}

sealed class DiaryLastWeightModel {
    object Loading : DiaryLastWeightModel()
    /** A null data means no weighing recorded yet. */
    data class Success(val data: CurrentWeightData?) : DiaryLastWeightModel()
    object Error : DiaryLastWeightModel()
}

sealed class DiaryShopModel {
    object Loading : DiaryShopModel()
    data class Success(
        val displayProducts: DisplayProducts,
        val recommendationData: ProductsRecomended?,
        val productsList: List<Product>,
    ) : DiaryShopModel()
    data class Error(val errorType: ErrorType) : DiaryShopModel()
}

sealed class DisplayProducts {
    object Recommendation : DisplayProducts()
    data class Message(val message: String? = null) : DisplayProducts()
}

sealed class ErrorType {
    object ServerError : ErrorType()
    object RecommendationUnnecesary : ErrorType()
    object ProductDisplayPreferenceDisable : ErrorType()
    object NoConnection : ErrorType()
}

sealed class DiaryDietTodayModel {
    object Loading : DiaryDietTodayModel()
    data class Success(val dietBlockUi: DietBlockUi, val data: ClickDataDaily? = null) : DiaryDietTodayModel()
    object Error : DiaryDietTodayModel()
}

/**
 * Which block the diet card shows: the points, today's diet, or the no-diet card.
 */
sealed class DietBlockUi {
    object ShowPoints : DietBlockUi()
    object ShowDietToday : DietBlockUi()
    data class DietToday(val codeError: Int? = null) : DietBlockUi()
}

sealed class ClickDataDaily {
    /**
     * Today's calorie balance and macros, as the diet details dialog shows them.
     */
    data class ClickDiet(
        val balancePercentage: Int,
        val balanceResult: Int,
        val consumeProt: Int,
        val balanceProt: Int,
        val consumeHc: Int,
        val balanceHc: Int,
        val consumeFat: Int,
        val balanceFat: Int,
    ) : ClickDataDaily()
}
