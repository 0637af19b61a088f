/*
 * Marks access restricted when LOPD consent is requested, and otherwise caches the menu and
 * publishes the data.
 */
package diet3

import com.zalnerix.common.entities.api.diet.DietViewData

fun DietViewModel.processDietViewData(data: DietViewData) {
    if (data.requestLOPD) {
        restrictedAccess.value = true
    } else {
        dietRepository.menuDiet = data.menuDiet
        dietData.value = data
    }
}
