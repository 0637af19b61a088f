/*
 * Builds the rewards screen as a lazy column with a QR entry and two items. Both items share one
 * list of enabled reward kinds and one selected position.
 */
package app.timetable.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.proyecto.fitnessone.R
import loyalty.UserNameViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun RewardsMenu(
    viewModel: UserNameViewModel = koinViewModel(),
    onClickQr:() -> Unit,
    onClickPlansCredits: (firstDay:String, lastDay:String) -> Unit
) {

    // The list is rebuilt on every recomposition, and a kind is added only when its center
    // permission is active.
    val rewards = run {
        val tmp = mutableListOf<Pair<RewardType, String>>()
        if (viewModel.settingsRepository.getCenter().centerPermission.isActiveLoyalty()){
            tmp.add(Pair(RewardType.LOYALTY, stringResource(R.string.txt_points)))
        }
        // Plans and credits also need the user's premium service to be active.
        if (viewModel.settingsRepository.getCenter().centerPermission.isActivePremium() && viewModel.settingsRepository.getUser().isActiveServicePremiun()){
            tmp.add(Pair(RewardType.PLANS_CREDITS, stringResource(R.string.txt_plans_and_credits)))
        }
        tmp
    }
    // Both items read and write this one state, so a selection made in one is seen by the other.
    val selectedIndex = remember { mutableStateOf(0) }
    LazyColumn {
        item {
            QrIconItem(
                onClickQr = onClickQr
                )
        }
        item{
            BookingPlacesItem(viewModel = viewModel,
                rewards =  rewards,
                selectedIndex = selectedIndex)
        }
       item{
               BookingStatusItem(
                   viewModel = viewModel,
                   rewards = rewards,
                   onClickPlansCredits = onClickPlansCredits,
                   selectedIndex = selectedIndex
               )
       }
    }
}
