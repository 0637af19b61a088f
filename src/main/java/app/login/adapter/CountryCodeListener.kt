/*
 * Callback reporting which country phone code the user tapped.
 */
package app.login.adapter

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

interface CountryCodeListener {
    fun onCountryCodeSelected(countryCode: CountryPhoneCode)
}
