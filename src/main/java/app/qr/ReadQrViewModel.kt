/*
 * Sends a scanned QR code through the repository on the IO dispatcher and reports the outcome to
 * observers as a one-shot Boolean event.
 */
package app.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.QrLifefitnessRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class ReadQrViewModel(
    private val qrLifefitnessRepository: QrLifefitnessRepository) : ViewModel(){
    val sendQrResult = LiveEvent<Boolean>()

    fun sendQrLifefitness(qrCode : String){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                qrLifefitnessRepository.sendQrLifefitnessLogin(qrCode)
            }
            // Back on the view model scope, true is posted only for Result.Success; any other
            // result posts false.
            sendQrResult.value = result is Result.Success
        }
    }
}
