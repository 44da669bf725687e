/*
 * A Realm object describing one leg slice: its course text, start and end waypoints, length, valid
 * time, and a trajectory of TrajectorySegment entries. It can also be carried in an Android
 * Parcel. The waypoint getters unwrap the stored ProcedureWaypoint to its
 * ProcedureWaypointTimeSlice, while the setters take the wrapper type. Any field added to the
 * parcel must be written and read at the same position on both sides.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.models.route.Distance;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TransitionLegTimeSlice extends RealmObject implements Parcelable {

    private String course;
    private ProcedureWaypoint startPoint;
    private ProcedureWaypoint endPoint;
    private Distance length;
    private ValidTime validTime;
    private RealmList<TrajectorySegment> trajectory;

    public TransitionLegTimeSlice() {
        trajectory = new RealmList<>();
    }

    /**
     * Reads must follow writeToParcel's order exactly: course, start point, end point, valid time,
     * then trajectory. Each nested Parcelable is loaded with its own class's loader.
     */
    protected TransitionLegTimeSlice(Parcel in) {
        trajectory = new RealmList<>();
        course = in.readString();
        startPoint = in.readParcelable(ProcedureWaypoint.class.getClassLoader());
        endPoint = in.readParcelable(ProcedureWaypoint.class.getClassLoader());
        validTime = in.readParcelable(ValidTime.class.getClassLoader());
        in.readList(trajectory, TrajectorySegment.class.getClassLoader());
    }

    public static final Creator<TransitionLegTimeSlice> CREATOR = new Creator<TransitionLegTimeSlice>() {
        @Override
        public TransitionLegTimeSlice createFromParcel(Parcel in) {
            return new TransitionLegTimeSlice(in);
        }

        @Override
        public TransitionLegTimeSlice[] newArray(int size) {
            return new TransitionLegTimeSlice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(course);
        // The incoming flags are passed on to each nested Parcelable write.
        dest.writeParcelable(startPoint, flags);
        dest.writeParcelable(endPoint, flags);
        dest.writeParcelable(validTime, flags);
        dest.writeList(trajectory);
    }

    /**
     * Gives null when no start point is set; otherwise it returns the waypoint slice inside the
     * wrapper.
     */
    public ProcedureWaypointTimeSlice getStartPoint() {
        return startPoint != null ? startPoint.getWaypoint() : null;
    }

    /**
     * Applies the same unwrapping and null handling as getStartPoint, for the end point.
     */
    public ProcedureWaypointTimeSlice getEndPoint() {
        return endPoint != null ? endPoint.getWaypoint() : null;
    }

    public void setStartPoint(ProcedureWaypoint startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(ProcedureWaypoint endPoint) {
        this.endPoint = endPoint;
    }

    public RealmList<TrajectorySegment> getTrajectory() {
        return trajectory;
    }

    public void setTrajectory(RealmList<TrajectorySegment> trajectory) {
        this.trajectory = trajectory;
    }

    public void setLength(Distance length) {
        this.length = length;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Distance getLength() {
        return length;
    }

    public String getCourse() {
        return course;
    }
}
