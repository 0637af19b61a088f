/*
 * Pairs a seat number with an integer state and a tag.
 */
package com.zalnerix.common.entities.api.booking

data class BookingPlacesSubListItem(
    val seat: Int,
    val state: Int,
    val tag: String
)
