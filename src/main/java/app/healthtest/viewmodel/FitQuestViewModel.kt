package app.healthtest.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.linechart.LineChartData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData

class FitQuestViewModel: ViewModel(){
    internal val fitQuestData: LiveEvent<FitQuestData> = LiveEvent()
    /**
     * Posted by FitQuestChartRequest after the chart is built from a FitQuestData.
     */
    internal val chartData: LiveEvent<LineChartData> = LiveEvent()

    /**
     * The FitQuest screen's request. The app's API has no FitQuest endpoint and nothing else holds its readings,
     * so the request posts null, which the screen shows as no data.
     */
    fun fitQuestDataRequest() {
        fitQuestData.postValue(null)
    }
}
