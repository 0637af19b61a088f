/*
 * Holds one shared ktor DirectByteBufferPool, created on first access of the object.
 */
package app.util.pool

import io.ktor.utils.io.pool.DirectByteBufferPool

object BufferPoolHolder {
    val pool = DirectByteBufferPool(2048, 4098)
}
