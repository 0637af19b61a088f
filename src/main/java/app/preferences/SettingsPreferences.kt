/*
 * Groups member settings in SETTINGS_DATA_PREFERENCES. Most keys are public so callers can read
 * and write them directly. Helpers cover member permission, personal data, member preference,
 * avatar URL, regional configuration and the notification preference flag.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class SettingsPreferences(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("SETTINGS_DATA_PREFERENCES", Context.MODE_PRIVATE)

    val personalDataKey = "PERSONAL_DATA_SETTINGS"

    val languageDataKey = "LANGUAGE_DATA_SETTINGS"

    val regionalConfigKey = "REGIONAL_CONFIGURATION_SETTINGS"

    val memberPermissionKey = "MEMBER_PERMISSION_SETTINGS"

    val centerSettingsPermissionKey = "CENTER_SETTINGS_PERMISSION"

    val bookingKey = "BOOKING_SETTINGS"

    val autoLoginKey = "AUTO_LOGIN_SETTINGS"

    val homeKey = "HOME_SETTINGS"

    val memberPreferenceKey = "MEMBER_PREFERENCE_SETTINGS"

    val memberPreferenceNotificationKey = "MEMBER_PREFERENCE_SETTINGS_NOTIFICATION"

    val timeZoneKey = "TIME_ZONE"

    val wantPollsKey = "MEMBER_PERMISSION_WANT_POLLS"

    val photoUrlKey = "URL_PHOTO"

    /**
     * This is the only private key. It is written only through setAvatarUrl, and no getter here
     * reads it.
     */
    private val avatarUrlKey = "URL_AVATAR"

    val currencyKey = "CURRENCY"

    val countryKey = "COUNTRY"

    /**
     * Returns an empty string when no permission text is stored.
     */
    fun getMemberPermission(): String {
        return preferences.getString(memberPermissionKey, "") ?: ""
    }

    /**
     * A null value removes the key, and the same holds for setMemberPreference.
     */
    fun setPersonalData(value: String?) {
        preferences.edit().putString(personalDataKey, value).apply()
    }

    fun setMemberPreference(value: String?) {
        preferences.edit().putString(memberPreferenceKey, value).apply()
    }

    fun setAvatarUrl(value: String) {
        preferences.edit().putString(avatarUrlKey, value).apply()
    }

    /**
     * The regional configuration as the JSON text it was saved as, or null before the first save.
     */
    val regionalConfiguration: String?
        get() = preferences.getString(regionalConfigKey, null)

    /**
     * This value is stored as a boolean, unlike the strings written by the other setters, so
     * reading it with getString throws ClassCastException.
     */
    fun setMemberPreferenceNotification(value: Boolean) {
        preferences.edit().putBoolean(memberPreferenceNotificationKey, value).apply()
    }
}
