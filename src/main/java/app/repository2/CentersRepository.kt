/*
 * Keeps the member's center list and selected center in preferences. getListCenters downloads the
 * user's centers, caches them as JSON in LoginPreferences and reports failures other than
 * cancellation to Crashlytics with the selected center as context; getSavedCenters reads that
 * cache back. The selected ID and name fall back to the login center ID and to the center
 * settings, and write the fallback into SelectedCenterPreferences so later calls take the first
 * branch.
 */
package app.repository2

import android.content.Context
import com.google.gson.Gson
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.api2.CentersService as CentersApi
import java.util.concurrent.CancellationException
import result.Result

class CentersRepository(
	private val context: Context,
	private val centersApi: CentersApi,
	private val loginPreferences: LoginPreferences,
	val selectedCenterPreferences: SelectedCenterPreferences,
	private val loginRepository: LoginRepository,
	private val settingsRepository: SettingsRepository
) {

	suspend fun getListCenters(): Result<CentersDataList> {
		try {
			var urlCenters = context.resources.getString(R.string.url_base_members)
			urlCenters += context.resources.getString(
				R.string.endpoint_get_centers,
				loginRepository.getUserId()
			)

			val header =
				mapOf<String, String>("x-idtgcustom" to context.getString(R.string.idTgCustom))
			val centers = centersApi.getCenters(urlCenters, header)
				.await()

			// A null or empty response keeps the previously cached list instead of overwriting it.
			if (!centers.isNullOrEmpty()) {
				loginPreferences.setCenters(Gson().toJson(centers))
			}

			return Result.Success(centers)
		} catch (ex: Exception) {
			// Coroutine cancellation throws this exception type, so cancelled requests are
			// returned as errors without being logged.
			if (ex !is CancellationException) {
				val bundle = mapOf(
					"idTgCustom" to context.getString(R.string.idTgCustom),
					"idCenter" to selectedCenterPreferences.getCenterId(),
					"centerName" to selectedCenterPreferences.getCenterName(),
					"centerSaves" to (loginPreferences.getCentersString() ?: "")
				)

				FirebaseCrashlytics.getInstance().run { bundle.forEach { (key, value) -> setCustomKey(key, value) }; recordException(ex) }
			}

			return Result.Error(ex, null)
		}
	}

	/**
	 * With nothing saved, an empty list is returned.
	 */
	fun getSavedCenters(): ArrayList<CentersData> = Gson().fromJson(
		loginPreferences.getCentersString() ?: "",
		CentersDataList::class.java
	) ?: ArrayList()

	fun getSelectedCenterId(): String {
		// Both empty and "-1" count as no selection; for example, a stored "" with login center ID
		// 12 returns "12" and saves it as the selection.
		val isCenterIdSelected = selectedCenterPreferences.getCenterId().isNotEmpty() &&
			selectedCenterPreferences.getCenterId() != "-1"

		return when {
			isCenterIdSelected -> selectedCenterPreferences.getCenterId()
			loginPreferences.getCenterId() > 0 -> {
				selectedCenterPreferences.setCenterId(loginPreferences.getCenterId().toString())
				loginPreferences.getCenterId().toString()
			}

			else -> "-1"
		}
	}

	fun getSelectedCenterName(): String {
		return when {
			selectedCenterPreferences.getCenterName().isNotEmpty() -> selectedCenterPreferences.getCenterName()
			else -> {
				// The center settings are loaded twice: once to save the name, once to return it;
				// a missing center or name returns "".
				settingsRepository.loadCenterSettings().center?.name?.let {
					selectedCenterPreferences.setCenterName(it)
				}
				settingsRepository.loadCenterSettings().center?.name ?: ""
			}
		}
	}

	/**
	 * A null address is saved as an empty string.
	 */
	fun saveCenter(data: CentersData) {
		selectedCenterPreferences.setCenterId(data.id.toString())
		selectedCenterPreferences.setCenterName(data.name)
		selectedCenterPreferences.setCenterAddress(data.address ?: "")
	}

}
