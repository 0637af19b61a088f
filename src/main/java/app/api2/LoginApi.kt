/*
 * Retrofit login contract. login suspends and sends a User body with per-call headers.
 * getAccountsList posts a list of tokens and returns a Deferred. autoLogin suspends and posts
 * AutoLoginUser.
 */
package app.api2

import com.zalnerix.common.entities.api.AutoLoginUser
import com.zalnerix.common.entities.api.Response
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.LoginAccounts
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApi {

    @POST
    suspend fun login(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body user: User
    ): LoginAccounts

    @POST
    fun getAccountsList(
        @Url url: String,
        @Body tokenList : List<String>
    ): Deferred<LoginAccounts>

    /**
     * Response here is the imported entity type from the entities package, not retrofit2.Response,
     * so the body is parsed rather than exposed raw.
     */
    @POST
    suspend fun autoLogin(
        @Url url: String,
        @Body params: AutoLoginUser
    ): Response

}
