/*
 * Pairs a zone label with an IANA zone id and turns that id into a java.util.TimeZone.
 */
package com.zalnerix.common.entities.api

import android.os.Build

import java.time.ZoneId
import java.util.TimeZone

data class TimeZoneData(
    val zone: String,
    val zoneIana: String,
){

    /**
     *
     * Returns the TimeZone matching the IANA zone id
     *
     */

    fun getTimeZoneByIana(): TimeZone{
        // TimeZone.getTimeZone(ZoneId) and java.time exist only from API 26 (O).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             // ZoneId.of throws for a malformed or unknown id.
             TimeZone.getTimeZone(ZoneId.of(zoneIana))
        } else {
            // This String overload falls back to GMT for an unrecognised id instead of throwing.
            TimeZone.getTimeZone(zoneIana)
        }
    }
}
