package app.network.chat

import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import sq.i0_2

interface ScheduledVideoCallApi {

	@POST
	fun fetchScheduledVideoCallData(
		@Url url: String,
		@Body body: GetScheduledVideoCallDataAccess
	): i0_2<ScheduledVideoCallDataAccessDto>
}
