/*
 * Turns each new location fix and route change into a FlightParams snapshot published through one
 * Observable built in the constructor. Raw values such as track, ground speed, altitude and
 * declination come from every fix. Navigation values are added only while the route is active.
 * Each navigation value builds on values already stored in the builder, so the setter chain must
 * keep its order. A missing next waypoint or active leg gives -1 values or a zero cross-track
 * error instead of an exception.
 */
package com.norvino.smartsky.navigation;

import android.location.Location;

import com.norvino.smartsky.models.fpl.FPLLeg;
import com.norvino.smartsky.models.fpl.FplRoute;
import com.norvino.smartsky.models.fpl.Waypoint;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.navigation.FlightParams;
import com.norvino.smartsky.models.route.Route;
import com.norvino.smartsky.models.route.Segment;
import com.norvino.smartsky.models.route.WayPoint;
import com.norvino.smartsky.navigation.route.RouteChangeEvent;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.utils.GeoUtils;

import io.reactivex.Observable;

public class FlightTracker {

    private final Observable<FlightParams> flightParamsObservable;

    public FlightTracker(LocationManager locationManager, RouteManager routeManager) {

        // combineLatest emits nothing until both the location and the route stream have emitted
        // once; after that, a change on either side triggers a recalculation with the latest value
        // from the other.
        flightParamsObservable = Observable.combineLatest(
                locationManager.getLocationObservable(),
                routeManager.getRouteObservable().map(RouteChangeEvent::getRoute),
                this::calculateFlightParams);
    }

    private FlightParams calculateFlightParams(Location location, FplRoute route) {
        FlightParams.Builder paramsBuilder =  new FlightParams.Builder(location, route);

        paramsBuilder.setTrack(location.getBearing())
                .setGroundSpeed(location.getSpeed())
                .setAltitude((float) location.getAltitude())
                .setDeclination(GeoUtils.getMagneticDeclination(location));

        if(route.isActive()) {
            Coordinates currentLocation = Coordinates.fromLocation(location);
            // Order matters: the track error angle reads the desired track and next bearing back
            // from the builder, time-to-next uses distance-next, destination distance starts from
            // distance-next, and destination time uses destination distance.
            paramsBuilder.setDesiredTrack(getDesiredTrack(route))
                .setBearingNext(calculateBearingNext(route, currentLocation))
                .setTrackErrorAngle(calculateTrackErrorAngle(paramsBuilder.getDesiredTrack(), paramsBuilder.getBearingNext()))
                .setDistanceNext(calculateDistanceNext(route, currentLocation))
                .setTimeNext(calculateTimeNext(paramsBuilder.getGroundSpeed(), paramsBuilder.getDistanceNext()))
                .setDestDistance(calculateDestDistance(route, paramsBuilder.getDistanceNext()))
                .setDestTime(calculateDestTime(paramsBuilder.getGroundSpeed(), paramsBuilder.getDestDistance()))
                .setCrossTrackError(calculateCrossTrackError(route, currentLocation));
        }


        return paramsBuilder.create();
    }

    /**
     * Returns the active leg's bearing, or -1 when the route has no active leg.
     */
    private float getDesiredTrack(FplRoute route) {
        FPLLeg activeLeg = route.getActiveLeg();

        if(activeLeg==null) {
            return -1f;
        }

        return (float) activeLeg.getBearing();
    }

    /**
     * Bearing from the current position to the next waypoint via GeoUtils, or -1 when there is no
     * next waypoint; calculateDistanceNext follows the same pattern for distance.
     */
    private float calculateBearingNext(FplRoute route, Coordinates currentLocation) {
        Waypoint nextWayPoint = route.getNextWayPoint();

        if(nextWayPoint == null)
            return -1f;

        return (float) GeoUtils.calculateBearing(currentLocation, nextWayPoint.getCoordinates());
    }

    private float calculateDistanceNext(FplRoute route, Coordinates currentLocation) {
        Waypoint nextWayPoint = route.getNextWayPoint();

        if(nextWayPoint == null)
            return -1f;

        return (float) GeoUtils.calculateDistance(currentLocation, nextWayPoint.getCoordinates());
    }

