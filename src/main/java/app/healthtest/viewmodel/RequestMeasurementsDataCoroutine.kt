/*
 * Loads the user's measurements on the IO dispatcher and stores the whole map in the view model.
 * It then builds chart data for the first key and publishes that type, all keys and a copy of its
 * list. The event becomes null on a failure result, and also when the map is empty or chart
 * building throws. The caller passes its own scope, which is viewModelScope in
 * MeasurementsViewModel.
 */
package app.healthtest.viewmodel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import result.Result

class RequestMeasurementsDataCoroutine(
    private val viewModel: MeasurementsViewModel,
    private val appContext: Context
) {

   suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getMeasurementsTest(viewModel.loginRepository.getUserId())
        }
        if (result is Result.Success) {
            viewModel.measurementsByType = result.data
            try {
                // Keys follow the map's iteration order, and the first one is shown. For keys [3,
                // 7], type 3 is shown. An empty map makes index 0 throw, which the catch below
                // turns into null.
                val listTypes = viewModel.measurementsByType.keys.toList()
                val list = viewModel.measurementsByType[listTypes[0]]!!
                val showType = listTypes[0]
                // A separate ArrayList, so the published data does not share the list object kept
                // in the map.
                val listValue = ArrayList<MeasurementsDataItem>()
                listValue.addAll(list)

                // Runs the builder in the launching scope's context rather than on IO.
                val data = withContext(scope.coroutineContext) {
                    MeasurementsChartDataBuilder(list, viewModel, appContext)
                }

                viewModel.measurementsLiveData.value = MeasurementsCompleteData(
                    type = showType,
                    keys = listTypes,
                    data = listValue,
                    lineData = data
                )

            } catch (e: Exception) {
                viewModel.measurementsLiveData.value = null
            }
        } else if (result is Result.Failure) {
            viewModel.measurementsLiveData.value = null
        }
    }
}
