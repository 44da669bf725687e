/*
 * Calls the presenter makes on the widget panel: the ordered widget types, whether courses are
 * magnetic, and each flight update, in addition to BaseView's calls.
 */
package com.norvino.smartsky.ui.fragments.map.widgets

import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams

interface AviaWidgetsPanelView : BaseView {
    fun setWidgets(widgetsSettings: List<WidgetType>)
    fun setUseMagneticCourses(useMagneticCourses: Boolean)
    fun updateWidgets(flightParams: FlightParams)
}
