/*
 * Immutable download progress. append returns a new copy, and percents is 0 when the total is
 * zero.
 */
package com.norvino.smartsky.installManagers.managers

class NewProgress(val current: Long = 0L, val total: Long = 0L) {

    val percents: Int
        get() = if (total == 0L) 0 else (current * 1f / total * 100).toInt()

    fun append(progress: Long) = NewProgress(
        current = current + progress,
        total = total
    )
}
