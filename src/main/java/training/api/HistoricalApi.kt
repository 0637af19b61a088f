package training.api

import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import retrofit2.http.GET
import retrofit2.http.Url
import sq.i0_2

/**
 * The address passed in carries any paging or filters.
 */
interface HistoricalApi {

    @GET
    fun getHistoricalSessions(@Url url: String): i0_2<HistoricalSessionsList>

}
