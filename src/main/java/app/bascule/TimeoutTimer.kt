/*
 * After 35 seconds, releases the view model's scale connection and publishes a null reading.
 */
package app.bascule

import android.os.CountDownTimer

class TimeoutTimer(private val viewModel: BasculeViewModel) :
    CountDownTimer(35000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        viewModel.release()
        viewModel.weightLiveData.value = null
    }
}
