/*
 * Retrofit GET that parses the reply at a caller-supplied URL into PersonalData, returned as a
 * Deferred.
 */
package app.api2

import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface PersonalDataApi {

    @GET
    fun getPersonalData(
        @Url url: String
    ): Deferred<PersonalData>
}
