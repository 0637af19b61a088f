package app.util

import android.util.Base64

/**
 * Encodes a password before it is sent to the password endpoints: the UTF-8 bytes as Base64
 * without line breaks.
 */
class Encoder {

    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
