/*
 * Fetches the center's contact details on the IO dispatcher and builds six contact entries in a
 * fixed order: call, location, email, website, Facebook, Instagram. The list is posted to
 * centerContactsLiveData. After either outcome it marks data ready and calls notifyIfReady, so a
 * failed fetch still completes readiness but leaves the contacts unchanged.
 */
package center.viewmodel

import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.TypeContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class RequestCenterContactFunction(private val viewModel: CenterViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.contactDetailsRepository.getContactDetailsCenter()
        }
        when (result) {
            is Result.Success -> {
                val info = result.data
                val centerContactList = arrayListOf<CenterContactData>()

                // No entry is filtered out, so empty fields still produce an entry; the list order
                // is the order of these adds.
                centerContactList.add(CenterContactData(typeContact = TypeContact.CALL, phoneNumber = info.phone))
                // The location name comes from the stored selected-center preferences, not from
                // the fetched details.
                centerContactList.add(CenterContactData(typeContact = TypeContact.LOCATION, lat = info.geolocation.latitude, lng = info.geolocation.longitude,
                    name = viewModel.contactDetailsRepository.selectedCenterPreferences.getCenterName()))
                centerContactList.add(CenterContactData(typeContact = TypeContact.SEND_EMAIL, email = info.email))
                centerContactList.add(CenterContactData(typeContact = TypeContact.WEBSITE, urlSite = info.web))
                centerContactList.add(CenterContactData(typeContact = TypeContact.FACEBOOK, facebook = info.facebook))
                centerContactList.add(CenterContactData(typeContact = TypeContact.INSTAGRAM, instagram = info.instagram))

                viewModel.centerContactsLiveData.value = centerContactList
            }
            is Result.Failure -> {

            }
        }
        // This runs after both branches, and the flag is set before notifyIfReady is called.
        viewModel.setDataReady(true)
        viewModel.notifyIfReady()
    }

}
