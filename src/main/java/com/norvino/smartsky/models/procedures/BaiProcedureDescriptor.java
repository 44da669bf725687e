/*
 * Builds a flat descriptor of a procedure: a name, an optional point and one combined coordinate
 * list. SyncFactory.create walks a ProcedureTimeSlice through its flight transitions, each
 * transition's legs, each leg's time slice and that slice's trajectory segments, appending every
 * segment's coordinates in that order. The descriptor is Parcelable, and its Parcel constructor
 * reads name, designatedPoint and trajectory in the order writeToParcel writes them.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Model class for BaiProcedure.
 */
public class BaiProcedureDescriptor extends RealmObject implements Parcelable {

    public String name;
    @SerializedName("point")
    public String designatedPoint;
    @SerializedName("geom")
    public RealmList<Coordinates> trajectory;

    public BaiProcedureDescriptor() {
        this.trajectory = new RealmList<>();
    }

    protected BaiProcedureDescriptor(Parcel in) {
        this.trajectory = new RealmList<>();

        this.name = in.readString();
        this.designatedPoint = in.readString();

        this.trajectory = new RealmList<>();
        // createTypedArrayList pairs with writeTypedList in writeToParcel and rebuilds each
        // Coordinates through its CREATOR.
        this.trajectory.addAll(in.createTypedArrayList(Coordinates.CREATOR));
    }

    /**
     * Creates a descriptor that contains all coordinates of all parts of the Trajectory
     * of each Transition of the TimeSliceProcedure and its name.
     */
    public static class SyncFactory {
        public static BaiProcedureDescriptor create(ProcedureTimeSlice procedure) {
            RealmList<Coordinates> coordinates = new RealmList<>();

            for (FlightTransition transition : procedure.getFlightTransitions()) {
                for (TransitionLeg transitionLeg : transition.getTransitionLegs()) {
                    TransitionLegTimeSlice transionLeg = transitionLeg.getTransitionLegTimeSlice();
                    // A leg without a time slice is skipped, so it adds no coordinates.
                    if (transionLeg != null) {
                        for (TrajectorySegment segment : transionLeg.getTrajectory()) {
                            // Segments are appended end to end with no merging of repeated points,
                            // so the list keeps transition, leg and segment order; for example,
                            // two segments with 3 and 2 points give 5 coordinates.
                            coordinates.addAll(segment.realmGet$geom());
                        }
                    }
                }
            }

            // The name comes from ProcedureTimeSlice.getName, which falls back to the designator
            // or "UNK". designatedPoint is always null for descriptors built here.
            return new BaiProcedureDescriptor(procedure.getName(), null, coordinates);
        }
    }

    private BaiProcedureDescriptor(String name, String designatedPoint, RealmList<Coordinates> trajectory) {
        this.trajectory = new RealmList<>();

        this.name = name;
        this.designatedPoint = designatedPoint;
        this.trajectory = trajectory;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.designatedPoint);
        dest.writeTypedList(this.trajectory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaiProcedureDescriptor> CREATOR = new Creator<BaiProcedureDescriptor>() {
        @Override
        public BaiProcedureDescriptor createFromParcel(Parcel in) {
            return new BaiProcedureDescriptor(in);
        }

        @Override
        public BaiProcedureDescriptor[] newArray(int size) {
            return new BaiProcedureDescriptor[size];
        }
    };
}
