/*
 * Turns a two-finger long press on the map into an on-screen ruler and lets the user drag it,
 * showing the bearings and distance between its ends. While no ruler exists, onTouchEvent records
 * the first two pointers and posts twoFingersLongPressEvent after 450 ms; lifting a finger or
 * moving past the touch slop cancels it. The delayed task builds the measured line, the opposite
 * bottom edge and the touch polygons from the two finger positions, then creates and adds the
 * MapRuler view. Once a ruler exists, onTouchEvent hit-tests the polygons, moves the whole ruler
 * or one end, and rebuilds the polygons, angle and label on each move. clearRuler removes the view
 * and hands touches back to long-press detection.
 */
package com.norvino.smartsky.ui.custom.mapruler;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.DisplayUtils;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.units.LengthUnit;
import com.norvino.smartsky.ui.custom.mapruler.MapRuler.TouchPoint;
import com.norvino.smartsky.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

public class MapRulerController {

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * controller; it delays and cancels the long-press task.
     */
    private Handler handler = new Handler();
    private final ViewGroup mapViewContainer;
    /**
     * Touch slop squared, so movement checks compare dx*dx + dy*dy against it without a square
     * root; a slop of 8 px gives 64.
     */
    private final int touchSlopQuad;
    private final Context context;
    /**
     * The two pointers of a pending long press, slot 0 from ACTION_DOWN and slot 1 from
     * ACTION_POINTER_DOWN; the delayed task reorders them left to right.
     */
    private TouchPoint[] touchPoints = new TouchPoint[2];
    private PointF[] measuredPoints = new PointF[]{new PointF(), new PointF()};
    /**
     * The ruler's opposite edge, each entry paired with the measuredPoints entry of the same
     * index; together they are the four corners handed to Rectangle.
     */
    private PointF[] bottomPoints = new PointF[]{new PointF(), new PointF()};
    /**
     * Polygon over the ruler body; holding it with one finger drags the whole ruler.
     */
    private TouchControlArea centralArea = new TouchControlArea(null);
    /**
     * End handles: areas[0] around the measuredPoints[0] end, areas[1] around the other, each
     * remembering the pointer that grabbed it.
     */
    private TouchControlArea[] areas = new TouchControlArea[]{new TouchControlArea(null), new TouchControlArea(null)};
    public MapRuler ruler;
    /**
     * Direction of the measured line in degrees from atan2, in screen coordinates where y grows
     * downward.
     */
    private float angle;
    private boolean useMagneticCourses;
    private final MapboxMap mapboxMap;

    public MapRulerController(MapboxMap mapboxMap, ViewGroup mapViewContainer) {
        this.mapboxMap = mapboxMap;
        this.mapViewContainer = mapViewContainer;
        context = mapViewContainer.getContext();
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchSlopQuad = touchSlop * touchSlop;

    }

    /**
     * Recomputes the label at once so the shown bearings switch type without waiting for the next
     * drag.
     */
    public void setUseMagneticCourses(boolean useMagneticCourses) {
        this.useMagneticCourses = useMagneticCourses;
        if (ruler != null) {
            String measure = calculateMeasure(measuredPoints[0], measuredPoints[1]);
            ruler.setDisplay(measure);
        }
    }

