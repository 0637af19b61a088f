/*
 * Shows a center's loyalty screen: a loading indicator while loading, otherwise the center name,
 * the points balance, a redeem button and a message. LoyaltyScreen collects the view model's
 * uiState and passes it to the stateless LoyaltyContent. The button asks the view model for the
 * external app schema and hands it a LaunchExternalAppAction that opens that app.
 */
package app.wallet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ColoredButton
import app.ui.LoadingIndicator
import com.proyecto.fitnessone.R
import loyalty.LoyaltyComposeViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LoyaltyScreen(
    nameCenter:String,
    modifier: Modifier = Modifier,
    viewModel: LoyaltyComposeViewModel = koinViewModel()) {
    // collectAsState makes this composable recompose with each new uiState value.
    val state = viewModel.uiState.collectAsState().value

    val context = LocalContext.current
    // The trailing lambda is onLoadRewards. Each click builds a new LaunchExternalAppAction from
    // this composition's context.
    LoyaltyContent(modifier, state, nameCenter) {
        viewModel.getSchemaExternalApp(LaunchExternalAppAction(context))
    }
}

@Composable
fun LoyaltyContent(modifier: Modifier, state: LoyaltyComposeViewModel.LoyaltyState, nameCenter: String, onLoadRewards: () -> Unit) {
    if (state.loading) {
        LoadingIndicator()
        // Returning here skips the whole Column, so only the indicator is shown while loading.
        return
    }

    val horizontalMargin = dimensionResource(R.dimen.margin_general_medium)
    val verticalMargin = 32.dp
    Column(modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalMargin, top = verticalMargin, end = horizontalMargin),
            text = stringResource(R.string.txt_loyalty_center_name, nameCenter),
            style = MaterialTheme.typography.h6,
        )
        // This starts from a fresh Modifier, so whatever the caller passed to LoyaltyContent
        // applies only to the Column.
        TitleSubtitle(
            textTitle = state.points,
            textSubtitle = stringResource(R.string.txt_points),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalMargin, top = verticalMargin, end = horizontalMargin)
        )
        ColoredButton(
            textButton = stringResource(id = R.string.btn_txt_redeem_points),
            enabled = true,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_general_medium),
                top = dimensionResource(R.dimen.margin_vertical),
                end = dimensionResource(R.dimen.margin_general_medium)),
        ) { onLoadRewards() }
        // Symmetric vertical padding also leaves verticalMargin below the message. The texts above
        // pad only their top.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalMargin, vertical = verticalMargin),
            text = stringResource(R.string.txt_loyalty_points_message),
            style = MaterialTheme.typography.body2,
        )
    }
}
