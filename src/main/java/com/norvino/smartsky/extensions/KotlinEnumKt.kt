/*
 * Looks up enum constants without throwing: a null or unknown name gives null, and a non-enum type
 * gives an empty list.
 */
package com.norvino.smartsky.extensions

inline fun <reified T : Enum<T>> safeValueOf(name: String?): T? {
    try {
        return enumValueOf<T>(name!!)
    } catch (e: Exception) {
        return null
    }
}

inline fun <reified T: Any> enumToList() : List<T> {
    return T::class.java.enumConstants?.toList() ?: emptyList()
}