    /**
     * Adds the lengths of every leg from the next waypoint's index onward, each multiplied by
     * 1000, to the distance to the next waypoint. Example: a next distance of 2000, next index 1
     * and leg lengths 5, 3 and 4 give 2000 + 3000 + 4000 = 9000.
     */
    private float calculateDestDistance(FplRoute route, float currentDistanceNext) {
        Integer nextWayPointIndex = route.getNextWayPointIndex();

        if(nextWayPointIndex==null)
            return  -1f;

        float result = currentDistanceNext;
        for(int i=nextWayPointIndex; i<route.getLegs().size(); i++) {
            result += route.getLegs().get(i).getLength() * 1000; //Present as meters!!
        }

        return result;
    }

    /**
     * Without an active leg, returns distance 0 with orientation 0; otherwise measures the offset
     * from the line between the leg's from and to waypoints, with the side given by
     * GeoUtils.computeOrientation.
     */
    private FlightParams.CrossTrackError calculateCrossTrackError(FplRoute route, Coordinates currentLocation) {
        FPLLeg activeLeg = route.getActiveLeg();

        if(activeLeg == null) {
            return new FlightParams.CrossTrackError(0f, 0);
        }

        Waypoint fromWaypoint = activeLeg.getFrom();
        Waypoint toWaypoint = activeLeg.getTo();

        Coordinates start = fromWaypoint.getCoordinates();
        Coordinates end = toWaypoint.getCoordinates();

        float distance = (float) GeoUtils.crossTrackDistance(currentLocation, start, end);
        int orientation = GeoUtils.computeOrientation(start, end, currentLocation);

        return new FlightParams.CrossTrackError(distance, orientation);
    }

    /**
     * Returns -1 when the destination index is 0, lies before the next waypoint, or is past the
     * last waypoint. Otherwise it adds the segments from index destination-1 to the end onto the
     * distance to the next waypoint. Example: destination 2 with three segments adds segments 1
     * and 2.
     */
    private float calculateRemainingDistance(Location currentLocation, Route route, int destinationWayPointIndex) {
        if(destinationWayPointIndex==0 ||
                destinationWayPointIndex<route.getNextWayPointIndex() ||
                destinationWayPointIndex >= route.getWayPoints().size()) {
            return -1f;
        }

        WayPoint nextWayPoint = route.getWayPoints().get(route.getNextWayPointIndex());

        // Location.distanceBetween writes the distance in meters into results[0]; a one-element
        // array skips the bearing outputs.
        float[] results = new float[1];
        Location.distanceBetween(
                currentLocation.getLatitude(),
                currentLocation.getLongitude(),
                nextWayPoint.getCoordinates().realmGet$latitude(),
                nextWayPoint.getCoordinates().realmGet$longitude(),
                results);

        float dist = results[0];

        for(int i=destinationWayPointIndex-1; i<route.getSegments().size(); i++) {
            dist += route.getSegments().get(i).realmGet$length() * 1000; //Present as meters!!
        }

        return dist;
    }

    /**
     * Sums only segment lengths, from segment destination-1 to the last, without the distance from
     * the current position; an index past the last waypoint gives -1.
     */
    private float calculateTotalDistance(Route route, int destinationWayPointIndex) {
        if(destinationWayPointIndex<0 ||
                destinationWayPointIndex >= route.getWayPoints().size()) {
            return -1f;
        }

        float dist = 0f;
        for(int i=destinationWayPointIndex-1; i<route.getSegments().size(); i++) {
            dist += route.getSegments().get(i).realmGet$length() * 1000; //Present as meters!!
        }

        return dist;
    }

    public Observable<FlightParams> getFlightObservable() {
        return flightParamsObservable;
    }

    /**
     * Truncating division of distance by ground speed; Location.getSpeed is in m/s, so meters in
     * give seconds out, e.g. 9000 / 50 = 180. A zero or negative speed returns -1 instead of
     * dividing.
     */
    private int calculateDestTime(float speed, float remainingDistance) {
        if(speed <=0) {
            return -1;
        }

        return (int) (remainingDistance/speed);
    }

    /**
     * Same calculation as calculateDestTime, applied to the distance to the next waypoint.
     */
    private int calculateTimeNext(float speed, float remainingDistance) {
        if(speed <=0) {
            return -1;
        }

        return (int) (remainingDistance/speed);
    }

    /**
     * A plain difference with no wrapping to ±180, e.g. a desired track of 350 and a bearing of 10
     * give -340.
     */
    private float calculateTrackErrorAngle(float desiredTrack, float currentTrack) {
        return currentTrack - desiredTrack;
    }
}
