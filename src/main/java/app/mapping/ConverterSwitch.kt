/*
 * Coil mapper whose kind picks the conversion: 0 wraps a byte array as a ByteBuffer, and any other
 * value parses a string as a Uri. A mismatched input type throws ClassCastException.
 */
package app.mapping

import android.net.Uri
import java.nio.ByteBuffer
import coil.map.Mapper
import coil.request.Options

class ConverterSwitch(val kind: Int) : Mapper<Any, Any> {
    override fun map(input: Any, fragment: Options): Any {
        return when (kind) {
            // byte array to ByteBuffer
            0 -> ByteBuffer.wrap(input as ByteArray)
            // string to Uri
            else -> Uri.parse(input as String)
        }
    }
}
