/*
 * Retrofit calls to fetch a Form and to post a list of FormMapper.FormResponse. Both take their
 * full URL through @Url and return a Deferred, and the post gives back only a Response<Unit> whose
 * status the caller can check.
 */
package daltara

import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface FormApi {

    @GET
    fun getForm(@Url url: String): Deferred<Form>

    @POST
    fun postFormResponses(
        @Url url: String,
        @Body formResponses: ArrayList<FormMapper.FormResponse>
    ): Deferred<Response<Unit>>

}
