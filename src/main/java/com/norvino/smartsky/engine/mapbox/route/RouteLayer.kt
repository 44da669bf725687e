/*
 * Contract for a map layer that draws a flight-plan route and recolours it by flight mode and next
 * waypoint index. It also handles touch events and reports waypoint edit-mode changes to a
 * listener.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.view.MotionEvent

import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.geojson.geometry.Coordinates

interface RouteLayer {

    fun init()

    fun draw(route: FplRoute)

    fun clear()

    fun updateColors(flightMode: FlightMode, nextWayPointIndex: Int?)

    fun setEditModeListener(listener: EditModeListener?)

    fun stopEditMode()

    fun onTouchEvent(event: MotionEvent): Boolean

    interface EditModeListener {

        fun onEditModeStart(editablePointIndex: Int, editableLegIndex: Int)

        fun onEditMoveStop(lastPosition: Coordinates)

        fun onEditModeStop()
    }
}
