/*
 * Holds a latitude and longitude pair, both stored as strings.
 */
package com.zalnerix.common.entities.api

data class Geolocation(
    val latitude: String,
    val longitude: String
)
