package com.norvino.smartsky.navigation

/** Update interval in milliseconds. */
private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000L

/** The fastest update interval in milliseconds. */
private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000L

/** Update interval in milliseconds for background location updates. */
private const val UPDATE_INTERVAL_IN_MILLISECONDS_2: Long = 2000L

/** The fastest update interval in milliseconds for background location updates. */
private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS_2: Long = 2000L

/**
 * Foreground fixes come at most every 1 s, background fixes every 2 s. The native provider reads
 * only fastestInterval, so the interval and priority are not used there.
 */
val foregroundLocationParams: LocationUpdateRequest = LocationUpdateRequest.Builder(UPDATE_INTERVAL_IN_MILLISECONDS)
    .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
    .setPriority(0).build()

val backgroundLocationParams: LocationUpdateRequest = LocationUpdateRequest.Builder(UPDATE_INTERVAL_IN_MILLISECONDS_2)
    .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS_2)
    .setPriority(1).build()
