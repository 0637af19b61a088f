/*
 * Gson request body that logs an exercise, activity or sport; the ids are optional and
 * dateCompleted defaults to the current time.
 */
package com.zalnerix.common.entities.api.training.calendar

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class ParamsRegisterNewActivityOrSport(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("idExercise")
    val idExercise: Int? = null,
    @SerializedName("idActivity")
    val idActivity: Int? = null,
    @SerializedName("idSport")
    val idSport: Int? = null,
    @SerializedName("observation")
    val observation: String = "",
    @SerializedName("dateCompleted")
    val dateCompleted: String = run { // Formatear la fecha en UTC
        val timeZone = TimeZone.getTimeZone("UTC")
        /**
         * 'Z' is a quoted literal, so the output is only truly UTC because of the zone set next;
         * Locale.US keeps the digits ASCII.
         */
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            setTimeZone(timeZone)
        }
        /**
         * Runs at construction, so each instance built without a dateCompleted is stamped with its
         * creation time, to the second.
         */
        format.format(Calendar.getInstance().time)
    },
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("distance")
    val distance: Int = 0,
)
