/*
 * Declares waiting-list endpoints on caller-built URLs: a POST that sends
 * AddOrUpdateWaitingListParams and a DELETE. Both return the raw Response, so callers check the
 * HTTP status themselves.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface WaitingListService {
    @POST
    fun addOrUpdateWaitingList(
        @Url url: String,
        @Body params: AddOrUpdateWaitingListParams
    ): Deferred<Response<Unit>>

    @DELETE
    fun deleteWaitingList(@Url url : String): Deferred<Response<Unit>>
}
