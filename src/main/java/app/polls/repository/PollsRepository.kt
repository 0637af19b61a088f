/*
 * Wraps the poll endpoints. Each suspend method builds a full URL by joining the notifications
 * base string resource with an endpoint string resource, awaits the matching PollService call, and
 * turns the outcome into a Result. Any Exception thrown while building the URL or awaiting the
 * call becomes Result.Failure with a null second argument, so callers branch on the Result instead
 * of catching. The methods share no mutable state and can be called in any order.
 */
package app.polls.repository

import android.content.Context
import app.preferences.SettingsPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollData
import polls.api.PollService
import result.Result

class PollsRepository(
    private val context: Context,
    private val pollsApi: PollService,
    val settingsPreferences: SettingsPreferences
) {

    /**
     * Sends the given request object unchanged; on success only Unit comes back, so any response
     * body is discarded.
     */
    suspend fun answerPoll(answerPollRequestV2: ParamsAnswerPoll): Result<Unit> {
        return try {
            val baseUrl = context.getString(
                R.string.url_base_notifications
            ) + context.getString(R.string.endpoint_answer_poll)
            pollsApi.answerPoll(
                url = baseUrl,
                body = answerPollRequestV2
            ).await()
            Result.Success(Unit)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * The Boolean is wrapped in ParamsChangeWantPolls to form the request body.
     */
    suspend fun changeWantPolls(wantPolls: Boolean): Result<Unit> {
        return try {
            val baseUrl = context.getString(
                R.string.url_base_notifications
            ) + context.getString(R.string.endpoint_change_want_polls)
            pollsApi.changeWantPolls(
                url = baseUrl,
                body = ParamsChangeWantPolls(wantPolls)
            ).await()
            Result.Success(data = Unit)
        } catch (exception: Exception) {
            Result.Failure(exception = exception, null)
        }
    }


    /**
     * Unlike the other calls, the awaited PollData itself becomes the Success payload.
     */
    suspend fun searchPollActive(): Result<PollData> {
        return try {
            val baseUrl = context.getString(
                R.string.url_base_notifications
            ) + context.getString(R.string.endpoint_seach_poll_active)
            Result.Success(
                data = pollsApi.getPoll(url = baseUrl).await()
            )
        } catch (exception: Exception) {
            Result.Failure(exception = exception, null)
        }
    }

    suspend fun skipPoll(
        pollId: Int
    ): Result<Unit> {
        return try {
            // The endpoint resource is read as a format string with pollId as its argument, so the
            // id becomes part of the path, for example 42 fills the placeholder.
            val baseUrl = context.getString(
                R.string.url_base_notifications
            ) + context.getString(R.string.endpoint_skip_poll, pollId)
            pollsApi.markPollRead(
                url = baseUrl,
            ).await()
            Result.Success(data = Unit)
        } catch (exception: Exception) {
            Result.Failure(exception = exception, null)
        }
    }
}
