/*
 * Registers a device token with a services endpoint, sending it along with the stored access
 * token, the selected center ID and an OS label built from the stored version name. Failures come
 * back as a Result, while coroutine cancellation is rethrown to the caller. The other methods only
 * read and write preference values: the device token, the last registration date and a count.
 * Nothing here links those values to registerToken, so callers decide when to save the date or
 * change the count.
 */
package app.repository2

import android.content.Context
import app.preferences.AccessCountPreferences
import app.preferences.DeviceTokenPreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.VersionPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.RegisterTokenData
import app.api2.RegisterTokenApi
import result.Result
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class RegisterTokenRepository(
    private val context: Context,
    private val registerTokenApi: RegisterTokenApi,
    private val loginPreferences: LoginPreferences,
    private val centerPreferences: SelectedCenterPreferences,
    private val registerParsePreference: AccessCountPreferences,
    private val parseDeviceTokenPreference: DeviceTokenPreferences,
    private val versionPreferences: VersionPreferences,
) {
    suspend fun registerToken(token: String): Result<Unit> {
        return try {
            val urlServicios = context.getString(R.string.url_base_servicios)
            val endpoint = context.getString(R.string.endpoint_register_token, context.getString(R.string.idApp), context.getString(R.string.idTgCustom))
            val url = urlServicios + endpoint

            val deviceToken = token
            val deviceID = ""
            val versionName = versionPreferences.getVersionName()

            val data = RegisterTokenData(
                loginPreferences.getAccessToken(),
                centerPreferences.getCenterId().toInt(),
                token = deviceToken,
                hardwareId = deviceID,
                SO = "android v$versionName"
            )

            registerTokenApi.registerToken(url, data).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Both branches build the same Failure, so an HttpException reaches the caller exactly
            // like any other error.
            when(e) {
                is HttpException -> {
                    Result.Failure(e)
                }
                else -> {
                    Result.Failure(e)
                }
            }
        }
    }

    fun saveDeviceToken(token: String) {
        parseDeviceTokenPreference.setDeviceToken(token)
    }

    fun saveRegisterDate() {
        val date = Date()

        // The pattern keeps only the day, with zero-padded month and day, so two saves on the same
        // day store the same string.
        val shifDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = shifDateFormat.format(date)

        registerParsePreference.setLastDate(currentDate)
    }

    /**
     * The return type allows null, so callers must handle a missing date.
     */
    fun getRegisterDate(): String? = registerParsePreference.getLastDate()

    fun getMonthChecks(): Int = registerParsePreference.getCount()

    /**
     * The count is stored as given; this class never increments or resets it.
     */
    fun setMonthChecks(count: Int) {
        registerParsePreference.setCount(count)
    }
}
