package training.api

import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import retrofit2.http.GET
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

/**
 * The address passed in carries any paging or filters.
 */
interface HistoricalApi {

    @GET
    fun getHistoricalSessions(@Url url: String): Deferred<HistoricalSessionsList>

}
