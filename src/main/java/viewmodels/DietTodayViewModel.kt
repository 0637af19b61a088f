/*
 * Loads today's diet and turns it into the state of the diary's diet card. requestDietToday
 * fetches the day on the IO dispatcher and then writes one of three values into dietTodayData: the
 * day's calories, a DietTodayData that holds only an error code, or null. dietTodayModel maps each
 * value to a card. With no data or no menu it gives the no-diet card. Otherwise it gives the
 * calorie balance and the protein, carbohydrate and fat split of the workout or rest diet, chosen
 * by dietPosition.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.diary.ui.ClickDataDaily
import app.diary.ui.DiaryDietTodayModel
import app.diary.ui.DietBlockUi
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.format.TimeUtils
import app.repository2.DietRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class DietTodayViewModel(
    val dietRepository : DietRepository,
    val settingsRepository: SettingsRepository
): ViewModel() {


    /**
     * Holds the last fetched day and is the source of dietTodayModel; null means either no diet
     * today or a result that could not be read.
     */
    val dietTodayData = LiveEvent<DietTodayData?>()

    /**
     * Reads the center settings on the calling thread and answers whether members may create their
     * own diet.
     */
    fun canMemberCreateDiet(): Boolean {
        val modulesData = settingsRepository.loadCenterSettings()
        return modulesData.centerPermission.canMemberCreateDiet
    }

    fun requestDietToday() {
        viewModelScope.launch {
            val resultMemberDietDay = withContext(Dispatchers.IO) {
                // The date string is built on the IO context, with Western digits whatever the
                // device locale, as the diet screen asks for today.
                val currentDate = TimeUtils.todayDate()
                dietRepository.requestMemberDietDay(date = currentDate, hasRefresh = true, dietDayPosition = null)
            }
            // A success whose data is not a DietViewData, or that has no menu, gives null, which
            // shows the no-diet card.
            if (resultMemberDietDay is Result.Success) {
                val dietViewData = resultMemberDietDay.data as? DietViewData
                if (dietViewData?.menuDiet != null) {
                    val menuDiet = dietViewData.menuDiet!!
                    // Position 0 selects the workout diet and any other value selects the rest
                    // diet; the calories are converted with toInt.
                    val workoutDiet = when (dietViewData.dietPosition) {
                        0 -> menuDiet.workoutDiet
                        else -> menuDiet.restDiet
                    }

                    dietTodayData.value = DietTodayData(
                        caloriesConsumed = workoutDiet.kcalsCompleted.toInt(),
                        caloriesScore = workoutDiet.kcalsObjetive.toInt(),
                        dietPosition = dietViewData.dietPosition,
                        dietDay = menuDiet
                    )
                } else {
                    dietTodayData.value = null
                }
            } else if (resultMemberDietDay is Result.Failure) {
                val errorData = resultMemberDietDay.data as? ErrorData
                if (errorData != null) {
                    dietTodayData.value = DietTodayData(
                        codeError = errorData.code
                    )
                } else {
                    dietTodayData.value = null
                }
            }
        }
    }

    /**
     * The diary's diet card state: today's calorie balance, or the no-diet card (no diet today, or
     * an error code).
     */
    val dietTodayModel: LiveData<DiaryDietTodayModel> = dietTodayData.map { data ->
        val menuDiet = data?.dietDay
        // No data or no menu gives the no-diet card, with the error code passed along when a
        // failure supplied one.
        if (data == null || menuDiet == null) {
            DiaryDietTodayModel.Success(DietBlockUi.DietToday(data?.codeError))
        } else {
            // Chosen by the same rule as in requestDietToday, so the macro percentages come from
            // the same diet as the stored calories.
            val diet = if (data.dietPosition == 0) menuDiet.workoutDiet else menuDiet.restDiet
            val objective = data.caloriesScore
            val consumed = data.caloriesConsumed
            // The balance is how far the consumed calories are from the objective, also as a
            // percentage of it.
            val balance = consumed - objective
            // Integer math: an objective of 2000 with 1700 consumed gives a balance of -300 and a
            // percentage of 300 * 100 / 2000 = 15. An objective of zero or less gives 0 instead of
            // dividing by zero.
            val balancePercentage = if (objective > 0) Math.abs(balance) * 100 / objective else 0
            // Each macro takes its percentage of the consumed calories and of the objective. For
            // example, 1700 consumed with a protein percentage of 30 gives consumeProt 510.
            DiaryDietTodayModel.Success(
                DietBlockUi.ShowDietToday,
                ClickDataDaily.ClickDiet(
                    balancePercentage = balancePercentage,
                    balanceResult = balance,
                    consumeProt = (consumed * diet.proteinPercentage / 100).toInt(),
                    balanceProt = (objective * diet.proteinPercentage / 100).toInt(),
                    consumeHc = (consumed * diet.hydratesPercentage / 100).toInt(),
                    balanceHc = (objective * diet.hydratesPercentage / 100).toInt(),
                    consumeFat = (consumed * diet.fatPercentage / 100).toInt(),
                    balanceFat = (objective * diet.fatPercentage / 100).toInt(),
                )
            )
        }
    }
}
