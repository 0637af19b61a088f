/*
 * Wraps an okio Source and counts the bytes read against an expected length. With enforceLength
 * set, each read is capped at the bytes still expected, and end of stream is reported once the
 * count is reached. In either mode, ending early or overrunning throws IOException.
 */
package app.io.stream

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class FixedLengthSource(
    delegate: Source,
    val expectedLength: Long,
    val enforceLength: Boolean
) : ForwardingSource(delegate) {
    /**
     * Counts every byte delivered, including bytes past the expected length.
     */
    var bytesRead: Long = 0

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Once the count has passed the expected length, reads ask the delegate for zero bytes.
        val maxLength = if (bytesRead > expectedLength) {
            0L
        } else if (enforceLength) {
            val length = expectedLength - bytesRead
            if (length == 0L) return -1
            minOf(byteCount, length)
        } else {
            byteCount
        }
        return super.read(sink, maxLength).also { total ->
            if (total != -1L) {
                bytesRead += total
            }
            // Example: expected 10, 8 read, then -1 throws "expected 10 bytes but got 8".
            if ((bytesRead < expectedLength && total == -1L) || bytesRead > expectedLength) {
                if (total > 0 && bytesRead > expectedLength) {
                    // Truncate the sink so it holds no bytes beyond the expected length
                    val excess = bytesRead - expectedLength
                    // Example: expected 10, 6 read before, and 8 read now gives an excess of 4. A
                    // sink of 8 keeps 4 bytes, so the sink holds 10 bytes in total.
                    val newSize = sink.size - excess
                    val buffer = Buffer()
                    buffer.writeAll(sink)
                    sink.write(buffer, newSize)
                    buffer.clear()
                }
                throw IOException("expected $expectedLength bytes but got $bytesRead")
            }
        }
    }
}
