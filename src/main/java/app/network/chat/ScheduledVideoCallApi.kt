/*
 * Retrofit interface that posts a GetScheduledVideoCallDataAccess body to a caller-supplied URL
 * and returns the decoded DTO as a Deferred.
 */
package app.network.chat

import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface ScheduledVideoCallApi {

	@POST
	fun fetchScheduledVideoCallData(
		@Url url: String,
		@Body body: GetScheduledVideoCallDataAccess
	): Deferred<ScheduledVideoCallDataAccessDto>
}
