/*
 * Declares a Retrofit GET whose whole address comes from the url argument and whose result is a
 * Deferred AssistantProgressData.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.AssistantProgressData

import retrofit2.http.GET
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface AssistantProgressService {
    @GET
    fun getAssistantProgressData(@Url url: String): Deferred<AssistantProgressData>
}
