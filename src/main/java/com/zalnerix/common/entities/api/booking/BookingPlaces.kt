package com.zalnerix.common.entities.api.booking

/**
 * List of [subLists][BookingPlacesSubList] of booking places
 *
 */
class BookingPlaces : ArrayList<BookingPlacesSubList>()