    /**
     * Returns false only when a touch outside the ruler dismisses it or when the last pointer
     * lifts while a ruler is shown, so the caller can pass those events on; every other event
     * counts as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        // On ACTION_MOVE the action index is 0, so pointerId then names the first pointer.
        int index = MotionEventCompat.getActionIndex(event);
        int pointerId = event.getPointerId(index);
        TouchPoint point = new TouchPoint(pointerId);
        point.x = event.getX(index);
        point.y = event.getY(index);

        if (this.ruler == null) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchPoints[0] = point;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchPoints[1] = point;
                    // Starts the 450 ms long-press timer; it fires only if no later event calls
                    // clear() first.
                    handler.postDelayed(twoFingersLongPressEvent, 450);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    clear();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    clear();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A third finger, or a move before both fingers were recorded, cancels the
                    // pending press.
                    if (pointerCount != 2 || touchPoints[0] == null || touchPoints[1] == null) {
                        clear();
                        break;
                    }
                    for (TouchPoint t : touchPoints) {
                        if (t == null || t.pointerId == -1) {
                            continue;
                        }
                        // Positions are compared with where each finger first touched down, since
                        // touchPoints are not updated while waiting; a pointer missing from the
                        // event leaves the timer running.
                        int id = event.findPointerIndex(t.pointerId);
                        if (id == -1) {
                            return true;
                        }
                        float x = event.getX(id);
                        float y = event.getY(id);
                        int dx = (int) (x - t.x);
                        int dy = (int) (y - t.y);
                        // Offsets are truncated to int before squaring; with a slop of 8 px,
                        // moving 6 px right and 6 px down gives 72, above 64, so the press is
                        // cancelled.
                        if (dx * dx + dy * dy > touchSlopQuad) {
                            clear();
                            return true;
                        }
                    }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (pointerCount <= 2) {
                        boolean b = false;
                        // checkInArea stores the pointer in any area that contains it and the loop
                        // does not stop at a hit, so both handles are tested; the body is tested
                        // only when no handle was hit, because || short-circuits.
                        for (TouchControlArea area : areas) {
                            if (area.checkInArea(point)) {
                                b = true;
                            }
                        }
                        if (b || centralArea.checkInArea(point)) {
                            break;
                        }
                        // A touch outside every polygon removes the ruler and returns false so the
                        // map still receives it.
                        clearRuler();
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (pointerCount <= 2) {
                        // A second finger is assigned to the first handle containing it;
                        // checkInArea sets the pointer as a side effect and break only leaves the
                        // loop.
                        for (TouchControlArea area : areas) {
                            if (area.checkInArea(point)) {
                                break;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Frees only the handle held by the lifted finger, so the other finger can
                    // keep dragging its end.
                    int pID = event.getPointerId(event.getActionIndex());
                    for (TouchControlArea t : areas) {
                        if (t.touchPoint == null || t.touchPoint.pointerId != pID) {
                            continue;
                        }
                        t.touchPoint = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    for (TouchControlArea t : areas) {
                        t.touchPoint = null;
                    }
                    centralArea.touchPoint = null;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (pointerCount > 2) {
                        break;
                    }
                    TouchPoint touchPoint = centralArea.touchPoint;
                    // Body drag by one finger: the finger's last position is stored on each event,
                    // so dx and dy are the step since the previous event and all four corners
                    // shift by the same amount.
                    if (pointerCount == 1 && touchPoint != null && touchPoint.pointerId == pointerId) {
                        int id = event.findPointerIndex(touchPoint.pointerId);
                        if (id == -1) {
                            return true;
                        }
                        float x = event.getX(id);
                        float y = event.getY(id);
                        float dx = x - touchPoint.x;
                        float dy = y - touchPoint.y;
                        touchPoint.x = x;
                        touchPoint.y = y;
                        measuredPoints[0].x += dx;
                        measuredPoints[0].y += dy;
                        measuredPoints[1].x += dx;
                        measuredPoints[1].y += dy;
                        bottomPoints[0].x += dx;
                        bottomPoints[0].y += dy;
                        bottomPoints[1].x += dx;
                        bottomPoints[1].y += dy;
                    } else {
                        // Otherwise each held handle moves its end. A handle keeps its first-touch
                        // position, so once a finger has passed the slop every later event
                        // recomputes the end from the finger's current spot.
                        for (int i = 0; i < areas.length; i++) {
                            TouchControlArea t = areas[i];
                            TouchPoint p = t.touchPoint;
                            if (p == null || p.pointerId == -1) {
                                continue;
                            }
                            int id = event.findPointerIndex(p.pointerId);
                            if (id == -1) {
                                break;
                            }
                            float x = event.getX(id);
                            float y = event.getY(id);
                            int dx = (int) (x - p.x);
                            int dy = (int) (y - p.y);
                            if (dx * dx + dy * dy > touchSlopQuad) {
                                if (i == 0) {
                                    // The finger marks a point on the ruler's midline: the line
                                    // from it to the far end's midpoint is shifted 52 dp sideways
                                    // and its first point becomes the new left end.
                                    PointF middle = new PointF(x, y);
                                    PointF r = this.getMidPoint(measuredPoints[1], bottomPoints[1]);
                                    PointF[] res = this.translate(DisplayUtils.convertDpToPx(52), middle, r);
                                    measuredPoints[0] = res[0];
                                } else {
                                    // Mirror of the left case, with the far midpoint passed first
                                    // so the sideways shift keeps the same side.
                                    PointF r = this.getMidPoint(measuredPoints[0], bottomPoints[0]);
                                    PointF middle = new PointF(x, y);
                                    PointF[] res = this.translate(DisplayUtils.convertDpToPx(52), r, middle);
                                    measuredPoints[1] = res[1];
                                }
                                // The bottom edge is rebuilt 72 dp from the measured line on the
                                // other side, the same 52 dp plus 20 dp width used when the ruler
                                // was created.
                                PointF[] res = this.translate(-DisplayUtils.convertDpToPx(72), measuredPoints[0],
                                        measuredPoints[1]);
                                bottomPoints[0] = res[0];
                                bottomPoints[1] = res[1];
                            }
                        }
                    }
                    PointF sl = measuredPoints[0];
                    PointF el = measuredPoints[1];
                    PointF bl = bottomPoints[0];
                    PointF br = bottomPoints[1];
                    // Polygons, angle and label are rebuilt on each move with at most two fingers,
                    // so hit tests follow the drawn ruler.
                    centralArea.area = buildCentralControlArea(measuredPoints[0], bottomPoints[0], measuredPoints[1], bottomPoints[1]);
                    int offset =DisplayUtils.convertDpToPx(40);
                    areas[0].area = buildControlArea(sl, bl, offset);
                    // buildControlArea spans both +off and -off, so the sign only changes the
                    // corner order, not the region covered.
                    areas[1].area = buildControlArea(el, br, -offset);
                    //rotate line
                    angle = (float) Math.toDegrees(Math.atan2(measuredPoints[1].y - measuredPoints[0].y, measuredPoints[1].x - measuredPoints[0].x));
                    //update measure
                    String measure = calculateMeasure(sl, el);
                    Rectangle rect = new Rectangle(measuredPoints[0], measuredPoints[1], bottomPoints[0], bottomPoints[1]);
                    //redraw
                    ruler.redraw(angle, measure, rect);
            }
        }
        return true;
    }

    private PointF getMidPoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    /**
     * Cancels a pending long press; an existing ruler is not affected.
     */
    private void clear() {
        handler.removeCallbacks(twoFingersLongPressEvent);
    }

