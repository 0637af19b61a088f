/*
 * Declares a Retrofit GET whose whole address comes from the url argument and whose result is a
 * Deferred CurrentWeightData.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.CurrentWeightData

import retrofit2.http.GET
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface CurrentWeightService {
    @GET
    fun getCurrentWeight(@Url url: String): Deferred<CurrentWeightData>
}
