/*
 * Adapts a disk LRU cache to the Cache2 interface by wrapping its entries and editors. get and
 * edit turn each key into a disk key through the same call chain, so an entry written through edit
 * is found again by get. Each entry has two slots, for writing and for reading: index 0 holds
 * metadata and index 1 holds data.
 */
package app.cache

import jr.f_2
import jr.j_2
import jr.y_2
import sq.a0_2

class RealCache(
    maxSize: Long,
    directory: y_2,
    val fileSystem: j_2,
    taskRunner: a0_2,
) : Cache2 {

    val diskCache =
        DiskLruCache(fileSystem, directory, taskRunner, maxSize)

    override fun fileSystem(): j_2 {
        return fileSystem
    }

    override fun get(key: String): Cache2.CacheSnapshot? {
        // Returns null when the disk cache has no readable entry for the derived key.
        val snapshot = diskCache.get(f_2.y.c(key).g("SHA-256").i())
        return snapshot?.let { RealSnapshot(it) }
    }

    override fun edit(key: String): Cache2.CacheEditor? {
        val editor = diskCache.edit(f_2.y.c(key).g("SHA-256").i())
        return editor?.let {
            RealEditor(it)
        }
    }

    class RealEditor(val editor: DiskLruCache.DiskEditor) : Cache2.CacheEditor {
        override fun metadataSink(): y_2 {
            return editor.newSink(0)
        }

        override fun getData(): y_2 {
            return editor.newSink(1)
        }

        override fun commitAndGet(): Cache2.CacheSnapshot? {
            // The commit and the re-read both happen under the cache's lock, so the returned
            // snapshot reflects this commit.
            synchronized(editor.diskLruCache) {
                editor.complete(true)
                return editor.diskLruCache.get(editor.entry.key)?.let {
                    RealSnapshot(
                        it
                    )
                }
            }
        }

        override fun abort() {
            editor.complete(false)
        }
    }

    class RealSnapshot(val entry: DiskLruCache.DiskEntry) : Cache2.CacheSnapshot {
        override fun metadata(): y_2 {
            return entry.source(0)
        }

        override fun getData(): y_2 {
            return entry.source(1)
        }

        override fun edit(): Cache2.CacheEditor? {
            val editor: DiskLruCache.DiskEditor
            synchronized(entry.diskLruCache) {
                // The snapshot is closed before the edit starts, so if no editor can be had, null
                // is returned and the snapshot stays closed.
                entry.close()
                editor =
                    entry.diskLruCache.edit(entry.current.key) ?: return null
            }
            return RealEditor(
                editor
            )
        }

        override fun close() {
            entry.close()
        }
    }
}
