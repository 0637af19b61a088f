/*
 * Wraps a map keyed by class. Equality and hashing follow the map, EMPTY has no entries, and Java
 * callers see the getter as asMap.
 */
package app.imageloader2

class Tags internal constructor(
    @get:JvmName("asMap") val tags: Map<Class<*>, Any> = emptyMap(),
) {

    companion object {
        @JvmField val EMPTY = Tags()
    }

    override fun toString() = "Tags(tags=$tags)"

    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()
}
