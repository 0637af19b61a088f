/*
 * Retrofit GET that fetches HealthGraphicsPermission from a full caller-given URL and returns it
 * as a Deferred for a later await.
 */
package app.api2

import com.zalnerix.common.entities.api.health.HealthGraphicsPermission
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface HealthPermissionService {
    @GET
    fun getHealthGraphicsPermission(
        @Url url: String,
    ): Deferred<HealthGraphicsPermission>
}
