/*
 * Retrofit GET that parses the response at a caller-supplied URL into ContactDetailsCenter,
 * returned as a Deferred.
 */
package app.api2

import com.zalnerix.common.entities.api.ContactDetailsCenter
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ContactDetailsCenterApi {
    @GET
    fun getContactDetailsCenter(
        @Url url: String,
    ): Deferred<ContactDetailsCenter>
}
