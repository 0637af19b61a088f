/*
 * Gson-mapped record combining body data, account identity, links and numeric preference codes.
 * Most JSON keys match their property names, except urlPhoto, which is read from the key photo.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Only gender, height, birthdate and activityLevel are var, so callers can change them after
 * parsing, and urlAvatar is the only nullable field.
 */
data class PersonalDataSettings(
    @SerializedName("gender")
    var gender: Int,
    @SerializedName("height")
    var height: Double,
    @SerializedName("age")
    val age: Int,
    @SerializedName("birthdate")
    var birthdate: String,
    @SerializedName("activityLevel")
    var activityLevel: Int = 0,
    @SerializedName("token")
    val token: String,
    @SerializedName("urlQRCode")
    val urlQRCode: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("language")
    val language: Int,
    @SerializedName("photo")
    val urlPhoto: String,
    @SerializedName("urlAvatar")
    val urlAvatar: String? = null,
    @SerializedName("workoutSchedule")
    val workoutSchedule: Int,
    @SerializedName("fitnessGoal")
    val fitnessGoal: Int,
    @SerializedName("signupType")
    val signupType: Int,
)
