/*
 * Declares a Retrofit GET whose whole address comes from the url argument and whose result is a
 * Deferred WorkoutResumeData.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.WorkoutResumeData

import retrofit2.http.GET
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface WorkoutResumeService {
    @GET
    fun getWorkoutResume(@Url url: String): Deferred<WorkoutResumeData>
}
