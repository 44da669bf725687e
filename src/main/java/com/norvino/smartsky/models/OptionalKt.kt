/*
 * Extension that wraps any nullable receiver in Optional, with null giving an empty one.
 */
@file:JvmName("OptionalKt")

package com.norvino.smartsky.models

inline fun <T> T?.toOptional(): Optional<T> {
    return Optional(this)
}
