/*
 * Holds an owner and a state value that serve as a property delegate, a keyed lookup through a
 * content provider with a shared cache, or a keyed call on the owner. The constructor decides what
 * owner and state hold. a() and b() cast them to the types they expect, so a mismatched instance
 * fails with ClassCastException.
 */
package app.pipeline

import android.content.ContentResolver
import android.database.Cursor
import sa.a4_2
import sa.b4
import sa.c0_2
import sa.h4_2
import sa.k4_2
import sa.p
import sa.p2_2
import java.lang.ref.ReferenceQueue
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KProperty

internal class SettingsLookup : h4_2, c0_2 {
    val owner: Any?
    var state: Any?

    constructor(owner: Any?, key: String?) {
        this.owner = owner
        state = key
    }

    constructor() {
        // A concurrent map with concurrency level 10 paired with an empty reference queue; neither
        // is read by a() or b().
        owner = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
        state = ReferenceQueue<Any>()
    }

    constructor(owner: Any?) {
        this.owner = owner
        // The owner doubles as the initial delegated value.
        state = owner
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        return state
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        state = value
    }

    // Reads the value for the key from the content provider, caching it as long as the cache version is unchanged.
    override fun a(): Any? {
        val owner = owner as k4_2

        val key = state as String

        val contentResolver: ContentResolver = owner.a.contentResolver
        var value: String? = null
        var version: Any? = null
        // All reads and writes of the shared cache fields happen under the lock on the b4 class
        // object.
        synchronized(b4::class.java) {
            // On the first call the map and version token are created and a content observer is
            // registered on b4.a, including descendant URIs.
            if (b4.e == null) {
                b4.d.set(false)
                b4.e = HashMap()
                b4.j = Any()
                contentResolver.registerContentObserver(b4.a, true, a4_2())
            } else if (b4.d.getAndSet(false)) {
                b4.e.clear()
                b4.f.clear()
                b4.g.clear()
                b4.h.clear()
                b4.i.clear()
                b4.j = Any()
            }
            // The token is captured so a result fetched after a concurrent reset is not written
            // into the new cache.
            version = b4.j
            // containsKey separates a key cached as absent, which returns null without a query,
            // from a key never looked up.
            if (b4.e.containsKey(key)) {
                val cached = b4.e[key]
                if (cached != null) {
                    value = cached
                }
                return value
            }
        }
        // The query runs outside the lock with the key as the only selection argument.
        val cursor: Cursor? = contentResolver.query(b4.a, null, null, arrayOf(key), null)
        if (cursor != null) {
            try {
                // An empty result is cached as null so the next call for this key skips the query.
                if (!cursor.moveToFirst()) {
                    synchronized(b4::class.java) {
                        if (version === b4.j) {
                            b4.e.put(key, null)
                        }
                    }
                } else {
                    var string: String? = cursor.getString(1)
                    if (string != null && string.equals(null)) {
                        string = null
                    }
                    synchronized(b4::class.java) {
                        if (version === b4.j) {
                            b4.e.put(key, string)
                        }
                    }
                    if (string != null) {
                        value = string
                    }
                }
            } finally {
                // The cursor is closed even if reading or caching throws.
                cursor.close()
            }
        }
        // A null cursor yields null and leaves nothing cached, so the next call queries again.
        return value
    }

    override fun b(p: p): p2_2 {
        val owner = owner as p2_2

        // Passes the stored key and p to the owner, then returns the owner itself.
        owner.g(state as String, p)
        return owner
    }
}
