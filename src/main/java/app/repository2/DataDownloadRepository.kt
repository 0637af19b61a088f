package app.repository2

import android.content.Context
import app.api2.DataDownloadSettingsApi
import app.preferences.LoginPreferences

/**
 * Holds its dependencies but declares no members.
 */
class DataDownloadRepository(
    private val context: Context,
    private val dataDownloadSettingsApi: DataDownloadSettingsApi,
    private val loginPreferences: LoginPreferences
) {


}
