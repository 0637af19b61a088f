package branodor

import android.text.TextUtils
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.LastSyncDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/**
 * Builds a stack of dates to sync from the server's last sync dates, then starts the per-day read
 * loop. On a failed request it only signals onFinished, and nothing is read.
 */
suspend fun lastSyncDataFit(viewModel: SyncDataFitViewModel) {
    val urlMembersApi: String = viewModel.context.getString(R.string.url_base_members) +
            viewModel.context.getString(
                R.string.endpoint_get_data_last_sync, viewModel.deviceIdPreferences.getDeviceId()
            )
    // The repository call runs on the IO dispatcher, and the code after it resumes on the caller's
    // context.
    val result = withContext(Dispatchers.IO) {
        viewModel.syncDataFitRepository.getLastSyncDate(urlMembersApi)
    }
    if (result is Result.Success) {
        val lastSyncDate: LastSyncDate = result.data
        try {
            // Rellenamos el stack con las fechas a sincronizar.
            if (TextUtils.isEmpty(lastSyncDate.completeSyncDate)) {
                // completeSyncDate takes precedence over lastSyncDate. lastSyncDate is only
                // checked when no complete sync date is present.
                if (TextUtils.isEmpty(lastSyncDate.lastSyncDate)) {
                    // Nunca ha sincronizado, por lo que se sincronizan hoy y ayer.
                    viewModel.currentStack = Stack()
                    // Today is pushed first and yesterday last, so processNextDate pops yesterday
                    // first.
                    viewModel.currentStack.push(Calendar.getInstance().time)
                    val cal: Calendar = Calendar.getInstance()
                    cal.add(Calendar.DAY_OF_MONTH, -1)
                    viewModel.currentStack.push(cal.time)
                } else {
                    // Tiene fecha de última sincronización.
                    var hasToSyncLastWeek = false

                    // Obtenemos la fecha de última sincronización.
                    val lastSyncSimpleDate = SimpleDateFormat(
                        "yyyy-MM-dd", Locale.getDefault()
                    ).parse(lastSyncDate.lastSyncDate!!)

                    // Calculamos los días que han pasado desde el día siguiente a
                    // la ultima sincronización hasta hoy.
                    if (lastSyncSimpleDate != null) {
                        val lastSyncDateCal: Calendar = Calendar.getInstance()
                        lastSyncDateCal.time = lastSyncSimpleDate
                        // The count starts the day after the last sync. For example, a last sync
                        // on day 1 read today on day 9 gives about 7 whole days, so
                        // hasToSyncLastWeek is true.
                        lastSyncDateCal.add(Calendar.DAY_OF_MONTH, 1)
                        val todayCal: Calendar = Calendar.getInstance()

                        // Diferencia del instante.
                        val diff: Long = (todayCal.timeInMillis - lastSyncDateCal.timeInMillis) / 1000
                        // Integer division truncates at each step, so partial days are dropped. A
                        // future date gives a negative value, which also passes the check.
                        val min: Long = diff / 60
                        val hours: Long = min / 60
                        val days: Long = hours / 24
                        hasToSyncLastWeek = days <= 7
                    }

                    // A parse that yields null leaves this false and falls back to the last seven
                    // days.
                    if (hasToSyncLastWeek) {
                        // Sincronizar desde la ultima sincronización hasta hoy
                        val lastSyncDate2 = SimpleDateFormat(
                            "yyyy-MM-dd", Locale.getDefault()
                        ).parse(lastSyncDate.lastSyncDate!!)
                        if (lastSyncDate2 != null) {
                            // Unlike the complete-sync branch, no day is added here, so the last
                            // sync day itself is synced again.
                            val lastSyncDateCal2: Calendar = Calendar.getInstance()
                            lastSyncDateCal2.time = lastSyncDate2
                            viewModel.currentStack =
                                viewModel.stackDaysUntilToday(lastSyncDateCal2)
                        }
                    } else {
                        // La última fecha de sincronización es muy antigua.
                        // Sincronizar solo la última semana de datos.
                        viewModel.currentStack = viewModel.lastSevenDaysStack()
                    }
                }
            } else {
                // Same window rule as the lastSyncDate branch, but measured from the complete sync
                // date.
                var hasToSyncLastWeek = false

                // Parseamos la fecha de la última sincronización total, ignorando la hora.
                val completeSyncSimpleDate: Date? =
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(lastSyncDate.completeSyncDate!!)

                // Calculamos los días que han pasado desde el día siguiente a
                // la ultima sincronización total hasta hoy.
                if (completeSyncSimpleDate != null) {
                    val completeSyncDateCal: Calendar = Calendar.getInstance()
                    completeSyncDateCal.time = completeSyncSimpleDate
                    completeSyncDateCal.add(Calendar.DAY_OF_MONTH, 1)
                    val todayCal: Calendar = Calendar.getInstance()

                    // Diferencia del instante.
                    val diff: Long =
                        (todayCal.timeInMillis - completeSyncDateCal.timeInMillis) / 1000
                    val min: Long = diff / 60
                    val hours: Long = min / 60
                    val days: Long = hours / 24
                    hasToSyncLastWeek = days <= 7
                }
                if (hasToSyncLastWeek) {
                    // Sincronizar desde el día siguiente a la ultima sincronización total hasta hoy
                    val completeSyncSimpleDate2: Date? = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(lastSyncDate.completeSyncDate!!)
                    if (completeSyncSimpleDate2 != null) {
                        val completeSyncDateCal2: Calendar = Calendar.getInstance()
                        completeSyncDateCal2.time = completeSyncSimpleDate2
                        // The day after the complete sync is the first day pushed, so the
                        // completed day is not re-read.
                        completeSyncDateCal2.add(Calendar.DAY_OF_MONTH, 1)
                        viewModel.currentStack =
                            viewModel.stackDaysUntilToday(completeSyncDateCal2)
                    }
                } else {
                    // La última fecha de sincronización total es muy antigua.
                    // Sincronizar solo la última semana de datos.
                    viewModel.currentStack = viewModel.lastSevenDaysStack()
                }
            }
            // Comenzamos el ciclo de sincronización de fechas.
            viewModel.processNextDate()
        } catch (e: Exception){
            // A parse error or empty stack ends up here, and the listener is notified that the
            // sync finished.
            e.printStackTrace()
            viewModel.onFinished?.onSyncFinished()
        }
    } else if (result is Result.Failure) {
        viewModel.onFinished?.onSyncFinished()
    }
}
