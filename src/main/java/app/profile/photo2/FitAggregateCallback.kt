package app.profile.photo2

import format.PermissionHelper
import app.format.ResultCallback
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import ka.c_2
import kotlin.math.roundToInt

class FitAggregateCallback(private val viewModel: ProfileProgressViewModel) : ResultCallback {


    override fun onSuccess(response: c_2?) {
        try {
            // A null response counts as zero active time. For example, 1234.6 rounds to 1235.
            val activeMillis = if (response != null) PermissionHelper.activeTimeOf(response) else 0.0
            // Only activeTime is set, so every other field keeps its AppFitData default and
            // replaces any earlier steps or distance.
            val appFitData = AppFitData(activeTime = activeMillis.roundToInt())
            viewModel.appFitData.k(appFitData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onError(e: Exception?) {
        e?.printStackTrace()
    }
}
