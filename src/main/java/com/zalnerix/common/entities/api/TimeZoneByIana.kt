package com.zalnerix.common.entities.api

import java.util.TimeZone

/**
 * The center's time zone, from its IANA name.
 */
val TimeZoneData.timeZoneByIana: TimeZone
    get() = TimeZone.getTimeZone(zoneIana)
