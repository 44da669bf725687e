/*
 * Pairs a set of weather reports with the time they were last updated.
 */
package com.norvino.smartsky.models.meteo

import java.util.Date

class MeteoSummary(
    val meteoData: MeteoData,
    val updateDate: Date
)
