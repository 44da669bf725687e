package com.norvino.smartsky.models.procedures.utility;

/**
 * This class represents a aixm timeslice with any matching local Realm
 * object.
 */
public class TimeSlicePair {


    TimeSlice timeSlice;
    /**
     * Both fields are package-private with no setters, so outside the package the pair is fixed
     * once built.
     */
    TimeSlice localState;

    public TimeSlicePair(TimeSlice timeSlice, TimeSlice localState) {

        this.timeSlice = timeSlice;
        this.localState = localState;
    }

    public TimeSlice getTimeSlice() {
        return timeSlice;
    }

    public TimeSlice getLocalState() {
        return localState;
    }
}
