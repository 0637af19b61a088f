package app.wallet

import android.content.Context
import app.wallet3.WalletApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.wallet.WalletData
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class WalletRepository(private val context: Context, private val walletApi: WalletApi) {

    /**
     * Builds the URL from two string resources and wraps any exception other than cancellation in
     * Result.Error, so only cancellation is thrown to callers.
     */
    suspend fun getWalletInfo(): Result<WalletData> {
        return try {

            val endpoind = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_wallet_info)
            val resultGetWallet = walletApi
                .getWallet(url = endpoind)
                .await()

            Result.Success(resultGetWallet)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e, null)
        }
    }
}
