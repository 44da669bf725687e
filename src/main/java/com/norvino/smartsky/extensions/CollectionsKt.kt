/*
 * Helpers for collections and maps of lists; swap and move change the receiver in place and return
 * it, while replace builds a new list.
 */
package com.norvino.smartsky.extensions

operator fun <E> Collection<E>.contains(predicate: (E) -> Boolean): Boolean = firstOrNull(predicate) != null

/**
 * Each item is filed under every key its selectors produce, so two selectors returning the same
 * key add the item twice to that list.
 */
fun <E,K> Iterable<E>.groupByMultipleKeys(vararg keySelectors:(E) -> K): Map<K,List<E>> {
    return mutableMapOf<K,MutableList<E>>().also { map ->
        this.forEach { item ->
            keySelectors.forEach { key ->
                map.getOrPut(key(item)) { mutableListOf() }.add(item)
            }
        }
    }
}
fun <T> MutableList<T>.swap(from: Int, to: Int): MutableList<T> {
    // Reads come from this copy, so the second assignment still sees the value that was originally
    // at from.
    val list = this.toMutableList()
    this[from] = list[to]
    this[to] = list[from]
    return this
}

fun <T> MutableList<T>.move(from: Int, to: Int): MutableList<T> {
    // Removal shifts later indices down by one, so to is applied to the shortened list.
    val t = removeAt(from)
    add(to, t)
    return this
}

fun <T> List<T>.replace(newValue: T,block:(T) -> Boolean): List<T> {
    return this.map{
        if (block(it)) newValue else it
    }
}


fun <T, E> MutableMap<T,MutableList<E>>.add(key: T, item: E){
    val list: MutableList<E> = this.getOrPut(key){ mutableListOf()}
    list += item
}
