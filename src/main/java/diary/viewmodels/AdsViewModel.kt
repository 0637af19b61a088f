/*
 * Fetches the current ad on the IO dispatcher and publishes it through a one-shot LiveEvent. It
 * publishes null when the fetch fails or when the ad's id matches the id stored in shared
 * preferences.
 */
package diary.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.AdsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.format.LiveEvent
import app.repository2.AdsRepository
import result.Result

class AdsViewModel(
    val adsRepository: AdsRepository
) : ViewModel() {

    val ads = LiveEvent<AdsData?>()

    fun requestAds() {
        viewModelScope.launch {
            val resultAds = withContext(Dispatchers.IO) {
                adsRepository.getAds()
            }
            if (resultAds is Result.Success) {
                // Solo se publica el anuncio si no es el último que se guardó
                val idAnterior = adsRepository.sharedPreferences.preferences.getInt(adsRepository.sharedPreferences.idAdsKey, -1)
                ads.value = if (resultAds.data.id != idAnterior) {
                    resultAds.data
                } else {
                    null
                }
            } else if (resultAds is Result.Failure) ads.value = null
        }
    }
}
