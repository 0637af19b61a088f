/*
 * Retrofit calls for a questionnaire: they fetch its state, its form and its saved answers, and
 * they send answers by POST or by PUT. Every method takes the full endpoint through @Url, and each
 * returns a Deferred, so the Retrofit instance needs a coroutine call adapter.
 */
package daltara

import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface DaltaRa {

    @GET
    fun getState(@Url url: String): Deferred<StateQuestionnaire>

    /**
     * Response<Unit> lets the caller check the HTTP status while it discards any body. putAnswers
     * has the same shape but uses PUT.
     */
    @POST
    fun postAnswers(@Url url: String, @Body questionnaire: AnswersNormalQuestionnaire): Deferred<Response<Unit>>

    @GET
    fun getAnswers(@Url url: String): Deferred<AnswersNormalQuestionnaire>

    @GET
    fun getQuestionnaireForm(@Url url: String): Deferred<Form>

    @PUT
    fun putAnswers(@Url url: String, @Body questionnaire: AnswersNormalQuestionnaire): Deferred<Response<Unit>>

}
