/*
 * Declares a Retrofit POST to a caller-given URL that sends a JSONObject as the body and returns
 * no data.
 */
package api.booking

import kotlinx.coroutines.Deferred
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BookingJsonService {
    @POST
    fun bookPlaceJson(@Url url : String, @Body params: JSONObject): Deferred<Unit>
}
