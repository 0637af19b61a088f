/*
 * Wraps a list of country phone codes in a single object.
 */
package com.zalnerix.common.entities.uimodel.login

data class CountryPhoneCodeList(
    val countries: List<CountryPhoneCode>
)
