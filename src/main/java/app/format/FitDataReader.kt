package app.format

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.android.gms.tasks.TaskExecutors
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Reads one day of Google Fit data for the signed-in account and sums its data points.
 */
object FitDataReader {

    fun signedInAccount(context: Context): GoogleSignInAccount? =
        GoogleSignIn.getLastSignedInAccount(context)

    // From 00:00 of the day to 00:00 of the next one
    private fun dayRange(date: Date): Pair<Long, Long> {
        val start = Calendar.getInstance()
        start.time = date
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        start[Calendar.MILLISECOND] = 0
        val end = start.clone() as Calendar
        end.add(Calendar.DAY_OF_MONTH, 1)
        return Pair(start.timeInMillis, end.timeInMillis)
    }

    /**
     * Reads the day's steps, active minutes, distance and heart rate in one bucket. No request is
     * made without a signed-in account.
     */
    fun readSteps(context: Context, date: Date, callback: StepsResultCallback) {
        val account = signedInAccount(context) ?: return
        val (start, end) = dayRange(date)
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
            .aggregate(DataType.TYPE_MOVE_MINUTES)
            .aggregate(DataType.TYPE_DISTANCE_DELTA)
            .aggregate(DataType.TYPE_HEART_RATE_BPM)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(start, end, TimeUnit.MILLISECONDS)
            .build()
        Fitness.getHistoryClient(context, account)
            .readData(request)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { callback.onSuccess(it) }
            .addOnFailureListener { callback.onError(it) }
    }

    /**
     * Reads the day's active minutes in one bucket. No request is made without a signed-in account.
     */
    fun readActiveTime(context: Context, date: Date, callback: ResultCallback<DataReadResponse?>) {
        val account = signedInAccount(context) ?: return
        val (start, end) = dayRange(date)
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_MOVE_MINUTES)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(start, end, TimeUnit.MILLISECONDS)
            .build()
        Fitness.getHistoryClient(context, account)
            .readData(request)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { callback.onSuccess(it) }
            .addOnFailureListener { callback.onError(it) }
    }

    /**
     * Reads the day's sessions with the calories they spent.
     */
    fun readCalories(context: Context, date: Date, callback: CaloriesResultCallback) {
        val account = signedInAccount(context) ?: return
        val (start, end) = dayRange(date)
        val request = SessionReadRequest.Builder()
            .readSessionsFromAllApps()
            .includeActivitySessions()
            .read(DataType.TYPE_CALORIES_EXPENDED)
            .setTimeInterval(start, end, TimeUnit.MILLISECONDS)
            .build()
        Fitness.getSessionsClient(context, account)
            .readSession(request)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { callback.onSuccess(it) }
            .addOnFailureListener { callback.onError(it) }
    }

    private fun sum(dataPoints: List<DataPoint>, type: DataType, field: Field): Double =
        dataPoints.filter { it.dataType.name == type.name }
            .sumOf { it.getValue(field).asFloat().toDouble() }

    fun steps(dataPoints: List<DataPoint>): Int =
        sum(dataPoints, DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS).toInt()

    fun minutes(dataPoints: List<DataPoint>): Int =
        sum(dataPoints, DataType.TYPE_MOVE_MINUTES, Field.FIELD_DURATION).toInt()

    /**
     * Kilometres: Google Fit gives the distance in metres.
     */
    fun distance(dataPoints: List<DataPoint>): Double =
        sum(dataPoints, DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE) / 1000.0

    /**
     * Mean of the heart rate readings (beats per minute), 0 with none.
     */
    fun rawLpm(dataPoints: List<DataPoint>): Double {
        val rates = dataPoints.filter { it.dataType.name == DataType.TYPE_HEART_RATE_BPM.name }
            .map { it.getValue(Field.FIELD_BPM).asFloat().toDouble() }
        return if (rates.isEmpty()) 0.0 else rates.average()
    }

    /**
     * Active minutes over every bucket of an aggregated read.
     */
    fun activeTime(response: DataReadResponse): Double =
        response.buckets.flatMap { bucket -> bucket.dataSets.flatMap { it.dataPoints } }
            .let { sum(it, DataType.TYPE_MOVE_MINUTES, Field.FIELD_DURATION) }

    /**
     * Calories spent over every session read.
     */
    fun calories(response: SessionReadResponse): Double =
        response.sessions.sumOf { session ->
            response.getDataSet(session, DataType.TYPE_CALORIES_EXPENDED)
                .flatMap { it.dataPoints }
                .let { sum(it, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES) }
        }
}
