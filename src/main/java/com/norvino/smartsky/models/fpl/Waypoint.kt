/*
 * A flight-plan waypoint built either from a navigation-data point or from bare coordinates. Both
 * public constructors feed the private one, and the id comes from bindPointInfoId. Its path is a
 * single RouteElement wrapping the waypoint itself. When there is no point info, designator,
 * display name and color fall back to the typed text or the user-point color.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.R
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.utils.coordinates.CoordinateFormatter

class Waypoint private constructor(
    val pointInfo: PointInfo?,
    val parentUuid: String,
    val coordinates: Coordinates,
    override val userInput: String,
    val speed: Airspeed?,
    val altitude: Altitude?,
) : FPLItem {
    /**
     * Computed once per instance. For point types that draw a random UUID, two Waypoints built
     * from the same point get different ids and are never equal.
     */
    override val id: String = bindPointInfoId(pointInfo, coordinates)

    constructor(
        pointInfo: PointInfo,
        userInput: String = pointInfo.displayName,
        speed: Airspeed? = null,
        altitude: Altitude? = null,
        parentUuid: String = bindPointInfoId(pointInfo, pointInfo.coordinates)
    ) : this(
        pointInfo,
        parentUuid,
        pointInfo.coordinates,
        userInput,
        speed,
        altitude
    )

    /**
     * With no point info, parentUuid and id are both the coordinates' flight-plan text, which is
     * also the default userInput.
     */
    constructor(
        coordinates: Coordinates,
        userInput: String = CoordinateFormatter.formatFpl(coordinates),
        speed: Airspeed? = null,
        altitude: Altitude? = null
    ) : this(
        null,
        bindPointInfoId(null, coordinates),
        coordinates,
        userInput,
        speed,
        altitude,
    )

    override val path: List<RouteElement> = listOf(RouteElement(this))

    override val designator: String get() {
        return pointInfo?.linkToDb ?: userInput
    }

    override val displayName: String get() {
        // Without point info, text from the last slash onward is dropped, so "ABC/FL100" shows as
        // "ABC". Input with no slash is kept whole.
        return pointInfo?.routeDisplayName ?: userInput.substringBeforeLast('/')
    }

    override val color: Int get() {
        // Designated points and navaids get their own colors. User waypoints and every other case,
        // including coordinate-only waypoints, share the user-point color.
        return if (pointInfo is DesignatedPointInfo)
            R.color.tpt_color else if (pointInfo is NavaidInfo)
            R.color.nav_color else if (pointInfo is UserWaypointInfo)
            R.color.user_point_color else R.color.user_point_color
    }

    override val actions: List<FplItemAction> get() {
        val ret = ArrayList<FplItemAction>()
        if (pointInfo != null) {
            // Details takes a FeatureInfo, so the point info is cast. A PointInfo that is not a
            // FeatureInfo would make this cast throw.
            ret.add(FplItemAction.Details(pointInfo as FeatureInfo))
        }
        ret.add(FplItemAction.DirectTo(this))
        ret.add(FplItemAction.MoveCursorBackward)
        ret.add(FplItemAction.MoveCursorForward)
        ret.add(FplItemAction.Edit)
        ret.add(FplItemAction.Delete)

        return ret
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Waypoint
        if (id != other.id) return false
        // Point info is compared only through linkToDb, so different point info objects with the
        // same link count as equal.
        if (pointInfo?.linkToDb != other.pointInfo?.linkToDb) return false
        if (coordinates != other.coordinates) return false
        if (userInput != other.userInput) return false
        if (speed != other.speed) return false
        if (altitude != other.altitude) return false
        return true
    }

    // path is left out: its route element hashes this waypoint again
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (pointInfo?.linkToDb?.hashCode() ?: 0)
        result = 31 * result + coordinates.hashCode()
        result = 31 * result + userInput.hashCode()
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (altitude?.hashCode() ?: 0)
        return result
    }
}
