/*
 * Represents a route point, stored in Realm and sent through Parcels, that either links to a
 * navigation-database entry through a PointInfo or stands alone as a geographic point. A non-null
 * link marks the linked kind; without one the point is a geopoint. The PointInfo is kept out of
 * Realm but travels in Parcels, and when present it supplies the display name and icon.
 */
package com.norvino.smartsky.models.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.navdata.aeronautical.Location;
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DisplayableFeature;
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo;
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Objects;

public class WayPoint extends RealmObject implements Parcelable, Location, DisplayableFeature {

    private String name;
    private String link;
    private String type;
    private Coordinates coordinates;

    /**
     * Excluded from Realm storage, so only waypoints built in memory or read from a Parcel carry
     * it.
     */
    @Ignore
    public PointInfo associatedPointInfo;

    public WayPoint() {
    }

    /***
     * Creates a geopoint
     * @param coordinates
     */
    public WayPoint(Coordinates coordinates) {
        // The null link is what makes isGeopoint return true; the coordinates go into a new
        // Coordinates object built from the argument's latitude and longitude.
        this.link = null;
        this.type = WaypointType.ROUTE.name();
        this.coordinates = new Coordinates(coordinates.latitude, coordinates.longitude);
    }
    public WayPoint(PointInfo pointInfo) {
       this(pointInfo, WaypointType.ROUTE);
    }

    /**
     * Takes link and coordinates from the PointInfo and keeps the PointInfo itself for naming and
     * icons.
     */
    public WayPoint(PointInfo pointInfo, WaypointType type) {
        this.link = pointInfo.getLinkToDb();
        this.type = type.name();
        this.coordinates = pointInfo.getCoordinates();
        this.associatedPointInfo = pointInfo;
    }

    /**
     * Field order must match writeToParcel: name, type, link, coordinates, then the PointInfo.
     */
    protected WayPoint(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.link = in.readString();
        this.coordinates = in.readParcelable(Coordinates.class.getClassLoader());
        this.associatedPointInfo = in.readParcelable(PointInfo.class.getClassLoader());
    }

    public static final Creator<WayPoint> CREATOR = new Creator<WayPoint>() {
        @Override
        public WayPoint createFromParcel(Parcel in) {
            return new WayPoint(in);
        }

        @Override
        public WayPoint[] newArray(int size) {
            return new WayPoint[size];
        }
    };

    @Override
    public MapDrawable getMapDrawable() {
        return null;
    }
    @Override
    public String getIconPath() {
        // Without a PointInfo every waypoint shows the generic "geo" icon.
        if (this.associatedPointInfo != null) {
            return this.associatedPointInfo.getIconPath();
        }
        return "geo";
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.link);
        dest.writeParcelable(this.coordinates, flags);
        dest.writeParcelable(this.associatedPointInfo, flags);

    }

    /**
     * The name comes from the PointInfo's route display name, else the link, else the coordinates
     * as text; the name field is not read here.
     */
    public String getName() {
        if (this.associatedPointInfo != null) {
            return this.associatedPointInfo.getRouteDisplayName();
        }
        if (this.link != null) {
            return this.link;
        }
        return coordinates.toString();
    }

    public String getType() {
        return this.type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return this.link;
    }

    @Override
    public Coordinates getCoordinates() {
        return this.coordinates;
    }

    public boolean isGeopoint() {
        return this.link == null;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Compares name, type, link and coordinates only; associatedPointInfo is left out, so
     * waypoints that match on those four are equal whatever PointInfo they hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WayPoint wayPoint = (WayPoint) o;
        return  Objects.equals(this.name, wayPoint.name) &&
                Objects.equals(this.type, wayPoint.type) &&
                Objects.equals(this.link, wayPoint.link) &&
                Objects.equals(this.coordinates, wayPoint.coordinates);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.type, this.link, this.coordinates);
    }
}
