/*
 * Exposes the wallet data, the access token and the selected center id as LiveData for an
 * observing view. The token and center are read once, at construction. The wallet is fetched only
 * when getWalletInfo is called: the read runs on the IO dispatcher, and the result is set back on
 * the view model's coroutine.
 */
package loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.CentersRepository
import app.repository2.LoginRepository
import app.wallet.WalletRepository
import com.zalnerix.common.entities.api.wallet.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class PlansCreditsViewModel(
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val walletRepository: WalletRepository,
) : ViewModel() {


    val walletData = MutableLiveData<WalletData?>()

    /** The session token and the selected center that the payments page address carries. */
    val token = MutableLiveData<String?>(loginRepository.getAccessToken())
    val centerId = MutableLiveData<String?>(centersRepository.getSelectedCenterId())

    fun getWalletInfo() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { walletRepository.getWalletInfo() }
            if (result is Result.Success) {
                walletData.value = result.data
            } else if (result is Result.Failure) {
                // A failure sets null, whereas before the first call this LiveData holds no value
                // and observers are not notified.
                walletData.value = null
            }
        }
    }
}
