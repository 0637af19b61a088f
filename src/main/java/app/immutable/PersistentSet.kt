/*
 * Keeps an immutable set that remembers insertion order by storing each element as a key in a
 * persistent hash map whose Link value names its neighbours, with head and tail holding the two
 * ends. Adding links the new element after tail, and removing joins the removed element's
 * neighbours to each other. Each change builds a new PersistentSet instead of altering fields, and
 * iteration is handed only head and the map.
 */
package app.immutable

import app.collections.AbstractPersistentSet
import common.PriceFormatter
import hashmap.MapNode
import hashmap.PersistentHashMap
import persistent.ImmutableSet

class PersistentSet<E>(
    private val head: Any?,
    private val tail: Any?,
    private val hashMap: PersistentHashMap<E, Link>
) : AbstractPersistentSet<E>(), ImmutableSet<E> {

    companion object {
        /**
         * The empty set uses the sentinel for both ends, so add's isEmpty branch makes the first
         * element both head and tail.
         */
        @Suppress("UNCHECKED_CAST")
        val EMPTY = PersistentSet<Any?>(
            PriceFormatter.INSTANCE, PriceFormatter.INSTANCE,
            PersistentHashMap.EMPTY as PersistentHashMap<Any?, Link>
        )
    }

    override val size: Int
        get() = hashMap.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): ImmutableSet<E> =
        if (hashMap.containsKey(element)) {
            // Adding a duplicate returns the same instance, so an element keeps the position of
            // its first insertion.
            this
        } else {
            if (isEmpty()) {
                var newMap: PersistentHashMap<E, Link> = hashMap.put(element, Link())
                PersistentSet(element, element, newMap)
            } else {
                // The old tail's Link keeps its prev and now points next to the new element.
                val lastKey = tail as E
                val lastValue = hashMap[lastKey]!!
                var newMap: PersistentHashMap<E, Link> = hashMap.put(lastKey, Link(lastValue.prev, element))
                // The new element's prev is the old tail and its next is the sentinel, making it
                // the new tail.
                newMap = newMap.put(element, Link(lastKey, PriceFormatter.INSTANCE))
                PersistentSet(head, element, newMap)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): ImmutableSet<E> =
        hashMap[element]?.let {

            var newMap: PersistentHashMap<E, Link> = hashMap

            // Removes the key on the root node with the element's hash at shift 0; the identity
            // check detects whether anything changed, and a null node means the map is now empty.
            val oldMapNode = newMap.root
            val newMapNode: MapNode<*, *>? =
                oldMapNode.remove(element.hashCode(), element, 0)
            if (newMap.root !== newMapNode) {
                newMap = if (newMapNode == null) PersistentHashMap.EMPTY as PersistentHashMap<E, Link>
                else PersistentHashMap(
                    newMapNode, newMap.size - 1
                )
            }

            // Relinks the neighbours, so for order a, b, c, removing b gives a.next = c and c.prev
            // = a.
            if (it.prev !== PriceFormatter.INSTANCE) {
                val prevValue = newMap[it.prev as E]!!
                newMap = newMap.put(it.prev as E, Link(prevValue.prev, it.next))
            }
            if (it.next !== PriceFormatter.INSTANCE) {
                val nextValue = newMap[it.next as E]!!
                newMap = newMap.put(it.next as E, Link(it.prev, nextValue.next))
            }
            // Removing the head or tail moves that end to the neighbour; removing the only element
            // leaves both ends as the sentinel.
            val newHead = if (it.prev === PriceFormatter.INSTANCE) it.next else head
            val newTail = if (it.next === PriceFormatter.INSTANCE) it.prev else tail
            PersistentSet(newHead, newTail, newMap)
        } ?: this

    override fun contains(element: E) = hashMap.containsKey(element)
    /**
     * Head and the map are all the ordering information the set holds, so the iterator receives
     * both.
     */
    override fun iterator(): Iterator<E> = PersistentSetIterator(head, hashMap)
}
