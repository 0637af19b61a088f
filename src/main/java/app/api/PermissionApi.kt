/*
 * Retrofit PUT that sends a permission check body to a URL given per call. The Deferred response
 * has no body.
 */
package app.api

import com.zalnerix.common.entities.api.settings.CheckPropertyPermission

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface PermissionApi {

    @PUT
    fun updatePermission(
        @Url url: String?,
        @Body body: CheckPropertyPermission?
    ): Deferred<Response<Unit>>
}
