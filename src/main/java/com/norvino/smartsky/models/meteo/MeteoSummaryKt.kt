/*
 * Decides whether a summary is still fresh for a mode by comparing its age in whole hours with a
 * limit for that mode.
 */
@file:JvmName("MeteoSummaryKt")

package com.norvino.smartsky.models.meteo

import com.norvino.smartsky.extensions.date.now

import java.util.concurrent.TimeUnit

@Suppress("MagicNumber")
fun MeteoSummary.isActual(mode: MeteoSummaryMode): Boolean {
    val deltaMills = now().time - updateDate.time
    // toHours truncates, so an age of 3 h 59 min counts as 3 and still passes the SIGMET limit of
    // 4.
    val hours = TimeUnit.MILLISECONDS.toHours(deltaMills)
    return when (mode) {
        MeteoSummaryMode.METAR -> hours < 30 //allow to use 30 hours old metar/taf
        MeteoSummaryMode.SIGMET -> hours < 4
        MeteoSummaryMode.GAMET -> hours < 6
    }
}
