/*
 * Represents an airport in a flight plan, with an optional STAR and SID procedure attached. path
 * builds the route as STAR waypoints, then the airport, then SID waypoints. Each procedure's
 * waypoints come from its first transition that has a transitionId. Every leg's end point becomes
 * a RouteElement, and so does the first leg's start point. Each element's position comes from the
 * leg's trajectory, or from the waypoint when the trajectory is empty. Parceling writes and reads
 * airportInfo, sid and star in that fixed order.
 */
package com.norvino.smartsky.models.fpl

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.R
import com.norvino.smartsky.engine.mapbox.ArcCalculator
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.ProcedurePointInfo
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice
import com.norvino.smartsky.models.procedures.TrajectorySegment
import com.norvino.smartsky.models.procedures.TransitionLeg
import com.norvino.smartsky.models.route.WaypointType
import io.realm.RealmList

class AirportFplItem(val airportInfo: AirportHeliportInfo) : FPLItem, Parcelable {
    /**
     * Built once, on first access; the Procedures action refers to this very item.
     */
    override val actions by lazy {
        listOf(
            FplItemAction.Details(airportInfo),
            FplItemAction.DirectTo(Waypoint(airportInfo)),
            FplItemAction.Procedures(this),
            FplItemAction.MoveCursorForward,
            FplItemAction.MoveCursorBackward,
            FplItemAction.Edit,
            FplItemAction.Delete)
        }

    override val id: String get() = airportInfo.uuid

    override val color: Int get() = R.color.arp_color

    override val userInput: String get() = designator

    /**
     * Recomputed on every access, so it always follows the current sid and star.
     */
    override val path: List<RouteElement>
        get() {
            val elements = ArrayList<RouteElement>()
            star?.let { elements += this.getProcedureWaypoints(it, WaypointType.STAR) }
            elements += RouteElement(Waypoint(airportInfo))
            sid?.let { elements += this.getProcedureWaypoints(it, WaypointType.SID) }
            return elements
        }

    /**
     * Changing either one changes path, displayName and the waypoint lists on their next read.
     */
    var sid: ProcedureTimeSlice? = null
    var star: ProcedureTimeSlice? = null

    val sidWayPoints: List<RouteElement> get() {
        return sid?.let { getProcedureWaypoints(it, WaypointType.SID) }?:emptyList()
    }

    val starWayPoints: List<RouteElement> get() {
        return star?.let { getProcedureWaypoints(it, WaypointType.STAR ) }?:emptyList()
    }

    override val designator: String get() = airportInfo.linkToDb

    override val displayName: String
        get() {
            // With star "A1", sid "D2" and route name "X", this gives "A1/X/D2"; with only the sid
            // it gives "X/D2".
            val starName = star?.name?.plus("/") ?: ""
            val sidName = sid?.name?.let { "/$it" } ?: ""
            return starName + airportInfo.routeDisplayName + sidName
        }

    /**
     * Elements are inserted at index 0 and the list is reversed at the end, which keeps leg order.
     * With legs L0 (start S, end E0) and L1 (end E1), the list grows [S], [E0,S], [E1,E0,S], and
     * the result is [S,E0,E1].
     */
    private fun getProcedureWaypoints(procedure: ProcedureTimeSlice, type: WaypointType): List<RouteElement> {
        val transition = procedure.flightTransitions.firstOrNull { it.transitionId != null }?: return emptyList()
        val result = ArrayList<RouteElement>()
        for (index in 0 until transition.transitionLegs.size) {
            val leg: TransitionLeg? = transition.transitionLegs[index]?.let { it }
            // A null leg, or a leg with no time slice, is skipped, together with its points.
            val legTimeSlice = leg?.transitionLegTimeSlice ?: continue
                    val trajectory = legTimeSlice.trajectory
                    val linkedWpt = legTimeSlice.startPoint
                    // Only the first leg adds its start point; if leg 0 is skipped, no start point
                    // is added.
                    if (index == 0 && linkedWpt != null) {
                        createProcedureSubPath(linkedWpt, trajectory, 0, type)?.also { result.add(0, it) }
                    }

            legTimeSlice.endPoint?.let { createProcedureSubPath(it, trajectory, 1, type)?.also { result.add(0, it) } }
            }
        return result.reversed()
    }

    private fun createProcedureSubPath(
        linkedWpt: ProcedureWaypointTimeSlice?,
        trajectory: RealmList<TrajectorySegment>,
        i: Int,
        type: WaypointType
    ): RouteElement? {
        // i == 0 takes the start of the trajectory, otherwise its end
        val location = when {
            // With an empty trajectory the waypoint's own location is used; if that is null, no
            // element is made.
            trajectory.isEmpty() -> linkedWpt?.location
            i == 0 -> trajectory.first().geom.first()
            else -> trajectory.last().geom.last()
        }
        // Each element carries the whole leg trajectory as coordinates, and this airport's id as
        // its parentUuid.
        return location?.let { RouteElement(Waypoint(
            pointInfo = ProcedurePointInfo(linkedWpt?.name, linkedWpt?.designator, linkedWpt?.type, it, trajectory),
            parentUuid = id),
            trajectory = trajectory.toCoordinates()) }
    }

    private fun List<TrajectorySegment>.toCoordinates(): List<Coordinates> {
        // Segments whose numArc is "1" are expanded by ArcCalculator.buildArc; the rest use their
        // geom points. All results are joined into one list.
        return this.map { (if ( it.numArc == "1" ) ArcCalculator.buildArc(it) else it.geom as List<Coordinates> )}.flatten()
    }

    /**
     * The copy shares airportInfo and the same sid and star objects, but builds its own actions
     * list.
     */
    fun copy(): AirportFplItem {
        val copy = AirportFplItem(this.airportInfo)
        copy.sid = sid
        copy.star = star
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order must match writeToParcel; a null airportInfo makes the !! throw.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(AirportHeliportInfo::class.java.classLoader)!!) {
        sid = parcel.readParcelable(ProcedureTimeSlice::class.java.classLoader)
        star = parcel.readParcelable(ProcedureTimeSlice::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(airportInfo, flags)
        parcel.writeParcelable(sid, flags)
        parcel.writeParcelable(star, flags)
    }

    companion object CREATOR : Parcelable.Creator<AirportFplItem> {
        override fun createFromParcel(parcel: Parcel): AirportFplItem {
            return AirportFplItem(parcel)
        }

        override fun newArray(size: Int): Array<AirportFplItem?> {
            return arrayOfNulls(size)
        }
    }
}
