/*
 * Builds a full AppFitData from a Fit read response and publishes it on viewModel.appFitData,
 * replacing whatever FitAggregateCallback last stored there. The data points of every bucket are
 * first flattened into one list, and each FitDataReader call reads that same list. A null response
 * publishes nothing, and an exception in any step is printed, leaving the previous value in place.
 */
package app.profile.photo2

import app.format.FitDataReader
import app.format.StepsResultCallback
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import numbers.PriceFormatter
import com.google.android.gms.fitness.result.DataReadResponse
import java.util.ArrayList

class FitDataCallback(private val viewModel: ProfileProgressViewModel) : StepsResultCallback {
    override fun onSuccess(response: DataReadResponse?) {
        response?.let {
            try {
                val appFitData =
                    AppFitData()
                // Flattening example: 2 buckets with 3 data sets each, every set holding 4 points,
                // yield 6 data sets and then 24 data points, in bucket order.
                val dataBuckets = response.buckets
                val dataSets = ArrayList<DataSet>()
                for (bucket in dataBuckets) {
                    val bucketDataSets = bucket.dataSets
                    dataSets.addAll(bucketDataSets)
                }
                val dataPoints = ArrayList<DataPoint>()
                for (dataSet in dataSets) {
                    val dataSetDataPoints = dataSet.dataPoints
                    dataPoints.addAll(dataSetDataPoints)
                }
                appFitData.apply {
                    steps = FitDataReader.steps(dataPoints)
                    activeTime = FitDataReader.minutes(dataPoints)
                    // When the regional centimetersText is exactly "cm", the distance from
                    // FitDataReader is formatted to 2 decimals as returned; otherwise it first
                    // goes through kilometersToMiles. Both branches append kilometersText, and the
                    // regional configuration is loaded again on each read.
                    distanceTraveled =
                        when (viewModel.settingsRepository.loadRegionalConfiguration().centimetersText) {
                            "cm" -> "${PriceFormatter.format(
                                FitDataReader.distance(dataPoints),
                                2
                            )} ${viewModel.settingsRepository.loadRegionalConfiguration().kilometersText}"
                            else -> "${PriceFormatter.format(
                                PriceFormatter.kilometersToMiles(FitDataReader.distance(dataPoints)), 2
                            )} ${viewModel.settingsRepository.loadRegionalConfiguration().kilometersText}"
                        }
                    heartRate = PriceFormatter.format(
                        FitDataReader.rawLpm(dataPoints), 0
                    )
                }
                viewModel.appFitData.value = appFitData
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(e: Exception?) {
    }
}
