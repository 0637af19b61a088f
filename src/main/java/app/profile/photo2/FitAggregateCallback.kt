/*
 * Turns a Fit read response into an AppFitData that holds only an active-time value and publishes
 * it on viewModel.appFitData. A null response publishes 0, and any exception, including one from
 * rounding, is printed instead of published.
 */
package app.profile.photo2

import app.format.FitDataReader
import app.format.ResultCallback
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.google.android.gms.fitness.result.DataReadResponse
import kotlin.math.roundToInt

class FitAggregateCallback(private val viewModel: ProfileProgressViewModel) : ResultCallback<DataReadResponse?> {


    override fun onSuccess(response: DataReadResponse?) {
        try {
            val activeMillis = if (response != null) FitDataReader.activeTime(response) else 0.0
            val appFitData = AppFitData(activeTime = activeMillis.roundToInt())
            viewModel.appFitData.value = appFitData
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onError(e: Exception) {
        e.printStackTrace()
    }
}
