/*
 * Declares a Retrofit GET whose whole address comes from the url argument and whose result is a
 * Deferred DiaryActivityData.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.DiaryActivityData

import retrofit2.http.GET
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface DiaryActivityService {
    @GET
    fun getDiaryActivities(@Url url: String): Deferred<DiaryActivityData>
}
