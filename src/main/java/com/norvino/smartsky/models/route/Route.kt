/*
 * Holds a flight route as a Realm-stored, parcelable list of waypoints plus a parallel list of
 * segments, where segments[i] links wayPoints[i] to wayPoints[i+1], so there is one fewer segment
 * than waypoints. The add, set, remove and swap methods rebuild segments for the positions they
 * change, taking bearing and length from GeoUtils. SID and STAR procedures are stored as
 * descriptors and also expanded into typed waypoints, inserted after the first or before the last
 * waypoint. Navigation state lives in nextWayPointIndex, which is -1 on a new route and 1 after
 * activate(). writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.norvino.smartsky.models.route

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.extensions.parcelabel.readDate
import com.norvino.smartsky.extensions.parcelabel.writeDate
import com.norvino.smartsky.models.navdata.aeronautical.displayable.ProcedurePointInfo
import com.norvino.smartsky.models.procedures.BaiProcedureDescriptor
import com.norvino.smartsky.models.procedures.FlightTransition
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice
import com.norvino.smartsky.models.procedures.TrajectorySegment
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.utils.JsonUtils

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.UUID

open class Route() : RealmObject(), ImmutableRoute, ListItem {

    @PrimaryKey
    var uuid: String? = null
        set(value) {
            // A null assignment keeps the current id, and only generates a random one when there
            // is none yet. The declared initial null goes straight to the field, so a fresh Route
            // has no id until something assigns it.
            field = value ?: field ?: UUID.randomUUID().toString()
        }

    var name: String? = null
        get() = if (field.isNullOrEmpty()) getDefaultName() else field

    override val routeName: String? get() = name

    var description: String? = null

    override val routeDescription: String? get() = description

    var isCompany: Boolean = false

    var aircraftUUID: String? = null

    var altitude: Altitude? = null

    final override var cruiseSpeed: FlightSpeed? = null

    final override var wayPoints: RealmList<WayPoint>

    final override var segments: RealmList<Segment>

    var star: BaiProcedureDescriptor? = null
        private set

    var sid: BaiProcedureDescriptor? = null
        private set

    var modified: Date? = null

    var isDeleted: Boolean = false
        set(value) {
            field = value
            // Every change to the deleted flag also stamps the modification time with the current
            // time.
            modified = Date()
        }

    @Ignore
    var isDirecToMode: Boolean = false

    @Ignore
    final override var nextWayPointIndex: Int = 0

    @Ignore
    final override var departureDate: Date? = null

    fun getDefaultName() : String {
        return if (wayPoints.size > 1)
            wayPoints[0].name + " - " + wayPoints[wayPoints.size - 1].name
        else
            ""
    }

    override val isValidRoute: Boolean get() = wayPoints.size > 1

    override val isEmpty: Boolean get() = wayPoints.isEmpty()

    override val isActive: Boolean get() = nextWayPointIndex > 0

    override val activeLegIndex: Int get() = nextWayPointIndex - 1

    /**
     * Needs at least two waypoints and an active route. nextWayPointIndex then points at the leg's
     * end point.
     */
    override val nextWayPoint: WayPoint? get() = if (wayPoints.size >= 2 && nextWayPointIndex >= 1) wayPoints[nextWayPointIndex] else null

    /**
     * The active leg runs from wayPoints[n-1] to wayPoints[n] and uses segments[n-1]. For n = 2
     * that is waypoints 1 to 2 with segment 1.
     */
    override val activeLeg: Leg? get() {
        if (isEmpty || isActive == false)
            return null

        val activeLegStart = wayPoints[nextWayPointIndex - 1]
        val activeLegEnd = wayPoints[nextWayPointIndex]
        val activeLegSegment = segments[activeLegIndex]
        return Leg(activeLegStart, activeLegEnd, activeLegSegment)
    }

    override fun getItemId(): Any = uuid ?: ""

    /**
     * Calling this() first runs init, so the lists are empty before addAll fills them. Reads must
     * mirror the writes in writeToParcel one for one.
     */
    protected constructor(parcel: Parcel) : this() {
        uuid = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        isCompany = parcel.readByte() != 0.toByte()
        aircraftUUID = parcel.readString()
        star = parcel.readParcelable(BaiProcedureDescriptor::class.java.classLoader)
        sid = parcel.readParcelable(BaiProcedureDescriptor::class.java.classLoader)
        val modifiedDate = parcel.readDate()
        departureDate = parcel.readDate()
        // Setting isDeleted overwrites modified with the current time. The parcelled date is read
        // first and reapplied afterwards for that reason.
        isDeleted = parcel.readByte() != 0.toByte()
        modified = modifiedDate
        nextWayPointIndex = parcel.readInt()
        wayPoints.addAll(parcel.createTypedArrayList(WayPoint.CREATOR)!!)
        segments.addAll(parcel.createTypedArrayList(Segment.CREATOR)!!)
        // Speed and altitude are parcelled as a (value, units) Pair, or null when absent, and
        // rebuilt from it.
        cruiseSpeed = (parcel.readSerializable() as Pair<*, *>?)?.let { FlightSpeed(it.first as Double, it.second as SpeedUnits) }
        altitude = (parcel.readSerializable() as Pair<*, *>?)?.let { Altitude(it.first as Double, it.second as AltitudeUnits) }
    }

    init {
        wayPoints = RealmList()
        segments = RealmList()
        // Overrides the 0 initializer, so a new route starts inactive with activeLegIndex -2.
        nextWayPointIndex = -1
    }

    fun setUuid() {
        uuid = UUID.randomUUID().toString()
    }

    fun addWaypoint(waypoint: WayPoint) {
        // Create the segment leading to the new waypoint
        if (wayPoints.isEmpty() == false) {
            // Appending links the previous last waypoint to the new one. The first waypoint gets
            // no segment.
            val segmentStartWp = wayPoints[wayPoints.size - 1]
            val newSegment = createNewSegment(segmentStartWp, waypoint)
            segments.add(newSegment)
        }

        wayPoints.add(waypoint)
    }

    /**
     * Example with A,B,C and segments AB,BC: inserting X at 1 gives A,X,B,C. segments[0] becomes
     * AX and XB is inserted at 1, giving AX,XB,BC. Appending at index 3 adds CX instead, because
     * segmentIndexBefore equals the segment count.
     */
    fun addWaypoint(index: Int, waypoint: WayPoint) {
        if (index < 0 || index > wayPoints.size) {
            throw IndexOutOfBoundsException("Route.addWaypoint(): Invalid index $index, size is ${wayPoints.size}")
        }

        // Add the waypoint
        wayPoints.add(index, waypoint)

        // Update segment BEFORE
        val segmentIndexBefore = index - 1
        val segmentStartPointBefore = if (segmentIndexBefore >= 0) wayPoints[segmentIndexBefore] else null
        if (segmentStartPointBefore != null) {
            val newSegment = createNewSegment(segmentStartPointBefore, waypoint)
            if (segmentIndexBefore < segments.size) segments[segmentIndexBefore] = newSegment else segments.add(newSegment)
        }

        // Update segment AFTER
        val segmentIndexAfter = index + 1
        val segmentEndPointAfter = if (segmentIndexAfter < wayPoints.size) wayPoints[segmentIndexAfter] else null
        if (segmentEndPointAfter != null) {
            val newSegment = createNewSegment(waypoint, segmentEndPointAfter)
            segments.add(index, newSegment)
        }
    }

    /**
     * Replaces the waypoint in place, then recomputes the segments on either side without changing
     * the segment count.
     */
    fun setWaypoint(index: Int, waypoint: WayPoint) {
        if (index < 0 || index > wayPoints.size) {
            throw IndexOutOfBoundsException("Route.setWaypoint(): Invalid index $index, size is ${wayPoints.size}")
        }

        // Update the waypoint
        wayPoints[index] = waypoint

        // Update segment BEFORE
        val segmentIndexBefore = index - 1
        val segmentStartPointBefore = if (segmentIndexBefore >= 0) wayPoints[segmentIndexBefore] else null
        if (segmentStartPointBefore != null) {
            val newSegment = createNewSegment(segmentStartPointBefore, waypoint)
            segments[segmentIndexBefore] = newSegment
        }

        // Update segment AFTER
        val segmentIndexAfter = index + 1
        val segmentEndPointAfter = if (segmentIndexAfter < wayPoints.size) wayPoints[segmentIndexAfter] else null
        if (segmentEndPointAfter != null) {
            val newSegment = createNewSegment(waypoint, segmentEndPointAfter)
            segments[index] = newSegment
        }
    }

    /**
     * Example with A,B,C and segments AB,BC: removing index 1 drops AB, then BC, then B, and
     * inserts AC at 0. Removing an end waypoint drops only its one segment. Neighbouring procedure
     * points lose their transition, because their leg changes.
     */
    fun removeWaypoint(index: Int) {
        var segmentToUpdateIndex = index // considering the index = 0
        var segmentStartPoint: WayPoint? = null
        if (segmentToUpdateIndex - 1 >= 0) {
            segmentStartPoint = wayPoints[segmentToUpdateIndex - 1]
            (segmentStartPoint?.associatedPointInfo as? ProcedurePointInfo)?.transition = null
            // After the removal, segmentToUpdateIndex points at the segment leaving the removed
            // waypoint.
            segments.removeAt(--segmentToUpdateIndex)
        }

        var segmentEndPoint: WayPoint? = null
        if (segmentToUpdateIndex < segments.size) {
            segmentEndPoint = wayPoints[index + 1]
            (segmentEndPoint?.associatedPointInfo as? ProcedurePointInfo)?.transition = null
            segments.removeAt(segmentToUpdateIndex--)
        }

        wayPoints.removeAt(index)

        if (segmentStartPoint != null && segmentEndPoint != null) {
            // Add the new segment (created between the new previous and next point)
            val segment = createNewSegment(segmentStartPoint, segmentEndPoint)
            // Both post-decrement and pre-increment bring the index back to where the removed pair
            // began.
            segments.add(++segmentToUpdateIndex, segment)
        }
    }

    fun swapWaypoints(from: Int, to: Int) {
        if (from < 0 || from > wayPoints.size) {
            throw IndexOutOfBoundsException("Route.swapWaypoints(): Invalid index $from, size is ${wayPoints.size}")
        }
        if (to < 0 || to > wayPoints.size) {
            throw IndexOutOfBoundsException("Route.swapWaypoints(): Invalid index $to, size is ${wayPoints.size}")
        }
        Collections.swap(wayPoints, from, to)
        // A swap can alter up to four segments, so every segment is rebuilt from the new order.
        segments.clear()
        for (i in 0 until wayPoints.size - 1) {
            val start = wayPoints[i]
            val end = wayPoints[i + 1]
            segments.add(createNewSegment(start, end))
        }
    }

    fun reverse() {
        // Clears both procedures and their waypoints first, so only plain waypoints are reversed.
        setProcedure(null as ProcedureTimeSlice?, ProcedureType.SID)
        setProcedure(null as ProcedureTimeSlice?, ProcedureType.STAR)

        wayPoints.reverse()
        segments.reverse()
        // Each segment is flipped through its own reverse(), because its direction of travel
        // changes too.
        segments.forEach { it.reverse() }
    }

    /**
     * Drops this type's old waypoints, then inserts the new ones after the departure (index 1) for
     * SID, or before the destination (size - 1) for STAR. On an empty route these indices fail
     * addWaypoint's bounds check.
     */
    fun setProcedure(procedure: ProcedureTimeSlice?, type: ProcedureType) {
        removeProcedureWaypoints(type)
        var lastProcedureWaypointIndex: Int = 1
        when (type) {
            ProcedureType.STAR -> {
                star = if (procedure != null) BaiProcedureDescriptor.SyncFactory.create(procedure) else null; lastProcedureWaypointIndex = wayPoints.size - 1
            }
            ProcedureType.SID -> sid = if (procedure != null) BaiProcedureDescriptor.SyncFactory.create(procedure) else null
            else -> return
        }
        if (procedure == null)
            return

        // Only the first flight transition is expanded. WaypointType.valueOf needs a constant
        // named like the procedure type.
        val transition = procedure.flightTransitions.first()!!
        val procedureWptList = initProceduresWaypoints(transition, WaypointType.valueOf(type.name))
        // Each point is inserted at the same index, which reverses the list.
        // initProceduresWaypoints built it with addFirst, so the two reversals restore leg order.
        // [P3,P2,P1] inserted at 1 yields A,P1,P2,P3.
        procedureWptList.forEach { addWaypoint(lastProcedureWaypointIndex, it) }
    }

    fun activate() {
        nextWayPointIndex = 1
    }

    fun setActiveLeg(index: Int) {
        // Leg i ends at waypoint i+1, so setActiveLeg(0) is equivalent to activate().
        nextWayPointIndex = index+1
    }

    /**
     * Length is calculateDistance divided by 1000. reverseTrueCourse is the bearing measured from
     * the end point back to the start point.
     */
    private fun createNewSegment(from: WayPoint, to: WayPoint): Segment {
        val segment = Segment()
        segment.bearing = GeoUtils.calculateBearing(from.coordinates, to.coordinates)
        segment.length = GeoUtils.calculateDistance(from.coordinates, to.coordinates) / 1000.0
        segment.reverseTrueCourse = GeoUtils.calculateBearing(to.coordinates, from.coordinates)
        return segment
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            writeString(name)
            writeString(description)
            writeByte((if (isCompany) 1 else 0).toByte())
            writeString(aircraftUUID)
            writeParcelable(star, flags)
            writeParcelable(sid, flags)
            writeDate(modified)
            writeDate(departureDate)
            writeByte((if (isDeleted) 1 else 0).toByte())
            writeInt(nextWayPointIndex)
            writeTypedList(wayPoints)
            writeTypedList(segments)
            // Each as its value and unit
            writeSerializable(cruiseSpeed?.let { it.value to it.units })
            writeSerializable(altitude?.let { it.value to it.units })
        }
    }

    fun setModified(modified: String) {
        this.modified = JsonUtils.parseDate(modified)
    }

    fun setProcedure(procedure: BaiProcedureDescriptor?, type: ProcedureType) {
        when (type) {
            ProcedureType.STAR -> star = procedure
            ProcedureType.SID -> sid = procedure
            else -> return
        }
    }

    private fun removeProcedureWaypoints(type: ProcedureType) {
        // Copies an empty list into the waypoints, which leaves them unchanged
        val waypointsCopy = mutableListOf<WayPoint>()
        Collections.copy(wayPoints, waypointsCopy)

        // Remove all the waypoints of given procedure type
        var waypointIndex = 0
        while (waypointIndex < wayPoints.size) {
            val waypoint = wayPoints[waypointIndex]
            if (waypoint != null && type.name.equals(waypoint.type, ignoreCase = true)) {
                // The post-decrement makes the loop test the same position again, since the list
                // shifted left.
                removeWaypoint(waypointIndex--)
            }
            waypointIndex++
        }
    }

    fun clearProceduresWaypoints() {
        removeProcedureWaypoints(ProcedureType.SID)
        removeProcedureWaypoints(ProcedureType.STAR)
    }

    /**
     * The first leg contributes its start point, and every leg its end point. Legs without a time
     * slice are skipped.
     */
    private fun initProceduresWaypoints(flightTransition: FlightTransition, type: WaypointType): List<WayPoint> {
        val waypoints = LinkedList<WayPoint>()
        for (i in 0 until flightTransition.transitionLegs.size) {
            val transitionLeg = flightTransition.transitionLegs[i]
            if (transitionLeg != null && transitionLeg.transitionLegTimeSlice != null) {
                val transitionSlice = transitionLeg.transitionLegTimeSlice!!
                val trajectorySegments = transitionSlice.trajectory
                val startPoint = transitionSlice.startPoint
                val endPoint = transitionSlice.endPoint

                if (i == 0 && startPoint != null) {
                    createProcedureWaypoint(startPoint, trajectorySegments, 0, type)?.let { waypoints.addFirst(it) }
                }
                if (endPoint != null)
                    createProcedureWaypoint(endPoint, trajectorySegments, 1, type)?.let { waypoints.addFirst(it) }
            }
        }
        return waypoints
    }

    private fun createProcedureWaypoint(linkedWpt: ProcedureWaypointTimeSlice?,
                                        trajectory: RealmList<TrajectorySegment>,
                                        trajectoryIndex: Int,
                                        type: WaypointType): WayPoint? {
        // Uses the trajectory's first geometry point for a start point and its last one for an end
        // point. The linked waypoint's location is used only when there is no trajectory. With no
        // location, no waypoint is made.
        val location = (if (trajectory.isEmpty()) {
            if (linkedWpt != null && linkedWpt.location != null) {
                linkedWpt.location
            } else {
                null
            }
        } else if (trajectoryIndex == 0) {
            trajectory.first()!!.geom.first()
        } else {
            trajectory.last()!!.geom.last()
        }) ?: return null
        return WayPoint(ProcedurePointInfo(linkedWpt?.name, linkedWpt?.designator, linkedWpt?.type, location, trajectory), type)
    }

    /**
     * Waypoints are re-added one by one, so segments are recomputed from the same WayPoint
     * instances. The descriptor overload of setProcedure only assigns sid and star, because
     * procedure waypoints already came with the list.
     */
    fun copy() : Route {
        val route = Route()

        route.uuid = uuid
        route.name = this.name
        route.isCompany = isCompany
        route.description = description
        route.cruiseSpeed = cruiseSpeed
        route.departureDate = this.departureDate

        for (waypoint in wayPoints)
            route.addWaypoint(waypoint)

        route.setProcedure(sid, ProcedureType.SID)
        route.setProcedure(star, ProcedureType.STAR)

        return route
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            return Route(parcel)
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }
}
