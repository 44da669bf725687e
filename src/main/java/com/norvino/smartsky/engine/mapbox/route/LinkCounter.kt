/*
 * Counts how many times each key has been put, keeping insertion order, and drops a key once its
 * count reaches zero.
 */
package com.norvino.smartsky.engine.mapbox.route

class LinkCounter<K> {
    private val map: MutableMap<K, Int> = LinkedHashMap()

    fun put(key: K) {
        val counter = map[key] ?: 0
        map[key] = counter + 1
    }

    /**
     * Returns null, not 0, for a key that is absent.
     */
    operator fun get(key: K): Int? = map[key]

    fun contains(key: K): Boolean = map.containsKey(key)

    fun clear() = map.clear()

    /**
     * A key that was never put is ignored, so stored counts never fall below one.
     */
    fun remove(key: K) {
        val counter = map[key]
        counter?.let { value ->
            val decreased = value - 1
            if (decreased <= 0) map.remove(key) else map[key] = decreased
        }
    }
}
