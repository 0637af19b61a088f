package com.zalnerix.health.services

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import branodor.SyncDataFitViewModel
import branodor.SyncFinishedListener
import androidx.core.app.JobIntentService

class SyncDataFitService : JobIntentService(), SyncFinishedListener {

    companion object {
        private const val UNIQUE_JOB_ID = 28282828

        fun start(context: Context) {
            val mIntent = Intent(context, SyncDataFitService::class.java)
            mIntent.action = "sync_data_fit_action"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on the work is queued as a job instead of starting the service.
                // The same fixed job ID is used every time, so repeated starts reuse one job
                // instead of piling up new ones.
                enqueueWork(context, SyncDataFitService::class.java, UNIQUE_JOB_ID, mIntent)
            }
            else context.startService(mIntent)
        }
    }


    private val viewModel: SyncDataFitViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SyncViewModelProvider(this))


    override fun onHandleWork(intent: Intent) {
        // An intent without an action is ignored, and start always sets one.
        if (TextUtils.isEmpty(intent.action)) return
        viewModel.activateFlagAndExecuteLogicProcess(listener = this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The service stops once the app task is swiped away, rather than running on without it.
        stopSelf()
    }

    override fun onSyncFinished() {
        stopSelf()
    }
}
