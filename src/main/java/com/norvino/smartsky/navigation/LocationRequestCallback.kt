/*
 * Receives the outcome of one location request: a fix or a failure.
 */
package com.norvino.smartsky.navigation

import android.location.Location

interface LocationRequestCallback {

    fun onSuccess(lastLocation: Location)

    fun onFailed()
}