    private String calculateMeasure(PointF p1, PointF p2) {
        PointF temp = null;
        // Swapping so p1 is the leftmost screen point keeps the first bearing running from the
        // left end to the right, however the ruler was dragged.
        if (p1.x > p2.x) {
            temp = p2;
            p2 = p1;
            p1 = temp;
        }
        // Screen points go through the map's projection at the time of the call, so the result
        // depends on the current pan and zoom.
        LatLng latLng1 = mapboxMap.getProjection().fromScreenLocation(p1);
        LatLng latLng2 = mapboxMap.getProjection().fromScreenLocation(p2);
        Coordinates c1 = new Coordinates(latLng1.getLatitude(), latLng1.getLongitude());
        Coordinates c2 = new Coordinates(latLng2.getLatitude(), latLng2.getLongitude());
        String bearing1 = useMagneticCourses ? GeoUtils.getMagneticBearing(c1, c2) : GeoUtils.getBearing(c1, c2);
        String bearing2 = useMagneticCourses ? GeoUtils.getMagneticBearing(c2, c1) : GeoUtils.getBearing(c2, c1);
        // Produces "bearing from left -> distance <- bearing from right"; the distance is divided
        // by 1000 before being formatted with LengthUnit.KM.
        return bearing1 + " -> " +  GeoUtils.formatDistance((GeoUtils.calculateDistance(c1, c2) / 1000.0), LengthUnit.KM, context) + " <- "
                + bearing2;
    }

