/*
 * Fetches a member's saved health test results from the members backend and keeps per-test flags
 * for whether an info message is shown. Each fetch builds a full URL from a base-address string
 * resource plus an endpoint template filled with ids. It passes that URL to HealthTestApi,
 * suspends on await(), and wraps the body in Result.Success; any exception thrown on the way
 * becomes Result.Failure with null data, so failures come back as values rather than being thrown.
 * The measurements fetch also regroups its list by body-part id. The info flags live in the
 * preferences store exposed by InfoMessagePreferences: reads default to showing the message, and
 * writes can only turn it off.
 */
package app.healthtest

import android.content.Context

import app.api2.HealthTestApi

import app.format.BodyPartIds

import app.preferences.InfoMessagePreferences

import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.BloodPressureTestData
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.WeightHistory
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsListData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData

import result.Result

import retrofit2.HttpException

/**
 * Holds no mutable state of its own. context is used only to resolve URL string resources,
 * healthTestApi performs the requests, and infoMessagePreferences backs the show-info flags.
 */
class HealthTestRepository(
    private val context: Context,
    private val infoMessagePreferences: InfoMessagePreferences,
    private val healthTestApi: HealthTestApi
) {

    /**
     * Fetches the blood pressure result for one history entry, passing historyId as the format
     * argument that fills the endpoint template.
     */
    suspend fun getBloodPressureTest(
        historyId: Int
    ): Result<BloodPressureTestData> {
        return try {
            // The base address and the formatted endpoint are plainly concatenated, so any
            // separating slash has to come from one of the two resources; nothing here adds or
            // removes one.
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_bloodpressure_test, historyId)

            // await() suspends until the response arrives and its body becomes data; a failing
            // HTTP status is raised as HttpException instead of reaching Success.
            Result.Success(
                data = healthTestApi.getBloodPressureTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            // HttpException is caught before the general Exception branch, but both build the same
            // Failure with null data. Callers must inspect the exception type themselves to tell
            // an HTTP error from a network or resource error.
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Uses the same request-and-wrap steps as the blood pressure fetch, here for the Cooper test
     * of the given history entry.
     */
    suspend fun getCooperTest(
        historyId: Int
    ): Result<CooperTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_cooper_test, historyId)

            Result.Success(
                data = healthTestApi.getCooperTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    suspend fun getFlexibilityTest(
        historyId: Int
    ): Result<FlexibilityTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_flexibility_test, historyId)

            Result.Success(
                data = healthTestApi.getFlexibilityTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Unlike the other fetches, this one post-processes the response and returns the measurements
     * keyed by body-part id instead of as the raw list.
     */
    suspend fun getMeasurementsTest(
        historyId: Int
    ): Result<Map<Int, ArrayList<MeasurementsDataItem>>> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                context.getString(R.string.endpoint_get_measurements_test, historyId)

            val measurements: MeasurementsListData = healthTestApi.getMeasurementsTest(urlCall).await()
            // BodyPartIds.ids maps a measurement's bodyPart to the integer used as the key, so its
            // entries decide which body parts this method can accept.
            val mapPosition = BodyPartIds.ids
            // Groups the measurements by the id mapped from their body part
            val mapMeasurements = mutableMapOf<Int, ArrayList<MeasurementsDataItem>>()
            // getValue throws NoSuchElementException when a bodyPart has no entry in the map. That
            // lands in the generic catch, so a single unknown body part turns the whole call into
            // Failure and drops every other measurement.
            measurements.forEach { measurement ->
                val bodyPartId = mapPosition.getValue(measurement.bodyPart)

                // Example: items whose body parts map to 1, 2, 1 give {1: [first, third], 2:
                // [second]}; each list keeps response order. An empty response yields Success with
                // an empty map.
                if (mapMeasurements.containsKey(bodyPartId)) {
                    mapMeasurements[bodyPartId]?.add(measurement)
                } else {
                    mapMeasurements[bodyPartId] = arrayListOf(measurement)
                }
            }
            // mutableMapOf keeps insertion order, so keys come out in the order each body part
            // first appears in the response.
            Result.Success(
                data = mapMeasurements
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * The torrono, nutritional analysis and tracing fetches all return DownloadTestData and differ
     * only in their endpoint resource and API method.
     */
    suspend fun getTorronoTest(
        historyId: Int
    ): Result<DownloadTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_torrono_test, historyId)

            Result.Success(
                data = healthTestApi.getTorronoTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    suspend fun getNutritionalAnalysisTest(
        historyId: Int
    ): Result<DownloadTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_nutritional_analysis_test, historyId)

            Result.Success(
                data = healthTestApi.getNutritionalAnalysisTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Returns the PAR-Q 11 data for the history entry through the same URL-building and wrapping
     * steps.
     */
    suspend fun getParQ11Test(
        historyId: Int
    ): Result<PARQ11TestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_parq_11_test, historyId)

            Result.Success(
                data = healthTestApi.getParQ11Test(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Fetches the Rockport result for the given history entry; only the endpoint resource and the
     * response type differ from the other fetches.
     */
    suspend fun getRockportTest(
        historyId: Int
    ): Result<RockportTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_rockport_test, historyId)

            Result.Success(
                data = healthTestApi.getRockportTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    suspend fun getStrengthTest(
        historyId: Int
    ): Result<StrengthTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_strength_test, historyId)

            Result.Success(
                data = healthTestApi.getStrengthTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    suspend fun getTracingTest(
        historyId: Int
    ): Result<DownloadTestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_tracing_test, historyId)

            Result.Success(
                data = healthTestApi.getTracingTest(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Fetches the V02 result for the given history entry through the shared request-and-wrap
     * steps.
     */
    suspend fun getV02Test(
        historyId: Int
    ): Result<V02TestData> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_get_v02_test, historyId)

            Result.Success(
                data = healthTestApi.getV02Test(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Needs both ids: the endpoint template receives them as positional arguments, memberId first
     * and historyId second, so the placeholders in the resource must follow that order.
     */
    suspend fun getWeightHistory(
        memberId: Int,
        historyId: Int
    ): Result<WeightHistory> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_get_weight_history,
                        memberId,
                        historyId
                    )

            Result.Success(
                data = healthTestApi.getWeightHistory(urlCall).await()
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Deletes a weight history entry, building its URL from the same member and history pair as
     * getWeightHistory but with the removal endpoint.
     */
    suspend fun removeHistoryWeight(
        memberId: Int,
        historyId: Int
    ): Result<Unit> {
        return try {
            val urlCall =
                context.getString(R.string.url_base_members) +
                    context.getString(
                        R.string.endpoint_remove_history_weight,
                        memberId,
                        historyId
                    )
            // The response is awaited only to learn whether the call succeeded and is then
            // discarded; reaching the next line means no exception was thrown.
            healthTestApi.removeHistoryWeight(urlCall).await()

            Result.Success(
                data = Unit
            )
        } catch (httpException: HttpException) {
            Result.Failure(httpException, null)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }

    /**
     * Whether each test's info message is still shown: true until the member chooses not to see it
     * again, which the matching saveShowInfo member stores.
     */
    fun getShowInfoMeasurements(): Boolean = showInfo(infoMessagePreferences.showMeasurementsKey)

    fun getShowInfoRockport(): Boolean = showInfo(infoMessagePreferences.showRockportKey)

    fun getShowInfoCooper(): Boolean = showInfo(infoMessagePreferences.showCooperKey)

    fun getShowInfoFlexibility(): Boolean = showInfo(infoMessagePreferences.showFlexibilityKey)

    fun getShowInfoVo2(): Boolean = showInfo(infoMessagePreferences.showVo2Key)

    fun getShowInfoStrength(): Boolean = showInfo(infoMessagePreferences.showStrengthKey)

    fun getShowInfoBloodPressure(): Boolean = showInfo(infoMessagePreferences.showBloodPressureKey)

    fun getShowInfoFitQuest(): Boolean = showInfo(infoMessagePreferences.showFitQuestKey)

    /**
     * Each saveShowInfo member writes false under its test's key, and false is the only value
     * these members ever write, so nothing here sets a flag back to true.
     */
    fun saveShowInfoMeasurement() = hideInfo(infoMessagePreferences.showMeasurementsKey)

    fun saveShowInfoRockport() = hideInfo(infoMessagePreferences.showRockportKey)

    fun saveShowInfoCooper() = hideInfo(infoMessagePreferences.showCooperKey)

    fun saveShowInfoFlexibility() = hideInfo(infoMessagePreferences.showFlexibilityKey)

    fun saveShowInfoVo2() = hideInfo(infoMessagePreferences.showVo2Key)

    fun saveShowInfoStrength() = hideInfo(infoMessagePreferences.showStrengthKey)

    fun saveShowInfoBloodPressure() = hideInfo(infoMessagePreferences.showBloodPressureKey)

    fun saveShowInfoFitQuest() = hideInfo(infoMessagePreferences.showFitQuestKey)

    /**
     * Reads the flag with true as the default, so a key that was never written, such as on first
     * use or after the preferences are cleared, shows the message.
     */
    private fun showInfo(key: String): Boolean =
        infoMessagePreferences.preferences.getBoolean(key, true)

    private fun hideInfo(key: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a showInfo read made right after returns false without waiting for the write.
        infoMessagePreferences.preferences.edit().putBoolean(key, false).apply()
    }
}
