/*
 * Stand-in for the part of Ktor's byte input (io.ktor.utils.io.core, not served) that the Twilio
 * Conversations SDK's own util files use: an input that fills a buffer from its source.
 */
package io.ktor.utils.io.core

import java.io.Closeable
import java.nio.ByteBuffer

abstract class Input : Closeable {

    /** Fills destination from offset with at most length bytes; 0 when the source is exhausted. */
    protected abstract fun fill(destination: ByteBuffer, offset: Int, length: Int): Int

    protected abstract fun closeSource()

    internal fun fillFrom(destination: ByteBuffer, offset: Int, length: Int): Int = fill(destination, offset, length)

    override fun close() = closeSource()
}

abstract class AbstractInput : Input()

/** Reads what is available into destination; -1 once the input is exhausted. */
fun Input.readAvailable(destination: ByteBuffer, destinationOffset: Int, length: Int): Long {
    val read = fillFrom(destination, destinationOffset, length)
    return if (read == 0 && length > 0) -1L else read.toLong()
}
