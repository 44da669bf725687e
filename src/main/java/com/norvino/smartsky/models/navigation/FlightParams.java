/*
 * Immutable snapshot of navigation values for one position fix and flight-plan route, assembled
 * through the nested Builder. The builder takes the location and route up front and starts every
 * numeric field at UNDEFINED_VALUE. Its setters chain, and create() copies the current values into
 * a new FlightParams. The magnetic getters subtract declination from true angles and wrap the
 * result into [0, 360). CrossTrackError pairs a distance with an orientation and counts as
 * undefined when the distance equals -1.
 */
package com.norvino.smartsky.models.navigation;

import android.location.Location;

import com.norvino.smartsky.models.fpl.FplRoute;

public class FlightParams {

    /**
     * Sentinel left in every numeric field the builder was not given; for the long time fields it
     * widens to -1L.
     */
    public static final int UNDEFINED_VALUE = -1;

    public final Location location;
    public final FplRoute route;

    public final float track;
    public final float groundSpeed;
    public final float altitude;
    public final float declination;
    public final float desiredTrack;
    public final float trackErrorAngle;
    public final CrossTrackError crossTrackError;
    public final float bearingNext;
    public final float distanceNext;
    public final long timeNext;
    public final float destDistance;
    public final long destTime;

    /**
     * Private, so instances come only from Builder.create(); arguments are stored without
     * validation.
     */
    private FlightParams(Location location, FplRoute route, float track, float groundSpeed, float altitude, float declination, float desiredTrack, float trackErrorAngle, CrossTrackError crossTrackError, float bearingNext, float distanceNext, long timeNext, float destDistance, long destTime) {
        this.location = location;
        this.route = route;
        this.track = track;
        this.groundSpeed = groundSpeed;
        this.altitude = altitude;
        this.declination = declination;
        this.desiredTrack = desiredTrack;
        this.trackErrorAngle = trackErrorAngle;
        this.crossTrackError = crossTrackError;
        this.bearingNext = bearingNext;
        this.distanceNext = distanceNext;
        this.timeNext = timeNext;
        this.destDistance = destDistance;
        this.destTime = destTime;
    }

    /**
     * Magnetic track is true track minus declination, wrapped. For example, track 10 with
     * declination 15 gives -5, which wraps to 355. If declination was never set, the -1 default is
     * subtracted, giving track + 1.
     */
    public float getMagneticTrack() {
        return normalizeAngle(track - declination);
    }

    /**
     * Same conversion for the bearing to the next point: bearing 350 with declination -20 gives
     * 370, which wraps to 10.
     */
    public float getMagneticBearing() {
        return normalizeAngle(bearingNext - declination);
    }

    /**
     * Same subtraction applied to the desired track. An unset desired track of -1 with declination
     * 0 comes out as 359, not as the undefined marker.
     */
    public float getMagneticDesiredTrack() {
        return normalizeAngle(desiredTrack - declination);
    }

    /**
     * Wraps any angle into [0, 360). Example: -5 becomes 355, -360 becomes 0, 370 becomes 10.
     */
    private float normalizeAngle(float angle) {
        // Java's % keeps the sign of the dividend, so -5 % 360 is -5. Adding 360 before the second
        // % is what turns negative results positive.
        return ((angle % 360) + 360) % 360;
    }

    /**
     * Mutable accumulator: callers set only the values known for this fix, and the rest stay at
     * UNDEFINED_VALUE. The Location, route and CrossTrackError references pass into each created
     * instance as they are, not copied.
     */
    public static class Builder {

        private final Location location;
        private final FplRoute route;
        private float track = UNDEFINED_VALUE;
        private float groundSpeed = UNDEFINED_VALUE;
        private float altitude = UNDEFINED_VALUE;
        private float declination = UNDEFINED_VALUE;
        private float desiredTrack = UNDEFINED_VALUE;
        private float trackErrorAngle = UNDEFINED_VALUE;
        /**
         * The default error reads as undefined through isUndefined(); its orientation is also -1.
         */
        private CrossTrackError crossTrackError = new CrossTrackError(UNDEFINED_VALUE, -1);
        private float bearingNext = UNDEFINED_VALUE;
        private float distanceNext = UNDEFINED_VALUE;
        private long timeNext = UNDEFINED_VALUE;
        private float destDistance = UNDEFINED_VALUE;
        private long destTime = UNDEFINED_VALUE;

        public Builder(Location location, FplRoute route) {
            this.location = location;
            this.route = route;
        }

        public Builder setTrack(float track) {
            this.track = track;
            return this;
        }

        public Builder setGroundSpeed(float groundSpeed) {
            this.groundSpeed = groundSpeed;
            return this;
        }

        public Builder setAltitude(float altitude) {
            this.altitude = altitude;
            return this;
        }

        public Builder setDeclination(float declination) {
            this.declination = declination;
            return this;
        }

        public Builder setDesiredTrack(float desiredTrack) {
            this.desiredTrack = desiredTrack;
            return this;
        }

        public Builder setTrackErrorAngle(float trackErrorAngle) {
            this.trackErrorAngle = trackErrorAngle;
            return this;
        }

        public Builder setCrossTrackError(CrossTrackError crossTrackError) {
            this.crossTrackError = crossTrackError;
            return this;
        }

        public Builder setBearingNext(float bearingNext) {
            this.bearingNext = bearingNext;
            return this;
        }

        public Builder setDistanceNext(float distanceNext) {
            this.distanceNext = distanceNext;
            return this;
        }

        public Builder setTimeNext(long timeNext) {
            this.timeNext = timeNext;
            return this;
        }

        public Builder setDestDistance(float destDistance) {
            this.destDistance = destDistance;
            return this;
        }

        public Builder setDestTime(long destTime) {
            this.destTime = destTime;
            return this;
        }

        /**
         * Can be called repeatedly; later setter calls do not change instances already created.
         */
        public FlightParams create() {
            return new FlightParams(location, route, track, groundSpeed, altitude, declination, desiredTrack, trackErrorAngle, crossTrackError, bearingNext, distanceNext, timeNext, destDistance, destTime);
        }

        /**
         * Getters expose the values set so far, so callers can read them before create().
         */
        public float getTrack() {
            return track;
        }

        public float getGroundSpeed() {
            return groundSpeed;
        }

        public float getAltitude() {
            return altitude;
        }

        public float getDeclination() {
            return declination;
        }

        public float getDesiredTrack() {
            return desiredTrack;
        }

        public float getTrackErrorAngle() {
            return trackErrorAngle;
        }

        public CrossTrackError getCrossTrackError() {
            return crossTrackError;
        }

        public float getBearingNext() {
            return bearingNext;
        }

        public float getDistanceNext() {
            return distanceNext;
        }

        public long getTimeNext() {
            return timeNext;
        }

        public float getDestDistance() {
            return destDistance;
        }

        public long getDestTime() {
            return destTime;
        }
    }

    /**
     * Orientation is a bare int; no meaning for its values is defined here.
     */
    public static class CrossTrackError {
        public final float error;
        public final int orientation;

        public CrossTrackError(float error, int orientation) {
            this.error = error;
            this.orientation = orientation;
        }

        /**
         * Exact float comparison with -1; only the error distance decides, and orientation is
         * ignored.
         */
        public boolean isUndefined() {
            return error == UNDEFINED_VALUE;
        }
    }

}
