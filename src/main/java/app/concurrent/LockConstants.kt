/*
 * Holds an UNLOCKED value of 0 and one process-wide ReentrantLock, objectKey.
 */
package app.concurrent

import java.util.concurrent.locks.ReentrantLock

class LockConstants {
    companion object {
        const val UNLOCKED = 0

        val objectKey = ReentrantLock()

    }
}
