/*
 * Describes one leg of a route by bearing, reverse true course, magnetic course and length, stored
 * in Realm and passed between Android components as a Parcelable.
 */
package com.norvino.smartsky.models.route;

import android.os.Parcel;

import io.realm.RealmObject;

public class Segment extends RealmObject implements android.os.Parcelable {

    public double bearing;
    public double reverseTrueCourse;
    public double magneticCourse;
    public double length;

    /**
     * Swaps bearing and reverse true course so the leg reads in the opposite direction; magnetic
     * course and length stay as they are.
     */
    public void reverse() {
        double tmp = 0;
        tmp = this.bearing;
        this.bearing = this.reverseTrueCourse;
        this.reverseTrueCourse = tmp;
    }

    /**
     * Reads the four doubles in the order writeToParcel writes them; changing one order without
     * the other would mix up the fields.
     */
    protected Segment(Parcel in) {
        this.bearing = in.readDouble();
        this.reverseTrueCourse = in.readDouble();
        this.magneticCourse = in.readDouble();
        this.length = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.bearing);
        dest.writeDouble(this.reverseTrueCourse);
        dest.writeDouble(this.magneticCourse);
        dest.writeDouble(this.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Segment(){

    }

    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };

    public double realmGet$length() {
        return length;
    }
}
