/*
 * Retrofit settings contract. A GET parses SettingsData, and a PUT sends a BasculeConfig from the
 * UI model package directly as the request body and returns the raw Response.
 */
package app.api2

import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface SettingApi {

    @GET
    fun getSettings(
        @Url url: String
    ): Deferred<SettingsData>

    @PUT
    fun saveScaleData(
        @Url url: String,
        @Body basculeConfig: BasculeConfig
    ): Deferred<Response<Unit>>
}
