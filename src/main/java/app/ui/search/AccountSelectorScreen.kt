/*
 * Shows a list of accounts for the user to pick one, and on confirmation saves that account and
 * its center, then runs a center-selection step. AccountSelectorContent draws the screen from its
 * parameters and keeps only the current selection locally. AccountSelectorRoute supplies the view
 * model's loading flag and accounts, and handles onSelect. That handler saves the account, then
 * saves the center, then launches SaveCenterSelectedFunction.
 */
package app.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.AppButton
import app.ui.HeaderDoubleText
import app.ui.HeaderDoubleTextConfig
import app.ui.PhotoTitleRow
import app.ui.ToolbarConfig
import app.ui.TopAppBar
import app.ui.contentTextStyle
import center.viewmodel.AccountSelectorViewModel
import center.viewmodel.SaveCenterSelectedFunction
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.DuplicateAccount
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountSelectorContent(
    showLoading: Boolean,
    accounts: List<DuplicateAccount>,
    onSelect: (account: DuplicateAccount) -> Unit
) {
    // The selection is a (centerId, token) pair, and a row counts as selected only when both
    // values match. The start value (-1, "") matches no real account. remember keeps the pair
    // across recompositions but not across configuration changes.
    var selectionState by remember { mutableStateOf(-1 to "") }
    // The bottom button is enabled only when centerId > 0 and the token is non-empty, so it stays
    // disabled at the start value (-1, ""). On click it takes the first account whose token and
    // centerId both equal the pair.
    Scaffold(
        bottomBar = {
            AppButton(
                text = stringResource(R.string.btn_txt_access_to_account),
                enabled = selectionState.first > 0 && selectionState.second.isNotEmpty(),
                onClickButton = {
                    //Todo refactor: improve this
                    val account = accounts.first { account ->
                        account.token == selectionState.second && account.centerId == selectionState.first
                    }
                    onSelect(account)
                },
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
        ) {
            // The toolbar and header always render, before the loading, empty or list branch.
            item {
                TopAppBar(
                    config = ToolbarConfig()
                )
                HeaderDoubleText(
                    HeaderDoubleTextConfig(
                        title = stringResource(R.string.txt_to_continue),
                        subtitle = stringResource(R.string.txt_account_selector),
                    )
                )
                // The instruction text appears whenever accounts is non-empty, even while loading
                // is shown.
                if(accounts.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.txt_account_selector_msg),
                        modifier = Modifier.padding(horizontal = 42.dp, vertical = 32.dp),
                        textAlign = TextAlign.Center,
                        style = contentTextStyle(),
                    )
                }
            }
            // Loading takes precedence over the empty check, so an empty list that is still
            // loading shows the empty icon, not the no-results text.
            if (showLoading) {
                item(content = SearchComposables.emptyIconItem)
            } else if (accounts.isEmpty()) {
                item(content = SearchComposables.noResultsTextItem)
            } else {
                // Tapping a row replaces the pair, which normally leaves one row highlighted. Rows
                // sharing both centerId and token would highlight together.
                items(accounts.size) { index ->
                    val account = accounts[index]
                    PhotoTitleRow(
                        photo = account.photo?: "https://cdn.example/tasks/no-photo.jpg",
                        title = account.name,
                        subtitle = account.centerName,
                        isSelected = account.token == selectionState.second && account.centerId == selectionState.first,
                        clickRow = {
                            selectionState = account.centerId to account.token
                        },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    )
                }
                // The trailing spacer follows the account rows only, not the loading or empty
                // states.
                item(content = SearchComposables.spacerItem)
            }
        }
    }
}

@Composable
fun AccountSelectorRoute(
    viewModel: AccountSelectorViewModel = koinViewModel(),
    closeActivity: (Boolean) -> Unit,
) {
    // collectAsState recomposes this route whenever the view model's state emits.
    val state = viewModel.state.collectAsState()
    // Work launched in viewModelScope is tied to the ViewModel's lifetime rather than to this
    // composition.
    val scope = viewModel.viewModelScope
    AccountSelectorContent(
        showLoading = state.value.loading,
        accounts = state.value.accounts,
        onSelect = { account ->
            viewModel.loginRepository.saveDuplicateAccount(
                account
            )
            viewModel.centersRepository.saveCenter(
                CentersData(
                    account.centerId,
                    account.centerName
                )
            )
            scope.launch {
                // This runs only after both repository saves above have returned, with
                // closeActivity wrapped in a BooleanCallback.
                SaveCenterSelectedFunction(BooleanCallback(closeActivity), viewModel).invoke()
            }
        }
    )
}
