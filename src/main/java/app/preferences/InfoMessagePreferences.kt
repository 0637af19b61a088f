/*
 * Holds the InfoMessagePreferences file and nine keys, one for each info message. Callers read and
 * write the stored values themselves.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class InfoMessagePreferences(appContext: Context) {

    val preferences: SharedPreferences =
        appContext.getSharedPreferences("InfoMessagePreferences", Context.MODE_PRIVATE)

    /**
     * The keys start with InfoMessagesPreferences_ (with an s), while the file is named
     * InfoMessagePreferences. Changing either string changes where values are stored, and values
     * already saved would no longer be found.
     */
    val showMeasurementsKey = "InfoMessagesPreferences_ShowInfoMeasurements"
    val showFlexibilityKey = "InfoMessagesPreferences_ShowInfoFlexibility"
    val showCooperKey = "InfoMessagesPreferences_ShowInfoCooper"
    val showRockportKey = "InfoMessagesPreferences_ShowInfoRockport"
    val showVo2Key = "InfoMessagesPreferences_ShowInfoVO2"
    val showStrengthKey = "InfoMessagesPreferences_ShowInfoStrength"
    val showBloodPressureKey = "InfoMessagesPreferences_ShowInfoBloodPressure"
    val showFitQuestKey = "InfoMessagesPreferences_ShowInfoFitQuest"
    val showSessionsPercentKey = "InfoMessagesPreferences_ShowSessionsPercent"
}
