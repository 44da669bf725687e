/*
 * Wraps a possibly-null value; isEmpty is true exactly when it is null.
 */
package com.norvino.smartsky.models

data class Optional<out T>(val value: T?) {
    val isEmpty: Boolean
        get() = value == null
}
