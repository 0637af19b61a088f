/*
 * Pairs a country's phone code with its display name, both as plain strings.
 */
package com.zalnerix.common.entities.uimodel.login

data class CountryPhoneCode(
    val code: String,
    val name: String
)
