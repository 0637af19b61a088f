/*
 * Fetches a center's contact details from the center service and returns them as a Result. Any
 * error except coroutine cancellation becomes a Failure rather than an exception.
 */
package app.repository2

import android.content.Context
import app.api2.ContactDetailsCenterApi
import app.preferences.CenterLocalPreferences
import app.preferences.SelectedCenterPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ContactDetailsCenter
import result.Result
import result.Result.Failure
import result.Result.Success
import kotlin.coroutines.cancellation.CancellationException

class ContactDetailsCenterRepositoryImpl(
    private val context: Context,
    private val contactDetailsCenterApi: ContactDetailsCenterApi,
    val selectedCenterPreferences: SelectedCenterPreferences,
    val centerLocalPreferences: CenterLocalPreferences
) {
    suspend fun getContactDetailsCenter(): Result<ContactDetailsCenter> {
        return try {
            // The address only joins the center service base URL with the contact-details
            // endpoint, and no center id is added here.
            val url = context.resources.getString(R.string.url_base_tg_center) +
                    context.resources.getString(R.string.endpoint_get_contact_details_center)

            val response = contactDetailsCenterApi.getContactDetailsCenter(url).await()
            Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e, null)
        }
    }
}
