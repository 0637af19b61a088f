/*
 * Declares a Retrofit GET on a caller-supplied URL whose response is converted into
 * FavoriteActivities and deferred.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.FavoriteActivities
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface FavoriteActivitiesService {
    @GET
    fun getFavoriteActivities(
        @Url url: String
    ): Deferred<FavoriteActivities>
}
