/*
 * Receives the profile-picture dialog's cancel and take-photo clicks; sync may throw IOException.
 */
package app.fit

import java.io.IOException

interface SyncListener {

    fun onFinish()

    @Throws(IOException::class)
    fun sync()

}
