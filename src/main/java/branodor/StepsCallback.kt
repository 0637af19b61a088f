/*
 * Gathers every bucket's data sets into one data point list and hands it to FitDataReader to fill
 * the current day's steps, minutes, distance and lpm, then raises the steps flag for
 * completeIfReady; an error ends the whole sync.
 */
package branodor

import app.format.FitDataReader
import app.format.StepsResultCallback
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.result.DataReadResponse
import kotlin.math.roundToInt

// Callback para la lectura de datos de pasos
class StepsCallback(private val viewModel: SyncDataFitViewModel) : StepsResultCallback {


    override fun onSuccess(data: DataReadResponse?) {
        // A null response skips these fields and keeps the zeros from processNextDate, but the
        // flag is still raised.
        if (data != null) {
            try {
                var totalBuckets = data.buckets
                val dataSets = mutableListOf<DataSet>()

                for (bucket in totalBuckets) {
                    dataSets += bucket.dataSets
                }

                var dataPoints = mutableListOf<DataPoint>()

                for (dataSet in dataSets) {
                    dataPoints += dataSet.dataPoints
                }
                val syncDay = viewModel.currentSyncDataFit
                syncDay.steps = FitDataReader.steps(dataPoints)
                syncDay.minutes = FitDataReader.minutes(dataPoints)
                syncDay.distance = FitDataReader.distance(dataPoints)
                // roundToInt rounds halves up, so a rawLpm of 71.5 gives 72.
                syncDay.lpm = FitDataReader.rawLpm(dataPoints).roundToInt()

            } catch (e: Exception){
                e.printStackTrace()
            }
        }

        viewModel.stepsDone.set(true)
        SyncDataFitViewModel.completeIfReady(viewModel)
    }

    override fun onError(e: Exception?) {
        // if error stop all process
        e?.printStackTrace()
        viewModel.onFinished?.onSyncFinished()
    }

}
