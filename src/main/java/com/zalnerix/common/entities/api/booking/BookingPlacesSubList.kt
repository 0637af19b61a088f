package com.zalnerix.common.entities.api.booking

/**
 * Sublist with the places that can be selected in the reservation
 *
 */
class BookingPlacesSubList : ArrayList<BookingPlacesSubListItem>()
