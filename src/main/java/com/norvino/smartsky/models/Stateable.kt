/*
 * Contract exposing existence, expiry, availability and pending-update flags for a data source.
 */
package com.norvino.smartsky.models

interface Stateable {
    val isExist: Boolean
    val isExpired: Boolean
    val isAvailable: Boolean
    val isHasUpdates: Boolean
}
