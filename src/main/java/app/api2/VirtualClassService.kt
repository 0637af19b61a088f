package app.api2

import com.zalnerix.common.entities.api.VirtualClassDbo
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface VirtualClassService {

    /**
     * The reply body is parsed into VirtualClassDbo from the given URL.
     */
    @GET
    fun getVirtual(
        @Url url : String,
    ) : Deferred<VirtualClassDbo>
}
