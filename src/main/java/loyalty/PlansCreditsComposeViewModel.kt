/*
 * Fetches the wallet once, when the view model is created, and publishes the credit count and
 * subscription promotion as one read-only state for the screen. The init coroutine first marks the
 * state as loading, then reads the wallet on the IO dispatcher and replaces the whole state once
 * the result returns.
 */
package loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.wallet.WalletRepository
import com.zalnerix.common.entities.api.wallet.PlanSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class PlansCreditsComposeViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    private val walletRepository: WalletRepository,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(PlansCreditsState())
    val uiState: StateFlow<PlansCreditsState> = mutableUiState.asStateFlow()

    /**
     * These defaults are what the screen shows before loading and after a failure: credits "--"
     * and no subscriptions.
     */
    data class PlansCreditsState(
        val loading: Boolean = false,
        val credits: String = "--",
        val listSubscription: List<PlanSubscription> = listOf()
    )

    init {
        viewModelScope.launch {
            mutableUiState.value = PlansCreditsState(loading = true)
            loadWalletInfo()
        }
    }

    private suspend fun loadWalletInfo() {
        when (val result = withContext(Dispatchers.IO) { walletRepository.getWalletInfo() }) {
            is Result.Success -> {
                val myWallet = result.data
                val credits = myWallet.memberInfo.amountCredits.toString()
                // The list holds one entry only when a member subscription exists, and a missing
                // center gives an empty title and subtitle.
                val listSubscription = if (myWallet.subscription.subscriptionMember != null) {
                    val subscription = myWallet.subscription
                    val title = subscription.subscriptionCenter?.titlePromotion ?: ""
                    val subtitle = subscription.subscriptionCenter?.subtitlePromotion ?: ""
                    listOf(PlanSubscription(title, subtitle))
                } else {
                    listOf()
                }
                // Building a fresh state leaves loading at its default of false, which clears the
                // flag that init set.
                mutableUiState.value = PlansCreditsState(
                    credits = credits,
                    listSubscription = listSubscription
                )
            }
            is Result.Failure -> {
                mutableUiState.value = PlansCreditsState()
            }
        }
    }
}
