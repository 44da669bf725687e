/*
 * Holds raw weather report texts grouped by kind, and each list may be null.
 */
package com.norvino.smartsky.models.meteo

class MeteoData(
    val taf: List<String>?,
    val metar: List<String>?,
    val gamet: List<String>?,
    val airmet: List<String>?,
    val ws: List<String>?,
    val wv: List<String>?
)
