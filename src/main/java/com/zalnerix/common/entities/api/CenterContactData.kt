/*
 * Contact details for a center, keyed by a contact type; every field except typeContact is
 * nullable.
 */
package com.zalnerix.common.entities.api

/**
 * Coordinates lat and lng are held as strings.
 */
data class CenterContactData (
    var typeContact: TypeContact,
    var phoneNumber: String? = null,
    var email: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var name: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    var urlSite: String? = null
)
