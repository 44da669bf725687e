/*
 * Static helpers for navigation display and geometry. They turn coordinates, en-route and arrival
 * times, distances and bearings into display strings, and parse typed coordinates back to decimal
 * degrees. They also compute true and magnetic bearings, great-circle and planar point-to-line
 * distances, turn orientation, circle points and line offsets. Points arrive as Coordinates
 * objects, Android Locations, or [longitude, latitude] arrays. Bearing and distance run through
 * Android Location using the two shared static Location objects, which each such call overwrites.
 * Magnetic bearings subtract a GeomagneticField declination taken at the current time, and
 * sentinel inputs become the UNDEFINED_VALUE_STR placeholder.
 */
package com.norvino.smartsky.utils;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.GeomagneticField;
import android.location.Location;
import android.text.TextUtils;

import com.norvino.smartsky.models.Coordinate;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit;
import com.norvino.smartsky.models.profile.fuel.FuelUnit;
import com.norvino.smartsky.models.units.AltitudeUnits;
import com.norvino.smartsky.models.units.LengthUnit;
import com.norvino.smartsky.models.units.SpeedUnits;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every member is static, so the Location pair and the date formatter below are shared by all
 * callers in the process.
 */
@SuppressWarnings("WeakerAccess")
public class GeoUtils {

    public static final double MIN_LATITUDE = -90;
    public static final double MAX_LATITUDE = 90;

    /**
     * Evaluates to 180 degrees from the south pole to the north pole.
     */
    public static final double LATITUDE_SPAN = MAX_LATITUDE - MIN_LATITUDE;

    public static final double MIN_LONGITUDE = -180;
    public static final double MAX_LONGITUDE = 180;

    /**
     * Evaluates to 360 degrees, the full circle of longitude.
     */
    public static final double LONGITUDE_SPAN = MAX_LONGITUDE - MIN_LONGITUDE;

