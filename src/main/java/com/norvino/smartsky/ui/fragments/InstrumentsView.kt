/*
 * Declares what the presenter can show: the widget list and course mode once set, then the widget
 * values and HSI angles with cross-track error on each update.
 */
package com.norvino.smartsky.ui.fragments

import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams

interface InstrumentsView : BaseView {

    fun setUseMagneticCourses(useMagneticCourses: Boolean)

    fun setWidgets(widgetsSettings: List<WidgetType>)

    fun updateWidgets(flightParams: FlightParams)

    fun updateHsiWidget(
        heading: Float,
        desiredTrack: Float,
        bearingNext: Float,
        crossTrackError: FlightParams.CrossTrackError
    )

}
