package com.norvino.smartsky.data.navdata

/**
 * Download and access state of one data set, as NavData implements it.
 */
interface Downloadable {

    fun isAvailable(): Boolean

    fun isExist(): Boolean

    fun isExpired(): Boolean

    val hasUpdates: Boolean
}
