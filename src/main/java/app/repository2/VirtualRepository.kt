/*
 * Fetches a VirtualClassDbo from VirtualApi at the center base URL plus the packs endpoint and
 * returns it as Result.Success. Cancellation is rethrown so the coroutine still stops, and other
 * exceptions become Result.Failure.
 */
package app.repository2

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.VirtualClassDbo
import app.api2.VirtualClassService as VirtualApi
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class VirtualRepositoryImpl(
    private val context: Context,
    private val virtualApi: VirtualApi
)
{
    suspend fun getVirtual(): Result<VirtualClassDbo> {
        return try {
            val url = context.resources.getString(R.string.url_base_tg_center)+
                    context.resources.getString(R.string.endpoint_get_packs)
            val response = virtualApi.getVirtual(url)
            Result.Success(response.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }
}
