/*
 * A placeholder route with no way points, no segments and no active leg, whose flags report it as
 * empty, inactive and invalid. Only nextWayPointIndex travels through a Parcel, so the parcel
 * constructor and writeToParcel must read and write that single Int in the same order.
 */
package com.norvino.smartsky.models.route

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class EmptyRoute() : ImmutableRoute {

    override val isValidRoute: Boolean = false

    override var cruiseSpeed: FlightSpeed? = null

    /**
     * -1 means no next way point is chosen; it is the only field a parcel round trip carries, so
     * any value set here survives it.
     */
    override var nextWayPointIndex: Int = -1

    override val isEmpty: Boolean = true

    override val isActive: Boolean = false

    override val activeLeg: Leg? = null

    override val activeLegIndex: Int = -1

    override val nextWayPoint: WayPoint? = null

    override val departureDate: Date? = null

    override val wayPoints: List<WayPoint> = listOf()

    override val segments: List<Segment> = listOf()

    constructor(parcel: Parcel) : this() {
        nextWayPointIndex = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nextWayPointIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val routeDescription: String = ""

    override val routeName: String = ""

    companion object CREATOR : Parcelable.Creator<EmptyRoute> {
        override fun createFromParcel(parcel: Parcel): EmptyRoute {
            return EmptyRoute(parcel)
        }

        override fun newArray(size: Int): Array<EmptyRoute?> {
            return arrayOfNulls(size)
        }
    }
}
