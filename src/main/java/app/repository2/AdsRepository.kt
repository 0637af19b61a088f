package app.repository2

import android.content.Context
import app.preferences.AdsPreferences
import app.preferences.SelectedCenterPreferences
import app.api2.AdsApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.AdsData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import result.Result

class AdsRepository(
	private val context: Context,
	private val adsApi: AdsApi,
	private val centerPreferences: SelectedCenterPreferences,
	private val adsPreferences: AdsPreferences
) {

	/**
	 * Any failure, including a null body, becomes Result.Error rather than throwing.
	 */
	suspend fun getAds(): Result<AdsData> {
		return try {
			val date = Date()
			// The timestamp is formatted in UTC, for example 2000-01-01T12:00:00 regardless of
			// device zone.
			val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
			sdf.timeZone = TimeZone.getTimeZone("UTC")
			val getAdsUrl = context.getString(R.string.url_base_notifications) +
				context.getString(
					R.string.endpoint_get_notifications,
					centerPreferences.getCenterId(),
					sdf.format(date)
				)
			adsApi.getNotifications(getAdsUrl)
				.await()
				.let { adsData: AdsData? ->
					Result.Success(adsData ?: throw Exception())
				}

		} catch (exception: Exception) {
			Result.Error(exception, null)
		}
	}

}
