package app.profile.photo2

import format.DataCallback
import format.PermissionHelper
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import numbers.PriceFormatter
import ka.a_2
import ka.b_2
import java.util.ArrayList

class FitDataCallback(private val viewModel: ProfileProgressViewModel) : DataCallback {
    override fun onSuccess(response: a_2?) {
        response?.let {
            try {
                val appFitData =
                    AppFitData()
                // The cast throws if the response is of another type. The catch below then
                // swallows it and no data is posted.
                val dataReadResponse = response.v as b_2
                val dataBuckets = dataReadResponse.x
                val dataSets = ArrayList<DataSet>()
                // Buckets are flattened into data sets and then into points, so each helper below
                // sees every point across all buckets.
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
                    steps = PermissionHelper.steps(dataPoints)
                    activeTime = PermissionHelper.activeTime(dataPoints)
                    distanceTraveled =
                        when (viewModel.settingsRepository.currentSettings().centimetersText) {
                            "cm" -> "${PriceFormatter.format(
                                PermissionHelper.distance(dataPoints),
                                2
                            )} ${viewModel.settingsRepository.currentSettings().kilometersText}"
                            else -> "${PriceFormatter.format(
                                PriceFormatter.convert(PermissionHelper.distance(dataPoints)), 2
                            )} ${viewModel.settingsRepository.currentSettings().kilometersText}"
                        }
                    // Heart rate is rounded to a whole number.
                    heartRate = PriceFormatter.formatRounded(
                        PermissionHelper.heartRate(dataPoints), 0
                    )
                }
                viewModel.appFitData.k(appFitData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Errors are dropped, so the last posted data stays in place.
     */
    override fun onError(e: Exception?) {
    }
}
