package branodor

/**
 * Told when a Google Fit sync run has finished (SyncDataFitService stops itself then).
 */
interface SyncFinishedListener {
    fun onSyncFinished()
}
