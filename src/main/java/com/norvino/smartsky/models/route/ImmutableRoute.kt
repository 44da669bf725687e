/*
 * Read-only view of a route, implemented by EmptyRoute and extended by MutableRoute; because it
 * extends Parcelable, every concrete route must also write itself to a Parcel.
 */
package com.norvino.smartsky.models.route

import android.os.Parcelable

import java.util.Date

interface ImmutableRoute : Parcelable {
    val activeLeg: Leg?
    val activeLegIndex: Int
    val cruiseSpeed: FlightSpeed?
    val departureDate: Date?
    val isActive: Boolean
    val isEmpty: Boolean
    val isValidRoute: Boolean
    val nextWayPoint: WayPoint?
    var nextWayPointIndex: Int
    val routeDescription: String?
    val routeName: String?
    val segments: List<Segment>
    val wayPoints: List<WayPoint>
}
