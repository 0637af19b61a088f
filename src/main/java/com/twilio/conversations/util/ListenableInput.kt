/*
 * Wraps a ktor Input so that each successful read passes the running byte total to a callback;
 * AbstractInput pulls data through fill.
 */
package com.twilio.conversations.util

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.AbstractInput
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.readAvailable

internal class ListenableInput(
    private val input: Input,
    private val onProgress: (Long) -> Unit
) : AbstractInput() {
    var bytesRead: Long = 0

    override fun fill(buffer: Memory, offset: Int, length: Int): Int {
        return fillImpl(buffer, offset, length)
    }

    // Keeps reading until data arrives; -1 means the source is exhausted
    fun fillImpl(destination: Memory, offset: Int, length: Int): Int {
        var readCount = 0
        do {
            readCount = input.readAvailable(destination, offset, length).toInt()
        } while (readCount == 0)

        // Mapped to 0 for AbstractInput; the loop above never lets 0 through otherwise.
        if (readCount == -1) {
            return 0
        }

        bytesRead += readCount
        // The count is cumulative: reads of 100 then 50 bytes report 100, then 150.
        onProgress(bytesRead)

        return readCount
    }

    override fun closeSource() {
        input.close()
    }
}
