/*
 * Gathers a full settings payload into one Gson model of twelve nested sections, from personal
 * data and language through booking and home settings to time zone, currency and country.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Every SerializedName key equals its property name except timeZoneData, which reads key timeZone;
 * autoLoginSettings is typed as ListExternalApps rather than a settings class.
 */
data class SettingsData(
    @SerializedName("personalData")
    val personalData: PersonalDataSettings,
    @SerializedName("language")
    val language: LanguageDataSettings,
    @SerializedName("regionalConfiguration")
    val regionalConfiguration: RegionalConfigurationDataSettings,
    @SerializedName("memberPermission")
    val memberPermission: MemberPermissionDataSettings,
    @SerializedName("centerSettingAndPermission")
    val centerSettingAndPermission: CenterSettingAndPermissionDataSettings,
    @SerializedName("bookingSetting")
    val bookingSetting: BookingDataSettings,
    @SerializedName("autoLoginSettings")
    val autoLoginSettings: ListExternalApps,
    @SerializedName("homeSetting")
    val homeSetting: HomeDataSettings,
    @SerializedName("memberPreference")
    val memberPreference: MemberPreferencesDataSettings,
    @SerializedName("timeZone")
    val timeZoneData: TimeZoneData,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("country")
    val country: Country

)
