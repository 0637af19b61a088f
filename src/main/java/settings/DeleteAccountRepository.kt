/*
 * Deletes the current user's account through the members service and reports Success or Failure
 * rather than throwing.
 */
package settings

import android.content.Context
import app.api.ResourceApi
import app.format.NullableRanges
import com.proyecto.fitnessone.R
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class DeleteAccountRepository(
    private val context:Context,
    private val deleteAccountApi: ResourceApi,
) {

    suspend fun deleteAccount(): Result<Unit> {
        return try {

            val deleteAccountUrl = context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_delete_me)

            // Success depends only on the response status code falling in NullableRanges.range;
            // any other code gives Failure with an empty Throwable.
            when (deleteAccountApi.deleteResource(deleteAccountUrl).await().code()) {
                in NullableRanges.range-> {
                    Result.Success(Unit)
                }

                else -> Result.Failure(Throwable())
            }


        } catch (e: CancellationException) {
            // Cancellation is rethrown; other exceptions become Failure(e).
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
