/*
 * Pairs an info text with its BookingInfoType; both properties are mutable.
 */
package com.zalnerix.common.entities.api.booking

data class BookingInfo2(var info: String, var type: BookingInfoType) {
}
