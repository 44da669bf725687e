/*
 * A recorded track that is stored as a Realm object and passed between components as a Parcelable.
 * Track.Builder collects TrackPoints made from Coordinates and hands them to the private
 * constructor, which places them in a new RealmList. create returns null when no point was added.
 * The parcel constructor reads the fields in the order writeToParcel writes them, and the uuid
 * comes last so it can overwrite the random one made at construction.
 */
package com.norvino.smartsky.models.track

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.gpx.TIMESTAMP_FORMAT
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.ui.adapters.items.ListItem

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date
import java.util.UUID

open class Track() : ListItem, RealmObject(), Parcelable {

    /**
     * A new random UUID is made on every construction, and only the parcel constructor replaces
     * it; getItemId returns it as the list item id.
     */
    var uuid = UUID.randomUUID().toString()
        private set
    var name = ""
        private set
    var recordDate = Date()
        private set
    var length: Double = 0.0
        private set
    var trajectory = RealmList<TrackPoint>()
        private set
    var description: String? = null
        private set

    private constructor(name: String, recordDate: Date, length: Double, trajectory: List<TrackPoint>, description: String?) : this() {
        this.name = name
        this.recordDate = recordDate
        this.length = length

        // The points go into a fresh RealmList instead of keeping the caller's list, so later
        // additions to the builder's list do not reach the track.
        with (RealmList<TrackPoint>()) {
            addAll(trajectory)
            this@Track.trajectory = this
        }

        this.description = description
    }

    override fun getItemId() = uuid

    /**
     * The !! calls throw if the name or trajectory was written as null, or if the date came back
     * as null because -1 was stored for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDate()!!,
        parcel.readDouble(),
        parcel.createTypedArrayList(TrackPoint.CREATOR)!!,
        parcel.readString()
    ) {
        // uuid is read after all the other fields because writeToParcel writes it last; a null
        // string keeps the uuid generated at construction.
        parcel.readString()?.let { uuid = it }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDate(recordDate)
        parcel.writeDouble(length)
        parcel.writeTypedList(trajectory)
        parcel.writeString(description)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Track> {
        override fun createFromParcel(parcel: Parcel): Track {
            return Track(parcel)
        }

        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {

        var name: String? = null
        var length: Double = 0.0
        var recordingDate = Date()
        var description: String? = null
        val trajectory = mutableListOf<TrackPoint>()

        fun addPoint(coordinates: Coordinates) {
            with(TrackPoint(coordinates.latitude, coordinates.longitude)) {
                trajectory.add(this)
            }
        }

        /**
         * With no points there is no track to build; a missing name becomes "Track record "
         * followed by recordingDate formatted with TIMESTAMP_FORMAT.
         */
        fun create(): Track? {
            if (trajectory.isEmpty()) {
                return null
            }
            return Track(
                name ?: "Track record ${TIMESTAMP_FORMAT.format(recordingDate)}",
                recordingDate,
                length,
                trajectory,
                description
            )
        }
    }
}
