/*
 * Shows the user's wallet. WalletScreen collects the Koin-provided view model's state and hands it
 * to the stateless WalletContent, which renders either a loading indicator or the credits, active
 * subscriptions, a plans button and a message. Button clicks go back up through onClick, which
 * reads user and center ids from the view model's repositories and passes them to
 * onClickPlansCredits.
 */
package app.wallet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ColoredButton
import app.ui.LoadingIndicator
import com.proyecto.fitnessone.R
import loyalty.PlansCreditsComposeViewModel
import loyalty.PlansCreditsComposeViewModel.PlansCreditsState
import org.koin.androidx.compose.koinViewModel

@Composable
fun WalletScreen(
    modifier: Modifier = Modifier,
    viewModel: PlansCreditsComposeViewModel = koinViewModel(),
    onClickPlansCredits: (String, String) -> Unit
) {
    // The ids are read when the lambda runs, on each click, not when the screen composes, so a
    // center change made after composition is still picked up.
    val onClick = {
        onClickPlansCredits(
            viewModel.loginRepository.getUserId().toString(),
            viewModel.centersRepository.getSelectedCenterId()
        )
    }
    // The state is read through the getValue delegate, so each new emission from uiState
    // recomposes this screen with the latest state.
    val uiState by viewModel.uiState.collectAsState()
    WalletContent(modifier, uiState, onClick)
}

@Composable
fun WalletContent(
    modifier: Modifier,
    state: PlansCreditsState,
    onClick: () -> Unit
) {
    // While loading, only the indicator is drawn; the credits, the list, the button and the
    // message all wait until loading is false.
    if (state.loading) LoadingIndicator()
    else {
        Column(modifier = modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.txt_wallet_available_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    ),
                style = MaterialTheme.typography.titleLarge
            )
            TitleSubtitle(
                textTitle = state.credits,
                textSubtitle = stringResource(R.string.txt_credits_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    )
            )
        }

        // Empty subscriptions hide this heading and produce no rows, but the button and the
        // closing message still show.
        if (state.listSubscription.isNotEmpty()) {

            // This heading uses a fixed 32.dp side padding, while its neighbours use the margin
            // dimension resource.
            Text(
                text = stringResource(id = R.string.txt_plans_active_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 32.dp,
                        top = 32.dp,
                        end = 32.dp
                    ),
                style = MaterialTheme.typography.titleLarge
            )

        }

        // These rows, the button and the message are placed in the caller's layout, not in the
        // Column above.
        state.listSubscription.forEach {
            // A null subtitle is passed on as an empty string.
            TitleSubtitle(
                it.title,
                it.subtitle ?: "",
                false,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_vertical),
                        end = dimensionResource(id = R.dimen.margin_general_medium),
                    )
            )
        }

        // The button is always enabled, and each tap runs onClick, which fetches fresh ids.
        ColoredButton(
            textButton = stringResource(id = R.string.btn_txt_plans_credits),
            enabled = true,
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.margin_general_medium),
                top = dimensionResource(id = R.dimen.margin_vertical),
                end = dimensionResource(id = R.dimen.margin_general_medium),
            )
        ) { onClick() }

        Text(
            text = stringResource(id = R.string.txt_plans_credits_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.margin_general_medium),
                    vertical = 32.dp
                ),
            style = MaterialTheme.typography.bodyMedium
        )

    }
}