    /**
     * Runs 450 ms after the second finger lands unless clear() removed it first.
     */
    private Runnable twoFingersLongPressEvent = new Runnable() {
        @Override
        public void run() {
            if (touchPoints[0] == null || touchPoints[1] == null) {
                return;
            }
            if (touchPoints[0].x > touchPoints[1].x) {
                TouchPoint temp = touchPoints[0];
                touchPoints[0] = touchPoints[1];
                touchPoints[1] = temp;
            }
            float x1 = touchPoints[0].x;
            float y1 = touchPoints[0].y;
            float x2 = touchPoints[1].x;
            float y2 = touchPoints[1].y;
            PointF f1 = new PointF(x1, y1);
            PointF f2 = new PointF(x2, y2);
            // The measured line sits 52 dp to one side of the fingers and the bottom edge 20 dp to
            // the other, giving a 72 dp wide ruler; for fingers left to right on a level line,
            // positive offsets move up on screen.
            PointF[] r1 = translate(DisplayUtils.convertDpToPx(52), f1, f2);
            measuredPoints[0] = r1[0];
            measuredPoints[1] = r1[1];
            PointF[] r2 = translate(-DisplayUtils.convertDpToPx(20), f1, f2);
            bottomPoints[0] = r2[0];
            bottomPoints[1] = r2[1];
            centralArea.area = buildCentralControlArea(measuredPoints[0], bottomPoints[0], measuredPoints[1], bottomPoints[1]);
            int offset = DisplayUtils.convertDpToPx(40);
            areas[0].area = buildControlArea(measuredPoints[0], bottomPoints[0], offset);
            // Each handle gets its finger, so fingers still down can drag the ends right after the
            // ruler appears.
            areas[0].touchPoint = touchPoints[0];
            areas[1].area = buildControlArea(measuredPoints[1], bottomPoints[1], offset);
            areas[1].touchPoint = touchPoints[1];
            //rotate line
            float dy = measuredPoints[1].y - measuredPoints[0].y;
            float dx = measuredPoints[1].x - measuredPoints[0].x;
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            //update measure
            String measure = calculateMeasure(measuredPoints[0], measuredPoints[1]);
            Rectangle rect = new Rectangle(measuredPoints[0], measuredPoints[1], bottomPoints[0], bottomPoints[1]);
            // Creates and attaches the view if none exists, otherwise redraws the existing one.
            if (ruler == null) {
                ruler = new MapRuler(context, angle, measure, rect);
                addRuler();
            } else {
                ruler.redraw(angle, measure, rect);
            }
        }
    };

    /**
     * Closed polygon for dragging the whole ruler, with each end edge moved 20 dp inward. Example
     * with 20 dp as 20 px: l1=(0,0), r1=(0,72), l2=(200,0), r2=(200,72) give (20,0), (20,72),
     * (180,72), (180,0), then (20,0) again.
     */
    private List<PointF> buildCentralControlArea(PointF l1, PointF r1, PointF l2, PointF r2) {
        PointF temp;
        // The direction of each 20 dp shift depends on which end comes first, so the ends are
        // swapped whenever l1 lies right of or below l2.
        if (l1.x > l2.x || l1.y > l2.y) {
            temp = l1;
            l1 = l2;
            l2 = temp;
            temp = r1;
            r1 = r2;
            r2 = temp;
        }
        List<PointF> areas = new ArrayList<>();
        float offset = DisplayUtils.convertDpToPx(20);
        PointF[] res = translate(offset, l1, r1);
        areas.add(res[0]);
        areas.add(res[1]);
        res = translate(-offset, l2, r2);
        // The second edge is added in reverse so the corners run around the outline instead of
        // crossing it.
        areas.add(res[1]);
        areas.add(res[0]);
        // Repeating the first corner closes the ring; the duplicate edge has zero length and never
        // toggles checkInArea.
        areas.add(areas.get(0));
        return areas;
    }

