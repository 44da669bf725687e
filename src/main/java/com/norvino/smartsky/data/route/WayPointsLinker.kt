/*
 * Converts a stored route entity into a flight-plan route by resolving each of its elements
 * against navigation data. It first loads, in batches, everything the elements reference: points
 * from four repositories, airway segments, and SID and STAR procedures. These go into a buffer
 * keyed by identifier. It then walks the original element list in order and emits FPL items, and
 * any element that cannot be resolved becomes an unlinked waypoint built from its geometry.
 * Finally it may insert a speed/altitude item, updates each airway item with its neighbours, and
 * copies the entity's metadata into the resulting FplRoute.
 */
package com.norvino.smartsky.data.route

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.Airway
import com.norvino.smartsky.models.fpl.AirwayFplItem
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FplItemState
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.navdata.aeronautical.Location
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.models.procedures.ProceduresParser
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.ui.fragments.route.SpeedAltitudeParser
import com.norvino.smartsky.utils.getNearest

class WayPointsLinker(
    private val airportHeliportRepository: AirportHeliportRepository,
    private val navaidRepository: NavaidRepository,
    private val designatedPointRepository: DesignatedPointRepository,
    private val userWaypointsRepository: UserWaypointsRepository,
    private val airwaySegmentRepository: AirwaySegmentRepository,
    private val proceduresLocalDataSource: ProceduresLocalDataSource,
    private val proceduresParser: ProceduresParser
) {

    /**
     * The buffer is built from the distinct elements so each key is queried once, but linking
     * walks the full list, so a repeated element still yields its own items. Airway validation
     * runs last so that it sees the final neighbours, including any inserted speed/altitude item.
     */
    fun linkWayPoints(routeEntity: RouteEntity): FplRoute {
        val elements = routeEntity.elements.distinct()
        val navObjBuffer = createNavObjBuffer(elements)
        val items = link(routeEntity.elements, navObjBuffer)
        val itemsWithSpeedAltitude = addSpeedAltitudeIfNeeded(items, routeEntity.airspeed, routeEntity.altitude)
        return createFplRoute(routeEntity, validateAirway(itemsWithSpeedAltitude))
    }

    private fun createNavObjBuffer(elements: List<WayPointElement>): NavObjBuffer {
        // Null keys are dropped and the set removes duplicates, so each repository receives each
        // key at most once.
        val pEntityKeys = elements.filterIsInstance<PointElement>().mapNotNull { it.key }.toSet()
        var pointsInfoMap = emptyMap<String, List<PointInfo>>()
        if (pEntityKeys.isNotEmpty()) {
            val userPoints = userWaypointsRepository.findAll(pEntityKeys)
            val ahPoints = airportHeliportRepository.findAll(pEntityKeys)
            val nPoints = navaidRepository.getAll(pEntityKeys)
            val dPoints = designatedPointRepository.findAll(pEntityKeys)
            // Results from all four sources are merged under the same linkToDb value, so one key
            // can map to several candidates; link picks one later.
            pointsInfoMap = (userPoints + ahPoints + nPoints + dPoints).groupBy { it.linkToDb  }
        }

        val sEntityKeys = elements.filterIsInstance<SegmentElement>().map { it.key }.toSet()
        var segmentsMap = emptyMap<String, List<AirwaySegmentInfo>>()
        if (sEntityKeys.isNotEmpty()) {
            val segments = airwaySegmentRepository.getAll(sEntityKeys)
            // Segments are grouped by designator, and buildAirwayFplItem looks them up by the
            // element's key, so the two values must match for an airway to link.
            segmentsMap = segments.groupBy { it.designator }
        }

        val sidsMap = getProceduresMap(elements, ProcedureType.SID)
        val starsMap = getProceduresMap(elements, ProcedureType.STAR)
        return NavObjBuffer(pointsInfoMap, segmentsMap, sidsMap, starsMap)
    }

    private fun getProceduresMap(elements: List<WayPointElement>, type: ProcedureType): Map<String, ProcedureTimeSlice> {
        // Only SID and STAR have an extractor; any other type returns an empty map before anything
        // is queried.
        val procedureExtractor = when (type) {
            ProcedureType.SID -> { element: WayPointElement -> element.sid }
            ProcedureType.STAR -> { element: WayPointElement -> element.star }
            else -> return emptyMap()
        }

        // Keeps the elements that carry a procedure of this type, and the next line collects their
        // procedure keys.
        val procedures = elements.filter { procedureExtractor(it) != null }.toSet()
        val procedureKeys = procedures.mapNotNull { procedureExtractor(it)?.key }.toSet()

        if (procedureKeys.isEmpty()) return emptyMap()

        val foundSlices = proceduresLocalDataSource.get(procedureKeys, setOf(type))
        // Nothing stored locally: parse the procedures instead
        val slices = if (foundSlices.isEmpty()) parseProcedures(procedures, type) else foundSlices
        // associateBy keeps the last slice for each designator, so duplicate designators collapse
        // into one entry.
        return slices.associateBy { it.designator }
    }

    private fun parseProcedures(elements: Set<WayPointElement>, type: ProcedureType): List<ProcedureTimeSlice> {
        // The parser receives the elements' own keys, and its results are filtered by comparing
        // their type string with type.fullName.
        val procedureNames = elements.mapNotNull { it.key }.toSet()
        return proceduresParser.parse(procedureNames).filter { it.type == type.fullName }
    }

    private fun link(elements: List<WayPointElement>, navObjBuffer: NavObjBuffer): List<FPLItem> {
        val items = mutableListOf<FPLItem>()

        elements.forEach { entity ->
            val links = when {
                isNavObj(entity) -> {
                    val pointEntity = entity as PointElement
                    // A keyed point that is absent from the buffer becomes the element's own
                    // unlinked waypoints.
                    val list = if (pointEntity.key != null) navObjBuffer.pointsInfoMap[pointEntity.key] else null
                    if (list == null) { pointEntity.notLinkedWayPoints() }
                    else {
                        // When several candidates share a key, for example two navaids with the
                        // same name, the one nearest the element's location is chosen.
                        val pointInfo = (entity as Location).getNearest(list) as? PointInfo
                        when (pointInfo) {
                            null -> createNotLinkedWayPoint(entity)
                            is AirportHeliportInfo -> buildAirportFplItem(pointEntity, pointInfo, navObjBuffer.sidsMap, navObjBuffer.starsMap)
                            else -> listOf(Waypoint(pointInfo, pointInfo.displayName, entity.airspeed, entity.altitude))
                        }
                    }
                }

                entity is SegmentElement -> buildAirwayFplItem(entity, navObjBuffer.segmentsMap)

                else -> createNotLinkedWayPoint(entity)
            }
            // Each element can contribute several items; an airport, for instance, can bring
            // unlinked STAR and SID points with it.
            items.addAll(links)
        }
        return items
    }

    private fun buildAirportFplItem(
        element: PointElement,
        pointInfo: AirportHeliportInfo,
        sidsMap: Map<String, ProcedureTimeSlice>,
        starsMap: Map<String, ProcedureTimeSlice>
    ): List<FPLItem> {

        val items = mutableListOf<FPLItem>()
        val sid = element.sid?.key?.let { sidsMap[it] }
        val star = element.star?.key?.let { starsMap[it] }
        val airport = AirportFplItem(pointInfo).apply {
            this.sid = sid
            this.star = star
        }
        // Unresolved STAR points are placed before the airport and unresolved SID points after it.
        // A resolved procedure is attached to the airport item instead, so only one of the two
        // forms appears.
        if (element.star != null && star == null) {
            items.addAll(element.star.notLinkedWayPoints())
        }
        items.add(airport)
        if (element.sid != null && sid == null) {
            items.addAll(element.sid.notLinkedWayPoints())
        }
        return items
    }

    private fun buildAirwayFplItem(entity: SegmentElement, segmentsMap: Map<String, List<AirwaySegmentInfo>>): List<FPLItem> {
        // A designator with no loaded segments falls back to the element's unlinked waypoints
        // rather than producing an empty airway.
        val segments = segmentsMap[entity.key] ?: return entity.notLinkedWayPoints()
        return listOf(AirwayFplItem(Airway(entity.key, segments)))
    }

    private fun createNotLinkedWayPoint(entity: WayPointElement): List<FPLItem> {
        // Only the first coordinate of the element's geometry is used for the unlinked waypoint.
        val coordinates = entity.geom.first()
        return listOf(Waypoint(coordinates))
    }

    private fun createFplRoute(entity: RouteEntity, fplItems: List<FPLItem>): FplRoute {
        return FplRoute(entity.uuid, fplItems).apply {
            name = entity.name
            description = entity.description
            fuelMax = entity.fuelMax
            fuelConsumption = entity.fuelConsumption
            updatedAt = entity.updatedAt
            isDeleted = entity.isDeleted
            isCompany = entity.isCompany
        }
    }

    /**
     * A PointElement without a key is not treated as a nav object, so link sends it to
     * createNotLinkedWayPoint.
     */
    private fun isNavObj(element: WayPointElement): Boolean {
        return element is PointElement && element.key != null
    }

    private fun addSpeedAltitudeIfNeeded(
        elements: List<FPLItem>,
        airspeed: Airspeed?,
        altitude: Altitude?
    ): List<FPLItem> {
        // A route with neither airspeed nor altitude is returned unchanged.
        if (airspeed == null && altitude == null) return elements

        val item = SpeedAltitudeFplItem(SpeedAltitudeParser.formatSpeedAltitude(airspeed, altitude),
            FplItemState.VALID,airspeed, altitude)

        return elements.toMutableList().apply {
            // The item is inserted after the first element when one exists. For example, [A, B, C]
            // becomes [A, SA, B, C], and an empty list becomes [SA].
            add(if (isNotEmpty()) 1 else 0, item)
        }
    }

    private fun validateAirway(items: List<FPLItem>): List<FPLItem> {
        return items.mapIndexed { index, item ->
            if (item is AirwayFplItem) {
                // getOrNull passes null for the missing neighbour of the first or last item.
                // updatePoints works on the item itself, and mapIndexed returns the same item
                // objects.
                item.updatePoints(items.getOrNull(index - 1), items.getOrNull(index + 1))
            }
            item
        }
    }

    /**
     * The lookup maps for a single linkWayPoints call, built once by createNavObjBuffer and read
     * only by link.
     */
    private inner class NavObjBuffer(
        val pointsInfoMap: Map<String, List<PointInfo>>,
        val segmentsMap: Map<String, List<AirwaySegmentInfo>>,
        val sidsMap: Map<String, ProcedureTimeSlice>,
        val starsMap: Map<String, ProcedureTimeSlice>
    )
}
