package com.twilio.conversations.util

import l2.d_2
import so.a_2
import so.o_2
import java.nio.ByteBuffer

internal class ListenableInput(
    private val input: o_2,
    private val onProgress: (Long) -> Unit
) : a_2() {
    var bytesRead: Long = 0

    override fun fill(buffer: ByteBuffer, offset: Int, length: Int): Int {
        return fillImpl(buffer, offset, length)
    }

    // Keeps reading until data arrives; -1 means the source is exhausted
    fun fillImpl(destination: ByteBuffer, offset: Int, length: Int): Int {
        var readCount = 0
        // Loops while zero bytes arrive, so a source that keeps returning zero blocks here.
        do {
            readCount = d_2.P(input, destination, offset, length).toInt()
        } while (readCount == 0)

        // End of stream is reported to the caller as 0 and does not trigger a progress callback.
        if (readCount == -1) {
            return 0
        }

        bytesRead += readCount
        // Reports the running total, not this chunk's size.
        onProgress(bytesRead)

        return readCount
    }

    override fun closeSource() {
        input.close()
    }
}
