// Part of the stand-in for com.mapbox.mapboxsdk.maps (native map renderer): finds the GeoJSON features a layer would draw inside a screen box.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer counts only while it is visible and the zoom is in its range, and only with a GeoJSON
 * source (tiles are never loaded, so tiled sources have no features). Its filter is applied.
 * Since nothing is drawn, a feature is hit when its geometry comes within a margin of the box:
 * 12 dp for symbols, 10 dp for circles, 4 dp for lines; a fill is hit inside its polygon.
 */
final class RenderedFeatures {

    private static final float SYMBOL_MARGIN_DP = 12f;
    private static final float CIRCLE_MARGIN_DP = 10f;
    private static final float LINE_MARGIN_DP = 4f;

    private RenderedFeatures() {
    }

    /**
     * The layers come topmost first; a feature drawn by two of them is listed for each.
     */
    static List<Feature> query(MapboxMap map, List<Layer> layers, RectF box) {
        RectF normalized = new RectF(Math.min(box.left, box.right), Math.min(box.top, box.bottom),
                Math.max(box.left, box.right), Math.max(box.top, box.bottom));
        double zoom = map.getCameraPosition().zoom;
        float density = map.getDensity();
        List<Feature> result = new ArrayList<>();
        for (Layer layer : layers) {
            if (Property.NONE.equals(layer.getVisibility().value)
                    || zoom < layer.getMinZoom() || zoom >= layer.getMaxZoom()) {
                continue;
            }
            Source source = map.sourceInternal(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            float margin = margin(layer) * density;
            RectF area = new RectF(normalized.left - margin, normalized.top - margin,
                    normalized.right + margin, normalized.bottom + margin);
            boolean fill = layer instanceof FillLayer;
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(layer.getFilter())) {
                if (feature.geometry() != null && hits(map, feature.geometry(), area, fill)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    private static float margin(Layer layer) {
        if (layer instanceof SymbolLayer) return SYMBOL_MARGIN_DP;
        if (layer instanceof CircleLayer) return CIRCLE_MARGIN_DP;
        if (layer instanceof LineLayer) return LINE_MARGIN_DP;
        return 0f;
    }

    private static boolean hits(MapboxMap map, Geometry geometry, RectF area, boolean fill) {
        if (geometry instanceof Point) {
            return inside(screen(map, (Point) geometry), area);
        } else if (geometry instanceof MultiPoint) {
            for (Point point : ((MultiPoint) geometry).coordinates()) {
                if (inside(screen(map, point), area)) return true;
            }
        } else if (geometry instanceof LineString) {
            return lineHits(map, ((LineString) geometry).coordinates(), area);
        } else if (geometry instanceof MultiLineString) {
            for (List<Point> line : ((MultiLineString) geometry).coordinates()) {
                if (lineHits(map, line, area)) return true;
            }
        } else if (geometry instanceof Polygon) {
            return polygonHits(map, (Polygon) geometry, area, fill);
        } else if (geometry instanceof MultiPolygon) {
            for (Polygon polygon : ((MultiPolygon) geometry).polygons()) {
                if (polygonHits(map, polygon, area, fill)) return true;
            }
        } else if (geometry instanceof GeometryCollection) {
            for (Geometry part : ((GeometryCollection) geometry).geometries()) {
                if (hits(map, part, area, fill)) return true;
            }
        }
        return false;
    }

    /**
     * A fill is hit when the centre of the box lies inside the polygon or an edge crosses the
     * box; any other layer draws only the rings.
     */
    private static boolean polygonHits(MapboxMap map, Polygon polygon, RectF area, boolean fill) {
        for (List<Point> ring : polygon.coordinates()) {
            if (lineHits(map, ring, area)) return true;
        }
        if (!fill) {
            return false;
        }
        LatLng center = map.getProjection().fromScreenLocation(new PointF(area.centerX(), area.centerY()));
        return TurfJoins.inside(Point.fromLngLat(center.getLongitude(), center.getLatitude()), polygon);
    }

    private static boolean lineHits(MapboxMap map, List<Point> points, RectF area) {
        if (points.isEmpty()) {
            return false;
        }
        PointF previous = screen(map, points.get(0));
        if (points.size() == 1) {
            return inside(previous, area);
        }
        for (int i = 1; i < points.size(); i++) {
            PointF next = screen(map, points.get(i));
            if (segmentHits(previous, next, area)) return true;
            previous = next;
        }
        return false;
    }

    private static PointF screen(MapboxMap map, Point point) {
        return map.getProjection().toScreenLocation(point.latitude(), point.longitude());
    }

    private static boolean inside(PointF point, RectF area) {
        return point.x >= area.left && point.x <= area.right && point.y >= area.top && point.y <= area.bottom;
    }

    /**
     * Clips the segment against the box (Liang-Barsky); a piece left over means a hit.
     */
    private static boolean segmentHits(PointF from, PointF to, RectF area) {
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {from.x - area.left, area.right - from.x, from.y - area.top, area.bottom - from.y};
        double enter = 0.0;
        double leave = 1.0;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) return false;
            } else {
                double t = q[i] / p[i];
                if (p[i] < 0) {
                    if (t > leave) return false;
                    if (t > enter) enter = t;
                } else {
                    if (t < enter) return false;
                    if (t < leave) leave = t;
                }
            }
        }
        return true;
    }
}
