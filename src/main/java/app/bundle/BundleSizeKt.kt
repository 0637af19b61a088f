/*
 * Extensions that forward to Bundle's own putSize and putSizeF members, which Kotlin resolves
 * before extensions.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

inline fun Bundle.putSize(key: String, size: Size?) = putSize(key, size)

inline fun Bundle.putSizeF(key: String, f: SizeF?) = putSizeF(key, f)
