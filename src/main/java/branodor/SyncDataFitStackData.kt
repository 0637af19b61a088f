package branodor

import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.FitDataReader
import app.format.SleepResultCallback
import app.preferences.DeviceIdPreferences
import app.repositories.SyncDataFitRepository
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.tasks.TaskExecutors
import com.zalnerix.common.entities.api.SyncDayDataFit
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the per-day sync state. One date is processed at a time, and three callbacks must all
 * finish before the next pop.
 */
class SyncDataFitViewModel(
    val context: Context,
    val deviceIdPreferences: DeviceIdPreferences,
    val syncDataFitRepository: SyncDataFitRepository) : ViewModel() {

    lateinit var currentSyncDataFit: SyncDayDataFit
    lateinit var requestDate: Date
    var onFinished: SyncFinishedListener? = null

    // Stack de fechas que queremos sincronizar, podría estar vacio
    var currentStack: Stack<Date> = Stack<Date>()
    // Lista de <SyncDay> que vamos a enviar a la API
    val syncDayDataList = ArrayList<SyncDayDataFit>()

    // Booleans to determinate if we have done the work
    val stepsDone: AtomicBoolean = AtomicBoolean(false)
    val sleepDone: AtomicBoolean = AtomicBoolean(false)
    val caloriesDone: AtomicBoolean = AtomicBoolean(false)


    /**
     * Starts a sync run: the listener is told when it ends, and the dates to sync come from the
     * server's last sync dates.
     */
    fun activateFlagAndExecuteLogicProcess(listener: SyncFinishedListener) {
        onFinished = listener
        GlobalScope.launch {
            lastSyncDataFit(this@SyncDataFitViewModel)
        }
    }

    // Pops the next date and starts reading its data
    fun processNextDate() {
        // pop throws EmptyStackException on an empty stack. Callers check emptiness before this,
        // except the first call from lastSyncDataFit.
        requestDate = currentStack.pop()
        currentSyncDataFit = SyncDayDataFit("", "", 0, 0, 0.0, 0, 0, 0.0)
        // The flags are reset before any read starts, so a callback from this day cannot see the
        // previous day's true values.
        stepsDone.set(false)
        sleepDone.set(false)
        caloriesDone.set(false)
        addSyncData(requestDate, SleepCallback(this))
        FitDataReader.readCalories(context, requestDate, CaloriesCallback(this))
        FitDataReader.readSteps(context, requestDate, StepsCallback(this))
    }


    /**
     * Lee las sesiones de sueño desde las 19:00 del día anterior hasta las 19:00 del día dado.
     */
    private fun addSyncData(date: Date, sleepCallback: SleepResultCallback) {

        // Get start of sleep
        val startSleepCal = Calendar.getInstance()
        startSleepCal.time = date
        startSleepCal.add(Calendar.DAY_OF_MONTH, -1)
        // Seconds and milliseconds keep the values from the given date, so the window edges are
        // not exactly 19:00:00.000.
        startSleepCal[Calendar.HOUR_OF_DAY] = 19
        startSleepCal[Calendar.MINUTE] = 0
        val startSleepDate = startSleepCal.time

        // Get end of sleep
        val endSleepCal = Calendar.getInstance()
        endSleepCal.time = date
        endSleepCal[Calendar.HOUR_OF_DAY] = 19
        endSleepCal[Calendar.MINUTE] = 0
        val endSleepDate = endSleepCal.time

        // Build out request for read sleep
        val request = SessionReadRequest.Builder()
            .readSessionsFromAllApps()
            .includeSleepSessions()
            .includeActivitySessions()
            .read(DataType.TYPE_SLEEP_SEGMENT)
            .setTimeInterval(startSleepDate.time, endSleepDate.time, TimeUnit.MILLISECONDS)
            .build()

        val account = FitDataReader.signedInAccount(context)

        // Use the request to read the data
        account?.let {
            // No request is made without a signed-in account. Then neither sleep callback runs, so
            // the day never completes.
            Fitness.getSessionsClient(context, it)
                .readSession(request)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { response ->
                    sleepCallback.onSuccess(response)
                }
                .addOnFailureListener { e -> sleepCallback.onError(e) }
        }
    }

    fun lastSevenDaysStack(): Stack<Date> {
        val auxDateStack = Stack<Date>()
        val dateCal = Calendar.getInstance()
        // Pushes today back through six days ago, so the oldest date is on top and popped first.
        for (i in 0..6) {
            auxDateStack.push(dateCal.time)
            dateCal.add(Calendar.DAY_OF_MONTH, -1)
        }
        return auxDateStack
    }


    /**
     * Mutates startDate. This always pushes at least one date, even if startDate is after now, and
     * continues daily until the next date would pass the current instant.
     */
    fun stackDaysUntilToday(startDate: Calendar): Stack<Date> {
        val auxDateStack = Stack<Date>()
        do {
            auxDateStack.push(startDate.time)
            startDate.add(Calendar.DAY_OF_MONTH, 1)
        } while (!startDate.after(Calendar.getInstance()))
        return auxDateStack
    }

    companion object {
        /**
         * Only if all the work has finished i can set up the day to sync and continue.
         */
        internal fun completeIfReady(viewModel: SyncDataFitViewModel) {
            // The last of the three callbacks to finish triggers the next step. Each callback sets
            // its flag before calling here.
            if (viewModel.stepsDone.get() && viewModel.sleepDone.get() && viewModel.caloriesDone.get()){
                // Necesitamos el "day" datos.
                val syncDayData = viewModel.currentSyncDataFit
                val fechaSincronizada = viewModel.requestDate
                // 1) Formatear fecha
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Days are formatted as yyyy-MM-dd in the default time zone.
                syncDayData.day = dateFormat.format(fechaSincronizada) ?: ""
                syncDayData.deviceId = viewModel.deviceIdPreferences.getDeviceId()

                // 2) Si el día tiene datos lo añadimos a la lista
                if (!syncDayData.isEmpty) {
                    viewModel.syncDayDataList.add(syncDayData)
                }
                // The recursion continues through callbacks, one date at a time, until the stack
                // is empty.
                if (!viewModel.currentStack.empty()) {
                    viewModel.processNextDate()
                } else {
                    // Finalizar

                    GlobalScope.launch {
                        // Runs on GlobalScope, so the upload isn't cancelled with the ViewModel.
                        requestSyncDataFit(viewModel)
                    }
                }
            }
        }
    }
}
