/*
 * Suspending Retrofit GET that returns the parsed OptionsMenu from a caller-supplied URL.
 */
package app.api2

import com.zalnerix.common.entities.api.OptionsMenu
import retrofit2.http.GET
import retrofit2.http.Url

interface OptionsMenuApi {

    @GET
    suspend fun getOptionsMenu(
        @Url url: String
    ): OptionsMenu
}
