/*
 * Turns typed route text into flight-plan items and keeps neighbouring items consistent after each
 * edit to the route held by routeManager. The input is split into tokens, and each token becomes a
 * speed/altitude item, a coordinate waypoint, or the best match from the suggestions search.
 * Tokens that cannot be resolved become error items. Each mutating method first changes
 * routeManager, then rechecks the items around the touched position, so airways get their new end
 * points and speed/altitude items get their state. Each rechecked airway or speed/altitude item is
 * passed to the onUpdate callback.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.Airway
import com.norvino.smartsky.models.fpl.AirwayFplItem
import com.norvino.smartsky.models.fpl.ErrorFplItem
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import com.norvino.smartsky.models.fpl.FplItemState
import com.norvino.smartsky.models.fpl.RouteElement
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.fragments.route.SpeedAltitudeParser
import com.norvino.smartsky.utils.coordinates.CoordinateFormatter
import com.norvino.smartsky.utils.coordinates.CoordinateParser
import io.reactivex.Single

class RouteEditorHelper(
        val suggestionsSearchUseCase: SuggestionsSearchUseCase,
        val routeManager: RouteManager) {

    /**
     * This is read fresh on every access, so checks made after a routeManager change see the
     * updated list.
     */
    private val cells: List<FPLItem> get() = routeManager.currentRoute.items


    /**
     * Spaces and commas both separate tokens, and empty tokens from repeated separators are
     * dropped. Single.merge emits results in completion order, so the list can differ from the
     * typed order when searches finish at different times. Blank input yields an empty list.
     */
    fun onInputConfirmed(input: String): Single<List<FPLItem>> {
        return input.split(' ', ',')
                .filter { it.isNotEmpty() }
                .map { createFplItem(it) }
                .let { Single.merge(it) }
                .toList() // Ensure the result is a List
    }

    fun createFplItem(input: String): Single<FPLItem> {
        val (userInput, speedAltitudeInput) = splitUserInput(input)

        // An empty point part means the token was a speed/altitude on its own or began with '/'.
        // An unparsable remainder becomes an ErrorFplItem.
        if (userInput.isEmpty()){
            return Single.fromCallable { createSpeedAltitudeFplItem(speedAltitudeInput) }
        }

        CoordinateParser.parse(userInput)?.let { coordinates ->
            return Single.fromCallable {
                createWaypoint(coordinates, speedAltitudeInput)
            }
        }

        return suggestionsSearchUseCase(userInput).map { suggestions: List<FlightPlanSuggestion> ->
            val suggestion: FlightPlanSuggestion? = suggestions.firstOrNull { it.name == userInput } ?: suggestions.firstOrNull()
            // An empty result list, a failed search, or the exception for an unsupported point
            // type all resolve to an ErrorFplItem that holds the whole token, including its
            // speed/altitude part.
            suggestion?.let { createFplItem(it, speedAltitudeInput) } ?: ErrorFplItem(input)
        }.onErrorReturn { ErrorFplItem(input) }
    }

    // Splits "point/speedAltitude"; a single part is either a point or a speed/altitude
    private fun splitUserInput(userInput: String): Pair<String, String> {
        // Only exactly two parts keep the second as speed/altitude. With three or more parts, the
        // extras are dropped and the first part is classified alone. Coordinates are checked
        // before speed/altitude, so a token both parsers accept is treated as a point.
        val parts = userInput.split('/')
        val first = parts[0]
        return when {
            parts.size == 2 -> Pair(first, parts[1])
            CoordinateParser.parse(first) != null -> Pair(first, "")
            SpeedAltitudeParser.parseSpeedAltitude(first) != null -> Pair("", first)
            else -> Pair(first, "")
        }
    }

    private fun createSpeedAltitudeFplItem(input: String, state: FplItemState = FplItemState.INVALID): FPLItem {
        // The state starts as INVALID and is later set by position in updateSpeedAltitudeState.
        val (speed, altitude) = SpeedAltitudeParser.parseSpeedAltitude(input) ?: return ErrorFplItem(input)
        return  SpeedAltitudeFplItem(input, state, speed, altitude);
    }

    fun createFplItem(suggestion: FlightPlanSuggestion, inputSpeedAltitude: String = ""): FPLItem {
        val pointInfo = suggestion.pointInfo
        val segments = suggestion.segments

        return when {
            // Segments take priority over pointInfo, and airway and airport items ignore the
            // speed/altitude part.
            segments != null ->  createAirwayFplItem(segments)

            pointInfo is AirportHeliportInfo -> AirportFplItem(pointInfo)

            pointInfo is NavaidInfo -> createWaypoint(pointInfo, inputSpeedAltitude)

            pointInfo is DesignatedPointInfo -> createWaypoint(pointInfo, inputSpeedAltitude)

            pointInfo is UserWaypointInfo -> createWaypoint(pointInfo, inputSpeedAltitude)

            else -> throw IllegalStateException()
        }
    }

    private fun createWaypoint(pointInfo: PointInfo, inputSpeedAltitude: String): FPLItem {

        // Without a parsable speed/altitude, the waypoint keeps the plain database link. Otherwise
        // the link and the input are joined with '/'.
        val (speed, altitude) = SpeedAltitudeParser.parseSpeedAltitude(inputSpeedAltitude) ?:
        return Waypoint(pointInfo, pointInfo.linkToDb)

        val linkToDb = pointInfo.linkToDb + "/" + inputSpeedAltitude
        return Waypoint(pointInfo, linkToDb, speed, altitude)
    }

    private fun createWaypoint(coordinates: Coordinates, inputSpeedAltitude: String): FPLItem {
        val s = CoordinateFormatter.formatFpl(coordinates)
        val (speed, altitude) = SpeedAltitudeParser.parseSpeedAltitude(inputSpeedAltitude) ?:
            return Waypoint(coordinates, s)

        val str = s + "/" + inputSpeedAltitude
        return Waypoint(coordinates, str, speed, altitude)
    }

    private fun createAirwayFplItem(segments: List<AirwaySegmentInfo>): AirwayFplItem {
        // The first segment's designator names the whole airway, so an empty segment list throws
        // here.
        val name = segments.first().designator
        return  AirwayFplItem(
                Airway(
                        designator = name,
                        segments = segments
                )
        )
    }

    fun addFplItem(position: Int, fplItem: FPLItem, onUpdate: (Int, FPLItem) -> Unit) {
        routeManager.addFplItem(position, fplItem)
        checkAdjacentItemsState(position, onUpdate)
    }

    fun setFplItem(position: Int, fplItem: FPLItem, onUpdate: (Int, FPLItem) -> Unit) {
        // Replacement is a remove followed by an insert at the same index, so the list length
        // stays unchanged.
        routeManager.removeFplItem(position)
        routeManager.addFplItem(position, fplItem)
        checkAdjacentItemsState(position, onUpdate)
    }

    fun moveFplItem(fromPosition: Int, toPosition: Int, onUpdate: (Int, FPLItem) -> Unit) {
        routeManager.moveFplItem(fromPosition, toPosition)
        // Both the vacated and the destination neighbourhoods are rechecked, because the items
        // beside each end of the move changed.
        checkAdjacentItemsState(fromPosition, onUpdate)
        checkAdjacentItemsState(toPosition, onUpdate)
    }

    fun removeFplItem(position: Int, onUpdate: (Int, FPLItem) -> Unit) {
        routeManager.removeFplItem(position)
        checkAdjacentItemsState(position, onUpdate)
    }

    fun addWayPoint(position: Int, wayPoint: Waypoint, onUpdate: (Int, FPLItem) -> Unit) {
        routeManager.addWayPoint(position, wayPoint)
        // The new waypoint is read back at the same index, and its parentUuid finds the owning
        // item. If no item owns it, no recheck happens.
        val element = routeManager.currentRoute.wayPoints[position] as RouteElement
        var fplItemPosition = routeManager.currentRoute.items.indexOfFirst {
            it.id == element.parentUuid } ;

        if (fplItemPosition != -1)
            checkAdjacentItemsState(fplItemPosition, onUpdate)
    }

    fun addWayPoint(wayPoint: Waypoint, onUpdate: (Int, FPLItem) -> Unit) {
        routeManager.addWayPoint(wayPoint)
        val wayPoints = routeManager.currentRoute.wayPoints
        // The newly appended waypoint is taken to be the last entry in wayPoints.
        val element = wayPoints[if (wayPoints.isEmpty()) 0 else wayPoints.size - 1] as RouteElement
        var fplItemPosition = routeManager.currentRoute.items.indexOfFirst {
            it.id == element.parentUuid } ;

        if (fplItemPosition != -1)
            checkAdjacentItemsState(fplItemPosition, onUpdate)
    }

    fun setWayPoint(position: Int, wayPoint: Waypoint, onUpdate: (Int, FPLItem) -> Unit) {
        routeManager.setWayPoint(position, wayPoint)
        val element = routeManager.currentRoute.wayPoints[position] as RouteElement
        var fplItemPosition = routeManager.currentRoute.items.indexOfFirst {
            it.id == element.parentUuid } ;

        if (fplItemPosition != -1)
            checkAdjacentItemsState(fplItemPosition, onUpdate)
    }
    
    private fun checkAdjacentItemsState(position: Int, block: (Int, FPLItem) -> Unit) {
        // Rechecks the item and its two neighbours, and positions outside the list are skipped.
        // For example, position 0 checks -1 (skipped), 0 and 1.
        checkItemsState(arrayOf(position - 1, position, position + 1), block)
    }

    private fun checkItemsState(positions: Array<Int>, block: (Int, FPLItem) -> Unit) {
        positions.forEach { position ->
            val item = cells.getOrNull(position) ?: return@forEach

            // Only airways and speed/altitude items depend on their neighbours, so other types are
            // neither changed nor reported.
            when (item) {
                is AirwayFplItem -> updateAirwayState(item, position, block)
                is SpeedAltitudeFplItem -> updateSpeedAltitudeState(item, position, block)
            }
        }
    }

    private fun updateAirwayState(fplItem: AirwayFplItem, position: Int, block: (Int, FPLItem) -> Unit) {
        // Each airway end comes from the adjacent item and is null at either end of the list.
        fplItem.updatePoints(
                startFplItem = cells.getOrNull(position - 1),
                endFplItem = cells.getOrNull(position + 1)
        )
        // The updated airway is written back to routeManager before the callback reports it.
        routeManager.setFplItem(position, fplItem)
        block(position, fplItem)
    }

    private fun updateSpeedAltitudeState(fplItem: SpeedAltitudeFplItem, position: Int, block: (Int, FPLItem) -> Unit) {
        // Only index 1 counts as valid, meaning directly after the first item. For example, the
        // same item at index 2 becomes INVALID. This state change is not written back to
        // routeManager.
        val newState = if (position == 1 ) FplItemState.VALID else FplItemState.INVALID
        fplItem.updateState(newState)
        block(position, fplItem)
    }
}