    /**
     * Band 2*off wide around the end edge top-bottom: the edge is shifted by +off and by -off and
     * the four ends joined in order, then closed; with 40 dp each handle is 80 dp across.
     */
    private List<PointF> buildControlArea(PointF top, PointF bottom, int off) {
        List<PointF> areas = new ArrayList<>();
        PointF[] res = translate(off, top, bottom);
        areas.add(res[0]);
        areas.add(res[1]);
        res = translate(-off, top, bottom);
        areas.add(res[1]);
        areas.add(res[0]);
        areas.add(areas.get(0));
        return areas;
    }


    /**
     * Moves segment p1-p2 sideways by on pixels along its perpendicular. Example: p1=(0,0),
     * p2=(10,0), on=5 gives h=10, dx=0, dy=-5, so (0,-5) and (10,-5); a negative on moves the
     * other way. Coincident points make h zero and the offsets NaN.
     */
    private PointF[] translate(float on, PointF p1, PointF p2) {
        float x1 = p1.x;
        float y1 = p1.y;
        float x2 = p2.x;
        float y2 = p2.y;
        float dx = (x1 - x2);
        float dy = (y1 - y2);
        float h = (float) Math.sqrt(dx * dx + dy * dy);
        dx = (y2 - y1) * on / h;
        dy = on * (x1 - x2) / h;
        return new PointF[]{new PointF(x1 + dx, y1 + dy), new PointF(x2 + dx, y2 + dy)};
    }

    /**
     * Four corners of the ruler as drawn, handed to MapRuler on creation and on each redraw.
     */
    public class Rectangle {
        final PointF topLeft;
        final PointF topRight;
        final PointF bottomLeft;
        final PointF bottomRight;

        Rectangle(PointF tl, PointF tr, PointF bl, PointF br) {
            topLeft = tl;
            topRight = tr;
            bottomLeft = bl;
            bottomRight = br;
        }

        /**
         * Averages the midpoints of the left and right edges; corners (0,0), (100,0), (0,50),
         * (100,50) give (50,25).
         */
        PointF getCenter() {
            PointF c1 = new PointF((topLeft.x + bottomLeft.x) / 2, (topLeft.y + bottomLeft.y) / 2);
            PointF c2 = new PointF((topRight.x + bottomRight.x) / 2, (topRight.y + bottomRight.y) / 2);
            return new PointF((c1.x + c2.x) / 2, (c1.y + c2.y) / 2);
        }
    }

    public void addRuler() {
        // Inserted at child index 1, so in default drawing order it draws over the child at index
        // 0 and under later children.
        mapViewContainer.addView(ruler, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Nulling ruler switches onTouchEvent back to long-press detection.
     */
    public void clearRuler() {
        if (ruler != null) {
            mapViewContainer.removeView(ruler);
            ruler = null;
        }
    }

    /**
     * A touch polygon plus the pointer currently holding it.
     */
    private class TouchControlArea {
        List<PointF> area;
        TouchPoint touchPoint;

        public TouchControlArea(List<PointF> area) {
            this.area = area;
        }

        /**
         * Even-odd crossing test: a ray from the point toward +x toggles flag at each edge it
         * crosses, so an odd count means inside. A hit stores p as the holding pointer; a miss
         * leaves the previous one in place.
         */
        boolean checkInArea(TouchPoint p) {
            boolean flag = false;
            float testx = p.x;
            float testy = p.y;
            int i = 0;
            int j = area.size() - 1;
            while (i < area.size()) {
                PointF point_i = area.get(i);
                PointF point_j = area.get(j);
                // The first clause needs the edge to straddle testy, which also keeps point_j.y -
                // point_i.y nonzero in the division; the second checks that the crossing lies
                // right of testx.
                if (((point_i.y > testy) != (point_j.y > testy)) && (testx < (point_j.x - point_i.x) * (testy - point_i.y) / (point_j.y - point_i.y) + point_i.x)) {
                    flag = !flag;
                }
                // j trails i, so the pairs cover every edge, starting with last-to-first.
                j = i++;
            }
            if (flag) {
                this.touchPoint = p;
            }
            return flag;
        }
    }
}
