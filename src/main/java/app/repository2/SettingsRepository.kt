/*
 * Fetches the member's settings from a server endpoint built from string resources and the
 * logged-in socio id, and caches each part of the response as JSON in shared preferences.
 * getSettings wraps the network call in a Result and turns HTTP errors into a Failure that carries
 * the first parsed server error when one can be read. updateSettings chains that fetch with
 * saveSettings, and the load methods read the cached parts back through Gson. updateScaleData
 * posts scale data and, on success, rewrites the cached personal data with the same values.
 */
package app.repository2

import android.content.Context
import app.preferences.BasculeConfigPreferences
import app.preferences.BraveVanPreferences
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.BookingDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.LanguageDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPreferencesDataSettings
import com.zalnerix.common.entities.api.PersonalDataSettings
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import app.api2.SettingApi
import result.Result
import retrofit2.HttpException
import java.util.Locale

/**
 * Settings Repository loads the member settings from the server and keeps them in the
 * settings preferences.
 *
 *  It saves, loads and returns [Result]
 */
class SettingsRepository(
	private val context: Context,
	private val settingApi: SettingApi,
	private val loginPreferences: LoginPreferences,
	private val settingsPreferences: SettingsPreferences,
	private val braveVanPreferences: BraveVanPreferences
) {

	/**
	 * Formats the endpoint resource with the socio id, appends it to the members base URL and
	 * awaits the call. An HttpException becomes a Failure holding the first entry of the server's
	 * ErrorArray; if the response or its body is missing, or the body cannot be parsed, the
	 * Failure carries null detail, as it does for any other exception.
	 */
	suspend fun getSettings(): Result<SettingsData> {
		return try {
			// Generate new call
			val urlBase = context.resources.getString(R.string.url_base_members)
			val endPoint =
				urlBase + context.resources.getString(
					R.string.endpoint_get_settings,
					loginPreferences.getSocioId()
				)

			val result = settingApi.getSettings(endPoint).await()
			Result.Success(result)
		} catch (ex: HttpException) {
			val errorBody = ex.response()

			if (errorBody != null) {
				val errorBody2 = errorBody.errorBody()

				if (errorBody2 != null) {
					val error = try {
						val gson = Gson()
						// The Gson parse and the errors[0] lookup both sit inside the inner try,
						// so malformed JSON or an empty errors list falls back to a null detail
						// instead of escaping.
						val jsonError = gson.fromJson(errorBody2.string(), ErrorArray::class.java)
						val ddError = jsonError.errors[0]
						Result.Failure(ex, ddError)
					} catch (ex2: Exception) {
						Result.Failure(ex, null)
					}
					// Returns from getSettings directly, skipping the generic Failure below.
					return error
				}
			}
			Result.Failure(ex, null)
		} catch (ex: Exception) {
			Result.Failure(ex, null)
		}
	}

	internal suspend fun updateScaleData(data: BasculeConfig): Result<Unit> {
		return try {
			val endPoint =
				context.getString(R.string.url_base_members) + context.getString(
					R.string.endpoint_save_scale_data,
					loginPreferences.getSocioId()
				)
			// The local cache changes only after the server reports a successful response; a
			// non-successful response returns a Failure without touching preferences.
			val resultFromCall = settingApi.saveScaleData(endPoint, data).await()

			if (resultFromCall.isSuccessful) {
				// Read-modify-write of the cached personal data: only gender, birthdate, activity
				// level and height are replaced, with height widened to Double; other fields keep
				// their saved values.
				val settings: PersonalDataSettings = loadPersonalData()
				settings.gender = data.gender
				settings.birthdate = data.birthdate
				settings.activityLevel = data.activityLevel
				settings.height = data.height.toDouble()

				savePersonalData(settings)

				return Result.Success(Unit)
			} else {
				return Result.Failure(Throwable(), null)
			}

		} catch (ex: Exception) {
			Result.Failure(ex, null)
		}
	}

	internal suspend fun updateSettings(): Result<Unit> {
		// Any non-success result is replaced by a fresh Throwable, so the original exception and
		// server error detail do not reach callers, and nothing is saved.
		return when (val result = getSettings()) {
			is Result.Success -> {
				saveSettings(result.data)
				Result.Success(Unit)
			}

			else -> {
				Result.Failure(Throwable(), null)
			}
		}
	}

	/**
	 * Load Bookings Settings from [SettingsPreferences.bookingKey]
	 */
	fun loadBookingSettings(): BookingDataSettings {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.bookingKey, "")
		// Reads the JSON text that saveSettings stored under the same key; getString yields the
		// empty default when nothing is stored yet.
		return gson.fromJson(json ?: "", BookingDataSettings::class.java)
	}

	/**
	 * Load data from preferences [SettingsPreferences.centerSettingsPermissionKey]
	 */
	fun loadCenterSettings(): CenterSettingAndPermissionDataSettings {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json =
			preferences.getString(settingsPreferences.centerSettingsPermissionKey, "")
		return gson.fromJson(json ?: "", CenterSettingAndPermissionDataSettings::class.java)
	}

	fun loadCurrency(): Currency {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.currencyKey, "")
		// Gson returns null for empty input, so before any save this falls back to a default
		// Currency() instead of null.
		return gson.fromJson(json ?: "", Currency::class.java) ?: Currency()
	}

	/**
	 * Load data from preferences [SettingsPreferences.memberPreferenceKey]
	 */
	fun loadMemberPreferences(): MemberPreferencesDataSettings {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.memberPreferenceKey, "")
		return gson.fromJson(json ?: "", MemberPreferencesDataSettings::class.java)
	}

	/**
	 * Load data from preferences [SettingsPreferences.personalDataKey]
	 */
	fun loadPersonalData(): PersonalDataSettings {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.personalDataKey, "")
		return gson.fromJson(json ?: "", PersonalDataSettings::class.java)
	}

	/**
	 * Load data from preferences [SettingsPreferences.regionalConfigKey]
	 */
	fun loadRegionalConfiguration(): RegionalConfigurationDataSettings {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.regionalConfigKey, "")
		return gson.fromJson(json ?: "", RegionalConfigurationDataSettings::class.java)
	}

	/**
	 * Load data from preferences [SettingsPreferences.languageDataKey]
	 */
	fun loadLanguageData(): LanguageDataSettings {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.languageDataKey, "")
		return gson.fromJson(json ?: "", LanguageDataSettings::class.java)
	}

	/**
	 * The locale of the member's saved language ([loadLanguageData]'s code)
	 */
	fun getLocale(): Locale = Locale(loadLanguageData().codeLanguage)

	/**
	 * Load data from preferences [SettingsPreferences.timeZoneKey]
	 */
	fun loadTimeZoneData(): TimeZoneData {
		val gson = Gson()
		val preferences = settingsPreferences.preferences
		val json = preferences.getString(settingsPreferences.timeZoneKey, "")
		return gson.fromJson(json ?: "", TimeZoneData::class.java)
	}

	/**
	 * This method saves the object [SettingsData] into the preferences.
	 * Every part is saved into the preferences under its own key.
	 */
	fun saveSettings(dataSettings: SettingsData) {
		// Each part goes into its own editor with apply(), which updates the in-memory values at
		// once and persists asynchronously. Personal data, member preference and avatar URL go
		// through SettingsPreferences setters rather than direct edits.
		val personalDataString = Gson().toJson(dataSettings.personalData)
		settingsPreferences.setPersonalData(personalDataString)
		settingsPreferences
			.preferences
			.edit()
			.putString(settingsPreferences.languageDataKey, Gson().toJson(dataSettings.language))
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.regionalConfigKey,
				Gson().toJson(dataSettings.regionalConfiguration)
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.memberPermissionKey,
				Gson().toJson(dataSettings.memberPermission)
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.centerSettingsPermissionKey,
				Gson().toJson(dataSettings.centerSettingAndPermission)
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.bookingKey,
				Gson().toJson(dataSettings.bookingSetting)
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.autoLoginKey,
				Gson().toJson(dataSettings.autoLoginSettings)
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.homeKey,
				Gson().toJson(dataSettings.homeSetting)
			)
			.apply()
		settingsPreferences.setMemberPreference(Gson().toJson(dataSettings.memberPreference))
		// The flag is serialized to JSON text and parsed back with toBoolean(), so the stored
		// Boolean is true only when that text is "true".
		settingsPreferences
			.preferences
			.edit()
			.putBoolean(
				settingsPreferences.memberPreferenceNotificationKey,
				Gson().toJson(dataSettings.memberPreference.notifications.wantPreference).toBoolean()
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.timeZoneKey,
				Gson().toJson(dataSettings.timeZoneData)
			)
			.apply()
		settingsPreferences
			.preferences
			.edit()
			.putBoolean(
				settingsPreferences.wantPollsKey,
				Gson().toJson(dataSettings.memberPermission.wantPolls).toBoolean()
			)
			.apply()
		// The scale-active flag goes to a separate BasculeConfigPreferences store under that
		// class's own key, not into settingsPreferences.
		BasculeConfigPreferences(context).apply { preferences.edit().putBoolean(key, dataSettings.memberPermission.isActiveScale).apply() }
		// The photo URL is stored in its JSON form, so a string value keeps its surrounding
		// quotes.
		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.photoUrlKey,
				Gson().toJson(dataSettings.personalData.urlPhoto)
			)
			.apply()
		settingsPreferences.setAvatarUrl(Gson().toJson(dataSettings.personalData.urlAvatar))

		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.currencyKey,
				Gson().toJson(dataSettings.currency)
			)
			.apply()

		settingsPreferences
			.preferences
			.edit()
			.putString(
				settingsPreferences.countryKey,
				Gson().toJson(dataSettings.country)
			)
			.apply()
	}

	/**
	 * Reads the permission JSON through SettingsPreferences.getMemberPermission instead of the raw
	 * key lookup the other loaders use.
	 */
	fun loadMemberPermission(): MemberPermissionDataSettings {
		return Gson().fromJson(
			settingsPreferences.getMemberPermission(),
			MemberPermissionDataSettings::class.java
		)
	}

	/**
	 * Uses the same setter saveSettings uses for personal data; updateScaleData relies on this to
	 * persist its edits.
	 */
	fun savePersonalData(personalDataSetting: PersonalDataSettings) {
		val personalDataString = Gson().toJson(personalDataSetting)
		settingsPreferences.setPersonalData(personalDataString)
	}
}
