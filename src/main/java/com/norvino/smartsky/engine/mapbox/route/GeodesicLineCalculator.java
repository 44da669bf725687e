/*
 * Approximates the great-circle path between two longitude/latitude points on a sphere as a list
 * of points spaced a fixed distance apart. calculateGeodesicLine repeatedly takes the bearing from
 * the current point toward the end point and steps discreteDistance metres along it. It stops once
 * the haversine distance to the end is within that spacing. When the two longitudes differ by more
 * than 180 degrees, negative longitudes are shifted by 360, so the line runs continuously across
 * the antimeridian instead of wrapping around the map.
 */
package com.norvino.smartsky.engine.mapbox.route;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class GeodesicLineCalculator {

    /**
     * 地球半径，单位为米
     */
    private static final double EARTH_RADIUS = 6.378137E06;

    /**
     * 计算两点之间的大圆弧
     *
     * @param discreteDistance 计算的点之间的最小间隔，单位为米
     * @return 大圆弧之间的点
     */
    public static List<Point> calculateGeodesicLine(Point a, Point b, double discreteDistance) {

        double startLatitude = a.latitude();
        double startLongitude = a.longitude();
        double endLatitude = b.latitude();
        double endLongitude = b.longitude();

        // For example, if a is at longitude 170 and b at -170, they differ by 340, so b becomes
        // 190 and the path spans 20 degrees eastward rather than 340 degrees westward.
        boolean crossingDegree = Math.abs(startLongitude - endLongitude) > 180.0;
        if (a.longitude() < 0 && crossingDegree) {
            // 跨越西经180度
            startLongitude += 360;
        }
        if (b.longitude() < 0 && crossingDegree) {
            // 跨越西经180度
            endLongitude += 360;
        }

        // The result always starts with a, shifted by 360 like the end point when the path crosses
        // the antimeridian. If a and b are within discreteDistance of
        // each other, it is only a and the end point.
        List<Point> points = new ArrayList<>();
        points.add(Point.fromLngLat(startLongitude, startLatitude));

        // The unshifted inputs give the same distance as the shifted ones, because a 360-degree
        // shift leaves the squared half-angle sine unchanged.
        double distance = getPointDistance(a, b);
        Point be = Point.fromLngLat(endLongitude, endLatitude);
        double degree;
        Point pd;
        /*
         * 每次迭代都会 沿着大圆弧 移动指定距离
         * 1. 计算方位角，当球面上沿着两点大圆线永不停止地行走时的指向
         * 2. 计算终点 D
         */
        while (distance > discreteDistance) {
            // The bearing is recomputed at every step because a great-circle course changes
            // heading along the way; keeping the first bearing would trace a different path.
            degree = getBearingDegree(Point.fromLngLat(startLongitude, startLatitude),
                    Point.fromLngLat(endLongitude, endLatitude));// 计算方位角
            pd = getDestinationPoint(Point.fromLngLat(startLongitude, startLatitude), discreteDistance, degree);
            startLatitude = pd.latitude();
            startLongitude = pd.longitude();
            // Stepped points can come back with negative longitudes, so they are shifted again to
            // stay on the same side as the shifted end point.
            if (startLongitude < 0 && crossingDegree) {
                // 经度跨越180度时加上360度
                startLongitude += 360;
            }
            points.add(Point.fromLngLat(startLongitude, startLatitude));
            distance = getPointDistance(Point.fromLngLat(startLongitude, startLatitude), be);
        }
        // The loop exits once the remaining distance is at most discreteDistance, so this final
        // gap is never longer than the spacing.
        points.add(Point.fromLngLat(endLongitude, endLatitude));
        return points;
    }

    /**
     * 计算两个点之间的距离，单位为米
     */
    private static double getPointDistance(Point a, Point b) {
        // 经纬度转弧度
        double raA = Math.toRadians(a.latitude());
        double decA = Math.toRadians(a.longitude());
        double raB = Math.toRadians(b.latitude());
        double decB = Math.toRadians(b.longitude());
        // haversin
        double haversin = Math.pow(Math.sin((raB - raA) / 2), 2) +
                Math.cos(raA) * Math.cos(raB) * Math.pow(Math.sin((decB - decA) / 2), 2);
        // c is the central angle in radians; for one degree of latitude it is about 0.017453,
        // which gives roughly 111,319 metres.
        double c = 2 * Math.atan2(Math.sqrt(haversin), Math.sqrt(1 - haversin));
        return EARTH_RADIUS * c;
    }

    /**
     * 计算 startPoint 点到 endPoint 点大圆弧的航向
     */
    private static double getBearingDegree(Point a, Point b) {
        // 经纬度转弧度
        double lat_from = Math.toRadians(a.latitude());
        double long_from = Math.toRadians(a.longitude());
        double lat_to = Math.toRadians(b.latitude());
        double long_to = Math.toRadians(b.longitude());
        // 计算
        double d_longitude = long_to - long_from;

        double y = Math.sin(d_longitude) * Math.cos(lat_to);
        double x = Math.cos(lat_from) * Math.sin(lat_to) - Math.sin(lat_from) * Math.cos(lat_to) * Math.cos(d_longitude);
        // atan2 yields angles from -180 to 180; normalising turns, for example, a due-west -90
        // into 270.
        return cleanAngleDegree(Math.toDegrees(Math.atan2(y, x)));
    }

    /**
     * 给定距离和航向角，在球面上找到一个点
     */
    private static Point getDestinationPoint(Point a, Double distance, Double bearing) //bearing：方位角
    {
        // 经纬度转弧度
        double lat1 = Math.toRadians(a.latitude());
        double long1 = Math.toRadians(a.longitude());
        double B = Math.toRadians(bearing);

        // 计算
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distance / EARTH_RADIUS)
                + Math.cos(lat1) * Math.sin(distance / EARTH_RADIUS) * Math.cos(B));
        double long2 = long1 + Math.atan2(Math.sin(B) * Math.sin(distance / EARTH_RADIUS) * Math.cos(lat1),
                Math.cos(distance / EARTH_RADIUS) - Math.sin(lat1) * Math.sin(lat2));

        lat2 = Math.toDegrees(lat2);
        long2 = Math.toDegrees(long2);
        return Point.fromLngLat(long2, lat2);
    }

    /**
     * 角度规范化
     */
    private static double cleanAngleDegree(double originalBearing) {
        return (originalBearing + 360) % 360;
    }
}
