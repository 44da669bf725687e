package com.norvino.smartsky.navigation

/**
 * What a location provider is asked for: updates about every interval ms, never more often than
 * fastestInterval ms, at the given priority. Built with Builder; fastestInterval defaults to the
 * interval.
 */
class LocationUpdateRequest private constructor(
    val interval: Long,
    val fastestInterval: Long,
    val priority: Int
) {

    class Builder(private val interval: Long) {
        private var fastestInterval: Long = interval
        private var priority: Int = 0

        fun setFastestInterval(fastestInterval: Long): Builder = apply { this.fastestInterval = fastestInterval }

        fun setPriority(priority: Int): Builder = apply { this.priority = priority }

        fun build(): LocationUpdateRequest = LocationUpdateRequest(interval, fastestInterval, priority)
    }
}
