/*
 * Extension that forwards to Bundle's own putBinder member, which Kotlin resolves before
 * extensions.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

inline fun Bundle.putBinder(key: String, binder: IBinder?) = putBinder(key, binder)
