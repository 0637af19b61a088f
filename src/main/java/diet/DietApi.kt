/*
 * Retrofit interface for the diet endpoints. Each call takes its endpoint through @Url, resolved
 * against the Retrofit base URL, rather than a path fixed in the annotation. Each call returns a
 * Deferred for callers to await. Calls typed Response<Unit> expose only the HTTP status, while the
 * others map the response body into the named type.
 */
package diet

import com.zalnerix.common.entities.api.diet.ChangeIntake
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.api.diet.ResponseGenerateDiet
import com.zalnerix.common.entities.api.diet.ValidateIntake
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface DietApi {

    @GET
    fun getMenuDietDay(@Url endpoint: String): Deferred<MenuDietDay>

    @POST
    fun generateDiet(
        @Url endPoint: String,
        @Body generateDietRequest: GenerateDiet
    ): Deferred<ResponseGenerateDiet>

    /**
     * Sends a PUT with no request body.
     */
    @PUT
    fun confirmDiet(@Url endPoint: String): Deferred<Response<Unit>>

    @PUT
    fun changeIntake(@Url endPoint: String, @Body intake: ChangeIntake): Deferred<Intake>

    @POST
    fun validateIntake(
        @Url endPoint: String,
        @Body validateIntake: ValidateIntake
    ): Deferred<Response<Unit>>
}
