/*
 * Retrofit interface for poll requests in which every endpoint takes its full address from the
 * caller through @Url. Each call returns a Deferred that the caller awaits.
 */
package polls.api

import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface PollService {

    @GET
    fun getPoll(
        @Url url: String
    ): Deferred<PollData>

    @POST
    fun answerPoll(
        @Url url: String,
        @Body body: ParamsAnswerPoll
    ): Deferred<Unit>

    /**
     * Sends a PUT with no body, so only the address identifies the poll.
     */
    @PUT
    fun markPollRead(
        @Url url: String
    ): Deferred<Unit>

    @PUT
    fun changeWantPolls(
        @Url url: String,
        @Body body: ParamsChangeWantPolls
    ): Deferred<Unit>
}
