/*
 * Holds a country phone code list event and the selected list, which starts empty.
 */
package login.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList

class CountryPhoneCodeViewModel : ViewModel() {

    private val _countryPhoneCodes = LiveEvent<CountryPhoneCodeList>()
    /**
     * Same object as the private field.
     */
    val countryPhoneCodesView: LiveEvent<CountryPhoneCodeList> = _countryPhoneCodes

    var selectedCountryPhoneCode = CountryPhoneCodeList(emptyList())

}
