package app.api2

import com.zalnerix.common.entities.api.OptionsMenu
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface OptionsMenuApi {

    /**
     * The reply body is parsed into OptionsMenu, using the URL given.
     */
    @GET
    fun getOptionsMenu(
        @Url url: String
    ): Deferred<OptionsMenu>
}
