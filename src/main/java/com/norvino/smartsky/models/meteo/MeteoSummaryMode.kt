/*
 * Kinds of weather data that isActual checks against separate age limits.
 */
package com.norvino.smartsky.models.meteo

enum class MeteoSummaryMode {
    METAR,
    SIGMET,
    GAMET
}