    /**
     * Prints arrival clock times as hours and minutes in UTC, whatever the device time zone, for
     * both formatArrivalTime overloads.
     */
    public static final SimpleDateFormat timeFormatter;
    static{
        timeFormatter = new SimpleDateFormat("HH:mm");
        timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Shared, reused for bearing and distance calculations
    public static final Location from = new Location("GeoUtils");
    /**
     * calculateBearing and calculateDistance write the two points into these objects on every
     * call, so a result must be read before the next such call replaces them.
     */
    public static final Location to = new Location("GeoUtils");

    /**
     * Used by crossTrackDistance to turn metres into an angle on a sphere and back again.
     */
    public static final double EARTH_RADIUS_METERS = 6378137;

    public static final String secondsSign = "\"";
    public static final String degreeSign = "°";
    public static final String minutesSign = "'";
    /**
     * Sentinel for an unknown time or bearing; formatEnRouteTime, formatArrivalTime, formatBearing
     * and getMagneticBearing compare against exactly this value.
     */
    public static final int UNDEFINED_VALUE = -1;

    public static final String UNDEFINED_VALUE_STR = "----";
    
    /**
     * Expects radians in [longitude, latitude] order: index 1 is printed as latitude and index 0
     * as longitude, after conversion to degrees.
     */
    public static String formatCoordinates(double[] geoLocation) {
        double latitude = Math.toDegrees(geoLocation[1]);
        double longitude = Math.toDegrees(geoLocation[0]);

        return  formatCoordinate(latitude, Coordinate.LATITUDE) + " " +
                formatCoordinate(longitude, Coordinate.LONGITUDE);
    }

    public static String formatCoordinates(com.norvino.smartsky.models.geojson.geometry.Coordinates coordinates) {
        return  formatCoordinate(coordinates.realmGet$latitude(), Coordinate.LATITUDE) + " " +
                formatCoordinate(coordinates.realmGet$longitude(), Coordinate.LONGITUDE);
    }

    public static String formatCoordinates(Location location) {
        return  formatCoordinate(location.getLatitude(), Coordinate.LATITUDE) + " " +
                formatCoordinate(location.getLongitude(), Coordinate.LONGITUDE);
    }

    /**
     * Same [longitude, latitude] order as the radian overload, but the values are already in
     * degrees, so no conversion is applied.
     */
    public static String formatCoordinatesFromDegrees(double[] geoLocation) {
        double latitude = geoLocation[1];
        double longitude = geoLocation[0];

        return  formatCoordinate(latitude, Coordinate.LATITUDE) + " " +
                formatCoordinate(longitude, Coordinate.LONGITUDE);
    }

    public static String formatCoordinate(double value, final Coordinate coordinate) {
        String direction;

        // Wraps an eastern overflow into the western range, so 190 becomes -170 and exactly 180
        // becomes -180, which is then labelled with the negative direction.
        if (coordinate == Coordinate.LONGITUDE && value >= GeoUtils.MAX_LONGITUDE) {
            value = GeoUtils.MIN_LONGITUDE + (value - GeoUtils.MAX_LONGITUDE);
        }

        // Zero is not positive, so the equator and the prime meridian take the negative direction
        // label.
        if (value > 0) {
            direction = coordinate.getPositiveDirection();
        } else {
            direction = coordinate.getNegativeDirection();
        }

        // Rounds to whole seconds before splitting, so 10.99999 gives 39600 and prints as
        // 11°00'00" instead of a 60-second field. Example: 55.7583 × 3600 = 200729.88, rounded to
        // 200730, which splits into 55°, 45' and 30".
        int absValue = (int) Math.round(Math.abs(value) * 3600);

        int degrees = absValue / 3600;
        int minutes = (absValue % 3600) / 60;
        int seconds = (absValue % 3600) % 60;

        // Longitude degrees are padded to three digits and latitude degrees to two, giving
        // fixed-width output such as 037° and 55°.
        String degreesFormatString = coordinate == Coordinate.LONGITUDE ? "%03d%s" : "%02d%s";

        String degreesStr = String.format(Locale.US, degreesFormatString, degrees, degreeSign);
        String minutesStr = String.format(Locale.US, "%02d%s", minutes, minutesSign);
        String secondsStr = String.format(Locale.US, "%02d%s", seconds, secondsSign);

        return degreesStr + minutesStr + secondsStr + direction;
    }


    /**
     * Returns the initial great-circle heading in degrees from point 1 to point 2, both given in
     * degrees. The result is 0 for identical points, 0 or 180 on the same meridian, and otherwise
     * in the range 0 to 360.
     */
    public static double greatCircleAzimuth(double lat1, double lon1, double lat2, double lon2)
        {
            // The scaled integer copies are used only for the quadrant comparisons below; the
            // trigonometry uses the original doubles.
            int lat1_int = (int)(lat1 * 360000 + 0.5);
            int lat2_int = (int)(lat2 * 360000 + 0.5);
            int lon1_int = (int)(lon1 * 360000 + 0.5);
            int lon2_int = (int)(lon2 * 360000 + 0.5);
            double azimuth = 0.0;

            if( lat1 == lat2 && lon1 == lon2 )
            {
                azimuth = 0;

                return azimuth;
            }
            else if( lon1 == lon2 )
            {
                // On a shared meridian the heading is due south when the target lies further
                // south, and otherwise it stays 0 (north).
                if( lat1_int > lat2_int )
                {
                    azimuth = 180;
                }

                return azimuth;
            }
            else
            {
                double lat1_rad = Math.toRadians(lat1);
                double lon1_rad = Math.toRadians(lon1);
                double lat2_rad = Math.toRadians(lat2);
                double lon2_rad = Math.toRadians(lon2);

                // Spherical law of cosines gives the central angle between the points. It is
                // needed as the divisor in the sine formula for the heading.
                double angle_distance = Math.acos(Math.sin(lat2_rad) * Math.sin(lat1_rad) +
                        Math.cos(lat2_rad) * Math.cos(lat1_rad) * Math.cos(lon2_rad - lon1_rad));

                double azi_sin = Math.cos(lat2_rad) * Math.sin(lon2_rad - lon1_rad) / Math.sin(angle_distance);

                // asin only yields -90 to 90, so the branches below move the value into the right
                // quadrant using the sign of the latitude and longitude changes.
                azimuth = Math.toDegrees(Math.asin(azi_sin));

                if (lat2_int > lat1_int && lon2_int > lon1_int)
                {
                    // first quadrant, azimuth is already correct
                }
                else if ((lat2_int < lat1_int && lon2_int < lon1_int) || (lat2_int < lat1_int && lon2_int > lon1_int))
                {
                    // Southward targets mirror the angle about 90. Southeast: asin 30 becomes 150.
                    // Southwest: asin -30 becomes 210.
                    azimuth = 180 - azimuth;
                }
                else if (lat2_int >= lat1_int && lon2_int < lon1_int)
                {
                    // North-west targets give a negative asin, so -30 becomes 330. An eastward
                    // move along an equal latitude matches no branch and keeps the asin value near
                    // 90.
                    azimuth = 360 + azimuth;
                }
            }

            return azimuth;
        }

    public static void getCorectLongitude(com.norvino.smartsky.models.geojson.geometry.Coordinates coordinates) {
    }

    public static String getEnRouteTime(final double distance, final double speed) {
        // distance and speed must use matching units so that the quotient is in seconds. The int
        // cast truncates, so a zero speed gives the infinite quotient and yields
        // Integer.MAX_VALUE.
        final long timeInSeconds = (int) (distance / speed);
        return formatEnRouteTime(timeInSeconds);
    }

    public static String formatEnRouteTime(long timeInSeconds) {
        if (timeInSeconds == UNDEFINED_VALUE)
            return UNDEFINED_VALUE_STR;

        String enRouteTime;

        // Splits the total into whole hours and a remainder in seconds; min comes from integer
        // division, so it is already a whole number of minutes.
        long h = timeInSeconds / 3600;
        long absTime = timeInSeconds - h * 3600;
        double min = absTime / 60;

        // Example: 3725 s gives h = 1, a remainder of 125 and min = 2, so the hour-and-minute form
        // prints 1 and 02. 90 s takes the minutes-only form as 1, dropping the 30 seconds.
        if (h > 0) {
            enRouteTime = String.format(Locale.US, "%d ч %02d м", h, Math.round(min));
        } else if (Math.round(min) > 0) {
            enRouteTime = String.format(Locale.US, "%d мин.", Math.round(min));
        } else {
            // Only reached when fewer than 60 seconds remain, so sec equals the original total;
            // for example 45 s prints 45.
            double sec = timeInSeconds - Math.floor(min) * 60 - h * 3600;
            enRouteTime = String.format(Locale.US, "%d сек.", (long)sec);
        }

        return enRouteTime;
    }

    public static String getArrivalTime(double distance, double speed) {
        return formatArrivalTime((long) (distance / speed));
    }

    public static String formatArrivalTime(long timeInSeconds) {
        return formatArrivalTime(timeInSeconds, 0);
    }

    /**
     * A startTime of 0 leaves both calendars at the current time, so the arrival is counted from
     * now. Otherwise both start from startTime in epoch milliseconds.
     */
    public static String formatArrivalTime(long timeInSeconds, long startTime) {
        if (timeInSeconds == -1)
            return UNDEFINED_VALUE_STR;

        Calendar c1 = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        Calendar c2 = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (startTime != 0) {
            c1.setTimeInMillis(startTime);
            c2.setTimeInMillis(startTime);
        }
        // The int cast limits the en-route time to about 68 years of seconds. c1 keeps the start
        // so that TimeUtils.daysBetween can compare it with the arrival.
        c2.add(Calendar.SECOND, (int) timeInSeconds);
        long daysBetween = TimeUtils.daysBetween(c1, c2);
        // A positive day count from TimeUtils.daysBetween is appended as " + n" after the UTC
        // clock time.
        String info = timeFormatter.format(c2.getTime()) +
                (daysBetween > 0 ? " + " + daysBetween : "");
        return info;
    }

    public static String formatArrivalTime(long enRouteTime, Date startTime) {
        if (enRouteTime == UNDEFINED_VALUE)
            return UNDEFINED_VALUE_STR;

        Calendar c1 = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // A null start means the current time. In that case daysBetween stays 0, so no day suffix
        // is ever added.
        if (startTime != null)
            c1.setTime(startTime);
        c1.add(Calendar.SECOND, (int) enRouteTime);
        long daysBetween = 0;
        if (startTime != null) {
            Calendar c0 = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
            c0.setTime(startTime);
            daysBetween = TimeUtils.daysBetween(c0, c1);
        }
        String info = timeFormatter.format(c1.getTime()) +
                (daysBetween > 0 ? " + " + daysBetween : "");
        return info;
    }

    public static String formatDistance(final double distance,
                                            final LengthUnit lengthUnit,
                                            final Context context) {
        String units = lengthUnit.getSign(context);
        // Negative distances print the placeholder. Otherwise one decimal with a dot, whatever the
        // device locale, is followed by the unit sign, e.g. 12.34 becomes "12.3" plus the sign.
        return distance >= 0 ? String.format(Locale.US, "%.1f %s", distance, units) : UNDEFINED_VALUE_STR;
    }

    public static String formatAltitude(final double altitude,
                                            final AltitudeUnits altitudeUnits,
                                            final Context context) {
        String units = altitudeUnits.getSign(context);
        // Same rule as formatDistance: a negative altitude gives the placeholder, otherwise one
        // decimal plus the unit sign.
        return altitude >= 0 ? String.format(Locale.US, "%.1f %s", altitude, units) : UNDEFINED_VALUE_STR;
    }

    public static String formatAirspeed(final double airspeed,
                                            final SpeedUnits speedUnits,
                                            final Context context) {
        String units = speedUnits.getSign(context);
        // Same rule as formatDistance, applied to airspeed with the speed unit sign.
        return airspeed >= 0 ? String.format(Locale.US, "%.1f %s", airspeed, units) : UNDEFINED_VALUE_STR;
    }

    public static String formatFuel(final double fuel,
                                        final FuelUnit fuelUnits,
                                        final Context context) {
        String units = fuelUnits.getSign(context);
        // Same rule as formatDistance, applied to a fuel quantity with the fuel unit sign.
        return fuel >= 0 ? String.format(Locale.US, "%.1f %s", fuel, units) : UNDEFINED_VALUE_STR;
    }

    public static String formatFuelConsumption(final double fuelConsumption,
                                                   final FuelConsumptionUnit fuelConsumptionUnit,
                                                   final Context context) {
        String units = fuelConsumptionUnit.getSign(context);
        // Same rule as formatDistance, applied to a consumption rate with its unit sign.
        return fuelConsumption >= 0 ? String.format(Locale.US, "%.1f %s", fuelConsumption, units) : UNDEFINED_VALUE_STR;
    }

    public static String formatBearing(double bearing) {
        // Only exactly -1 counts as undefined. The int cast truncates, so 359.9 prints as 359
        // followed by the degree sign.
        return bearing != UNDEFINED_VALUE ? String.format(Locale.US, "%d%s", (int) bearing, GeoUtils.degreeSign) : UNDEFINED_VALUE_STR;
    }

    public static String formatMagneticBearing(double magBearing) {
        // Same as formatBearing with an M suffix marking a magnetic value.
        return magBearing != UNDEFINED_VALUE ? String.format(Locale.US, "%d%sM", (int) magBearing, GeoUtils.degreeSign) : UNDEFINED_VALUE_STR;
    }

    public static String getBearing(com.norvino.smartsky.models.geojson.geometry.Coordinates standPoint, com.norvino.smartsky.models.geojson.geometry.Coordinates forePoint) {
        return formatBearing(calculateBearing(standPoint, forePoint));
    }

    public static String getMagneticBearing(com.norvino.smartsky.models.geojson.geometry.Coordinates standPoint, com.norvino.smartsky.models.geojson.geometry.Coordinates forePoint) {
        return formatMagneticBearing(calculateMagneticBearing(standPoint, forePoint));
    }

    public static String getMagneticBearing(double bearing, com.norvino.smartsky.models.geojson.geometry.Coordinates from) {
        return formatMagneticBearing(calculateMagneticBearing(bearing, from));
    }

    /**
     * This overload alone tests the sentinel before calculating; normalizing first would turn -1
     * into a valid-looking bearing.
     */
    public static String getMagneticBearing(double bearingTo, double magDec) {
        if (bearingTo == UNDEFINED_VALUE)
            return UNDEFINED_VALUE_STR;

        return formatMagneticBearing(calculateMagneticBearing(bearingTo, magDec));
    }

    /**
     * Subtracts declination, which is east-positive, from the true bearing and wraps the result.
     * Example: true 10, declination +12 gives -2, which becomes 358.
     */
    public static double calculateMagneticBearing(double bearingTo, double magDeclination) {
        return normalizeBearing(bearingTo - magDeclination);
    }

    public static double calculateMagneticBearing(double bearingTo, com.norvino.smartsky.models.geojson.geometry.Coordinates from) {
        double magDec = getMagneticDeclination(from);

        return calculateMagneticBearing(bearingTo, magDec);
    }

    public static double calculateMagneticBearing(com.norvino.smartsky.models.geojson.geometry.Coordinates startPoint, com.norvino.smartsky.models.geojson.geometry.Coordinates forePoint) {
        double bearingTo = calculateBearing(startPoint, forePoint);

        // The declination is taken at the start point only, not along the route.
        double magDec = getMagneticDeclination(startPoint);

        return normalizeBearing(bearingTo - magDec);
    }

    public static double calculateBearing(com.norvino.smartsky.models.geojson.geometry.Coordinates from, com.norvino.smartsky.models.geojson.geometry.Coordinates to) {
        Location fromLoc = GeoUtils.from;
        fromLoc.setLatitude(from.realmGet$latitude());
        fromLoc.setLongitude(from.realmGet$longitude());
        Location toLoc = GeoUtils.to;
        toLoc.setLatitude(to.realmGet$latitude());
        toLoc.setLongitude(to.realmGet$longitude());

        // Location.bearingTo returns degrees from true north in the range -180 to 180, so negative
        // values are shifted into 0 to 360. For example, -90 becomes 270.
        return normalizeBearing(fromLoc.bearingTo(toLoc));
    }

    public static double calculateDistance(com.norvino.smartsky.models.geojson.geometry.Coordinates from, com.norvino.smartsky.models.geojson.geometry.Coordinates to) {
        Location fromLocation = GeoUtils.from;
        fromLocation.setLatitude(from.realmGet$latitude());
        fromLocation.setLongitude(from.realmGet$longitude());

        Location toLocation = GeoUtils.to;
        toLocation.setLatitude(to.realmGet$latitude());
        toLocation.setLongitude(to.realmGet$longitude());

        // Location.distanceTo measures in metres on the WGS84 ellipsoid and returns a float, which
        // is widened here.
        return fromLocation.distanceTo(toLocation);
    }

    /**
     * Treats longitude as x and latitude as y in a flat plane and returns the distance from p to
     * the segment AB, not to the infinite line. Units are raw degree differences in the
     * perpendicular case.
     */
    public static double distancePointLine(com.norvino.smartsky.models.geojson.geometry.Coordinates p, com.norvino.smartsky.models.geojson.geometry.Coordinates A, com.norvino.smartsky.models.geojson.geometry.Coordinates B) {
        // A zero-length segment has no direction, so the distance is simply to that single point.
        if (A.equals(B))
            return p.distance(A);
        double r_numerator = (p.realmGet$longitude()-A.realmGet$longitude())*(B.realmGet$longitude()-A.realmGet$longitude()) + (p.realmGet$latitude()-A.realmGet$latitude())*(B.realmGet$latitude()-A.realmGet$latitude());
        double r_denomenator = (B.realmGet$longitude()-A.realmGet$longitude())*(B.realmGet$longitude()-A.realmGet$longitude()) + (B.realmGet$latitude()-A.realmGet$latitude())*(B.realmGet$latitude()-A.realmGet$latitude());
        // r is the position of p's projection along AB, where 0 is at A and 1 is at B. If the
        // projection falls outside the segment, the nearer endpoint is used.
        double r = r_numerator / r_denomenator;

        double distanceLine = 0;

        double s = -999;

        if (r <= 0) {
            distanceLine = p.distance(A);
        } else if (r >= 1) {
            distanceLine = p.distance(B);
        } else {
            // s is the cross product of AP and AB divided by |AB|², so |s|·|AB| equals the
            // perpendicular distance. Example: A = (lat 0, lon 0), B = (0, 2), p = (1, 1) gives r
            // = 2/4 = 0.5 and s = -2/4 = -0.5, so the distance is 0.5 × 2 = 1.
            s = ((A.realmGet$latitude() - p.realmGet$latitude()) * (B.realmGet$longitude() - A.realmGet$longitude()) - (A.realmGet$longitude() - p.realmGet$longitude()) * (B.realmGet$latitude() - A.realmGet$latitude())) /
                    ((B.realmGet$longitude() - A.realmGet$longitude()) * (B.realmGet$longitude() - A.realmGet$longitude()) + (B.realmGet$latitude() - A.realmGet$latitude()) * (B.realmGet$latitude() - A.realmGet$latitude()));
            distanceLine = Math.abs(s) * Math.sqrt((B.realmGet$longitude() - A.realmGet$longitude()) * (B.realmGet$longitude() - A.realmGet$longitude()) + (B.realmGet$latitude() - A.realmGet$latitude()) * (B.realmGet$latitude() - A.realmGet$latitude()));
        }


        return distanceLine;
    }

    /**
     * Delegates unchanged to orientationIndex and returns 1, -1 or 0 with the same meaning.
     */
    public static int computeOrientation(com.norvino.smartsky.models.geojson.geometry.Coordinates p1, com.norvino.smartsky.models.geojson.geometry.Coordinates p2, com.norvino.smartsky.models.geojson.geometry.Coordinates q) {
        return GeoUtils.orientationIndex(p1, p2, q);
    }

    public static int orientationIndex(com.norvino.smartsky.models.geojson.geometry.Coordinates p1, com.norvino.smartsky.models.geojson.geometry.Coordinates p2, com.norvino.smartsky.models.geojson.geometry.Coordinates q) {
        // travelling along p1->p2, turn counter clockwise to get to q return 1,
        // travelling along p1->p2, turn clockwise to get to q return -1,
        // otherwise return 0.
        double dx1 = p2.realmGet$longitude() - p1.realmGet$longitude();
        // The second vector runs from p2 to q rather than from p1 to q. The determinant is the
        // same because the extra p1→p2 term is parallel to the first vector. Example: p1 = (0, 0),
        // p2 = (lat 0, lon 1), q = (1, 1) gives dx1 = 1 and dy2 = 1, so the result is 1
        // (counter-clockwise).
        double dy1 = p2.realmGet$latitude() - p1.realmGet$latitude();
        double dx2 = q.realmGet$longitude() - p2.realmGet$longitude();
        double dy2 = q.realmGet$latitude() - p2.realmGet$latitude();
        return signOfDet2x2(dx1, dy1, dx2, dy2);
    }

    /**
     * Same planar formula as the inner case of distancePointLine but without clamping to the
     * endpoints, so it measures to the infinite line through A and B. A and B must differ, since
     * |AB|² is the divisor.
     */
    public static double distancePointLinePerpendicular(com.norvino.smartsky.models.geojson.geometry.Coordinates p, com.norvino.smartsky.models.geojson.geometry.Coordinates A, com.norvino.smartsky.models.geojson.geometry.Coordinates B) {
        double s = ((A.realmGet$latitude() - p.realmGet$latitude()) * (B.realmGet$longitude() - A.realmGet$longitude()) - (A.realmGet$longitude() - p.realmGet$longitude()) * (B.realmGet$latitude() - A.realmGet$latitude())) /
                ((B.realmGet$longitude() - A.realmGet$longitude()) * (B.realmGet$longitude() - A.realmGet$longitude()) + (B.realmGet$latitude() - A.realmGet$latitude()) * (B.realmGet$latitude() - A.realmGet$latitude()));
        return Math.abs(s) * Math.sqrt((B.realmGet$longitude() - A.realmGet$longitude()) * (B.realmGet$longitude() - A.realmGet$longitude()) + (B.realmGet$latitude() - A.realmGet$latitude()) * (B.realmGet$latitude() - A.realmGet$latitude()));
    }

    public static double crossTrackDistance(com.norvino.smartsky.models.geojson.geometry.Coordinates self, com.norvino.smartsky.models.geojson.geometry.Coordinates start, com.norvino.smartsky.models.geojson.geometry.Coordinates end){
        // Exact matches with either endpoint return 0 directly, without computing any bearing to
        // or from a coincident point.
        if ((self.realmGet$latitude() == start.realmGet$latitude() && self.realmGet$longitude() == start.realmGet$longitude())
                || (self.realmGet$latitude() == end.realmGet$latitude() && self.realmGet$longitude() == end.realmGet$longitude()))
            return 0;
        // Dividing by the sphere radius turns the ellipsoidal distance from start to self into a
        // central angle in radians.
        double p13 = calculateDistance(self, start) / EARTH_RADIUS_METERS;
        double theta13 = Math.toRadians(calculateBearing(start, self));
        double theta12 = Math.toRadians(calculateBearing(start, end));

        // Spherical cross-track formula: asin(sin δ13 · sin(θ13 − θ12)) scaled back to metres and
        // made unsigned, so the side of the track is lost. Example: a point 1000 m away at 90° to
        // a northbound track gives about 1000.
        return Math.abs(Math.asin(Math.sin(p13) * Math.sin(theta13 - theta12)) * EARTH_RADIUS_METERS);
    }

    public static com.norvino.smartsky.models.geojson.geometry.Coordinates fromMetersToDeg(com.norvino.smartsky.models.geojson.geometry.Coordinates coord) {
        // The scale factor uses coord's own latitude, so coord must hold degrees here, not scaled
        // values.
        return fromMetersToDeg(coord, Math.cos(Math.toRadians(coord.realmGet$latitude())));
    }

    public static com.norvino.smartsky.models.geojson.geometry.Coordinates fromMetersToDeg(com.norvino.smartsky.models.geojson.geometry.Coordinates coord, double cosLat) {
        double lat = coord.realmGet$latitude()/111.13;
        // Divides by the same two factors that fromDegToMeters multiplies by. With the original
        // latitude's cosine the round trip is exact: lat 60 and lon 10 become 6667.8 and 556.5,
        // then return to 60 and 10.
        double lon = coord.realmGet$longitude()/(cosLat *111.3);
        return new com.norvino.smartsky.models.geojson.geometry.Coordinates(lat, lon);
    }

    public static com.norvino.smartsky.models.geojson.geometry.Coordinates fromDegToMeters(com.norvino.smartsky.models.geojson.geometry.Coordinates coord) {
        double lat = coord.realmGet$latitude()*111.13;
        // Longitude is shrunk by the cosine of latitude, so east-west steps are scaled by how far
        // the point is from the equator.
        double lon = coord.realmGet$longitude()*111.3*Math.cos(Math.toRadians(coord.realmGet$latitude()));
        return new com.norvino.smartsky.models.geojson.geometry.Coordinates(lat, lon);
    }

    /**
     * Accepts decimal or degree-minute-second text with optional hemisphere letters and returns
     * signed decimal degrees rounded to 6 places. It returns null for blank or one-character
     * input, unparsable parts, a first part outside ±coordinate.getRange(), or minutes or seconds
     * of 60 or more.
     */
    public static Double parseCoordinate(String x, final Coordinate coordinate) {
        x = x.trim();
        if (x.length() <= 1)
            return null;
        final String trimmed = x;
        boolean isNegative = false;
        // The sign comes only from a leading '-' or from the negative direction letter at the
        // start or end. Every part's own sign is later discarded by Math.abs, because '-' is
        // replaced like the other symbols.
        if (x.startsWith(coordinate.getNegativeDirection())
                || x.startsWith(coordinate.getNegativeDirection().toLowerCase())
                || x.startsWith("-") || x.endsWith(coordinate.getNegativeDirection())
                || x.endsWith(coordinate.getNegativeDirection().toLowerCase()))
            isNegative = true;
        // Each symbol becomes a space, and a run of adjacent separators splits as one, so no
        // empty part is left for parseDouble.
        x = x.replaceAll("[-+'°\"NnSsEeWw]", " ");
        // A comma becomes a decimal point so that parts such as 45,5 parse.
        x = x.replace(",", ".");
        x = x.trim();
        final String[] split = x.split("\\s+");

        if (split.length == 0) {
            Double aDouble = parseDouble(trimmed);
            if (aDouble != null) {
                if (aDouble <= -coordinate.getRange() || aDouble >= coordinate.getRange()) {
                    return null;
                }
                return aDouble;
            }
        }

        Double result = 0d;
        double multiplier = 1;
        for (int i = 0; i < split.length; i++) {
            final String s = split[i];
            Double aDouble = parseDouble(s);
            if (aDouble == null) {
                return null;
            } else if (i == 0 && (aDouble <= -coordinate.getRange() || aDouble >= coordinate.getRange())) {
                return null;
            } else if (i != 0 && aDouble >= 60) {
                return null;
            }
            // Each part counts 1/60 of the one before. Example: "55°45'30\"N" becomes 55 45 30,
            // giving 55 + 0.75 + 0.008333 = 55.758333.
            result += Math.abs(aDouble) / multiplier;
            multiplier *= 60;
        }
        final int decimalPlaces = 6;
        double power = Math.pow(10, decimalPlaces);
        // Rounds to 6 decimal places, so parsing then formatting gives repeatable values.
        result = Math.round(result * power) / power;
        return isNegative ? -result : result;
    }
 
    public static Double parseDouble(String x) {
        final String trim = x == null ? null : x.trim();
        // Null, empty and whitespace-only strings all give null rather than an exception.
        if (TextUtils.isEmpty(trim)){
            return null;
        }
        try {
            // Double.parseDouble skips surrounding whitespace by itself, so the untrimmed string
            // is passed here.
            return Double.parseDouble(x);
        } catch (NumberFormatException ignored) {}
        //Для случаев когда пользователь использует запятую для дробной части вместо точки!
        NumberFormat ruFmt = DecimalFormat.getInstance(Locale.FRANCE);
        ParsePosition pp = new ParsePosition(0);
        Number n = ruFmt.parse(trim, pp);
        // The French format reads a comma as the decimal separator. The whole trimmed string must
        // be consumed, so "1,5abc" gives null instead of 1.5.
        if (n == null || trim.length() != pp.getIndex()) {
            return null;
        }
        return n.doubleValue();
    }

    public static String formatMagneticDeclination(double declination) {
        // Zero and positive values get an explicit '+'; negative values already carry '-'. The
        // French locale prints a decimal comma, so 7.26 becomes "+7,3°" and -3 becomes "-3,0°".
        String sign = declination >= 0 ? "+" : "";
        return String.format(Locale.FRANCE, "%s%.1f°", sign, declination);
    }

    public static String getMagneticDeclinationFormatted(com.norvino.smartsky.models.geojson.geometry.Coordinates coordinates) {
        return formatMagneticDeclination(getMagneticDeclination(coordinates));
    }

    public static float getMagneticDeclination(com.norvino.smartsky.models.geojson.geometry.Coordinates coordinates) {
        return getMagneticDeclination(coordinates.realmGet$latitude(), coordinates.realmGet$longitude());
    }

    public static float getMagneticDeclination(Location coordinates) {
        return getMagneticDeclination(coordinates.getLatitude(), coordinates.getLongitude());
    }

    /**
     * Builds a new field model on every call at altitude 0 and the current time. The declination
     * is in degrees, east positive, and latitude and longitude lose precision in the float casts.
     */
    public static float getMagneticDeclination(double latitude, double longitude) {
        return new GeomagneticField(
                (float) latitude,
                (float) longitude,
                0,
                System.currentTimeMillis()).getDeclination();
    }

    /**
     * Maps values from -360 to any positive size into 0 up to 360: -90 becomes 270 and 360 becomes
     * 0. Values below -360 still come out negative, e.g. -400 becomes -40.
     */
    public static double normalizeBearing(double bearing) {
        if (bearing < 0) {
            bearing += 360;
        }
        return bearing % 360;
    }

    /**
     * Decides the sign using only comparisons, floor and subtraction, never forming the two
     * products. This keeps the sign correct when x1·y2 and x2·y1 are nearly equal.
     */
    public static int signOfDet2x2(double x1, double y1, double x2, double y2)
    {
    /* returns the sign of the determinant (x1 * y2) - (x2 * y1) */
        int sign = 1;
        double tmp;

        // With x1 or y2 zero the determinant reduces to -x2·y1. For example, y1 > 0 and x2 > 0
        // give -1.
        if (x1 == 0.0 || y2 == 0.0)
        {
            if (y1 == 0.0 || x2 == 0.0)
            {
                return 0;
            }
            else if (y1 > 0.0)
            {
                return (x2 > 0.0) ? -1 : 1;
            }
            else
            {
        /* y1 < 0 */
                return (x2 > 0.0) ? 1 : -1;
            }
        }
        else if (y1 == 0.0 || x2 == 0.0)
        {
            // Here y1 or x2 is zero, so the determinant reduces to x1·y2.
            if (y2 > 0.0)
            {
                return (x1 > 0.0) ? 1 : -1;
            }
            else
            {
        /* y2 < 0 */
                return (x1 > 0.0) ? -1 : 1;
            }
        }

	/* make y's positive and ordered so that y1 <= y2 */

        if (0.0 < y1)
        {
            if (0.0 < y2)
            {
                if (y1 > y2)
                {
                    sign = -sign;
                    // Swapping the two vectors negates the determinant, which is why sign flips
                    // with each swap.
                    tmp = x1; x1 = x2; x2 = tmp;
                    tmp = y1; y1 = y2; y2 = tmp;
                }
            }
            else if (y1 <= -y2)
            {
                // Negating one vector negates the determinant. Negating both, as in the branch
                // below, leaves it unchanged.
                sign = -sign;
                x2 = -x2;
                y2 = -y2;
            }
            else
            {
                // Swapping the vectors while also negating one leaves the determinant unchanged,
                // so sign is not flipped here.
                tmp = x1; x1 = -x2; x2 = tmp;
                tmp = y1; y1 = -y2; y2 = tmp;
            }
        }
        else if (0.0 < y2)
        {
            if (-y1 <= y2)
            {
                sign = -sign;
                x1 = -x1;
                y1 = -y1;
            }
            else
            {
                tmp = -x1; x1 = x2; x2 = tmp;
                tmp = -y1; y1 = y2; y2 = tmp;
            }
        }
        else if (y1 >= y2)
        {
            x1 = -x1;
            y1 = -y1;
            x2 = -x2;
            y2 = -y2;
        }
        else
        {
            sign = -sign;
            tmp = -x1; x1 = -x2; x2 = tmp;
            tmp = -y1; y1 = -y2; y2 = tmp;
        }

	/* make x's positive to avoid confusion */
        if (x1 > 0.0)
        {
            // Now 0 < y1 ≤ y2. If x1 > 0 ≥ x2, or x1 > x2 > 0, then x1·y2 exceeds x2·y1 and the
            // determinant is positive.
            if (x2 <= 0.0) return sign;
            else if (x1 > x2) return sign;
        }
        else if (x2 > 0.0) return -sign;
        else if (x1 < x2) return -sign;
        else
        {
            sign = -sign;
            x1 = -x1;
            x2 = -x2;
        }

	/* divide and conquer until the sign is known */

        while (true)
        {
            // Subtracting q times vector 1 from vector 2 is a shear that keeps the determinant,
            // while shrinking x2 below x1, in the style of Euclid's algorithm.
            double q = Math.floor(x2 / x1);

            x2 -= q * x1;	/* x2 smaller than x1 */
            y2 -= q * y1;

            // After the shear, y2 leaving the range 0 to y1 settles the sign at once.
            if (y2 < 0.0) return -sign;
            else if (y2 > y1) return sign;

            if (x1 > x2 + x2)
            {
                if (y1 < y2 + y2) return sign;
            }
            else if (y1 > y2 + y2) return -sign;
            else
            {
                // Reflecting vector 2 through vector 1 keeps the numbers shrinking and costs one
                // sign flip.
                x2 = x1 - x2;
                y2 = y1 - y2;
                sign = -sign;
            }

            if (y2 == 0.0)
            {
                if (x2 == 0.0) return 0;
                else
                    return -sign;
            }
            else if (x2 == 0.0) return sign;
            else
            {
                // Same reduction with the roles swapped: vector 1 is sheared by vector 2, and the
                // outcomes mirror those above with the opposite signs.
                q = Math.floor(x1 / x2);
                x1 -= q * x2;	/* x1 smaller than x2 */
                y1 -= q * y2;

                if (y1 < 0.0) return sign;
                else if (y1 > y2) return -sign;
                else
                {
                    if (x2 > x1 + x1)
                    {
                        if (y2 < y1 + y1) return -sign;
                    }
                    else if (y2 > y1 + y1) return sign;
                    else
                    {
                        x1 = x2 - x1;
                        y1 = y2 - y1;
                        sign = -sign;
                    }
                    if (y1 == 0.0)
                    {
                        if (x1 == 0.0) return 0;
                        else
                            return sign;
                    }
                    else if (x1 == 0.0) return -sign;
                }
            }
        }
    }

    public static Coordinates calculateCirclePoint(Coordinates circleCenter, double radius, int i, int cycleLength, double offset) {
        // Splits the circle into cycleLength equal steps. For example, cycleLength 8 and i 3 give
        // 135 degrees before the offset is added.
        double angle = 360f /cycleLength * i;
        return calculateCirclePoint(circleCenter, radius, angle + offset);
    }

    public static Coordinates calculateCirclePoint(Coordinates circleCenter, double radius, double angle) {
        // The angle is clockwise from north: 0 moves north and 90 moves east, since sine feeds
        // longitude and cosine feeds latitude.
        final double angleRad = Math.toRadians(angle);

        // The cosine is taken from the centre in degrees. The shifted point holds scaled values,
        // so the one-argument fromMetersToDeg cannot be used on it.
        double cosLat = Math.cos(Math.toRadians(circleCenter.realmGet$latitude()));
        Coordinates coordM = fromDegToMeters(circleCenter);
        // The radius is added in the same scaled units that fromDegToMeters produces.
        double lonM = coordM.realmGet$longitude() + Math.sin(angleRad) * radius;
        double latM = coordM.realmGet$latitude() + Math.cos(angleRad) * radius;

        return fromMetersToDeg(new Coordinates(latM, lonM), cosLat);
    }

    public static PointF[] translateLine(PointF p0, PointF p1, float value) {
        float AB;

        float x0 = p0.x;
        float y0 = p0.y;

        float x1 = p1.x;
        float y1 = p1.y;

        // AB is the segment length. The two points must differ, because AB is used as a divisor.
        AB = (float) Math.sqrt((x0-x1)*(x0-x1) + (y0-y1)*(y0-y1));


        // (mx, my) is value times the unit vector (dy, -dx), perpendicular to p0→p1. Example: p0 =
        // (0, 0), p1 = (10, 0), value 2 gives (0, -2).
        float mx = ((y1-y0)*value)/AB; // x position fix
        float my = ((x0-x1)*value)/AB; // y position fix


        // Both ends move by the same offset, so the result stays parallel to the input at distance
        // |value|.
        return new PointF[] {new PointF(x0 + mx, y0 + my), new PointF(x1 + mx, y1 + my)};
    }
}
