/*
 * Loads the options menu from the center base URL plus the menu endpoint. The API's result is
 * returned as Success, and any thrown exception becomes a Failure with no error item.
 */
package app.repository2

import android.content.Context
import app.api2.OptionsMenuApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.OptionsMenu
import result.Result

class OptionsMenuRepository(
    private val context: Context,
    private val optionsMenuApi: OptionsMenuApi,
    private val settingsRepository: SettingsRepository
) {
    suspend fun getOptionsMenu(): Result<OptionsMenu> {
        return try {
            val url = context.resources.getString(R.string.url_base_tg_center) + context.resources.getString(R.string.endpoint_get_option_menu)
            Result.Success(optionsMenuApi.getOptionsMenu(url))
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }
}
