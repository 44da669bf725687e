// Stand-in for com.mapbox.mapboxsdk.maps.MapView (native map renderer view): a plain view that draws a plain background and hands out its MapboxMap once laid out.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No map is drawn, only the background colour. The view still acts as a map: a tap goes to the
 * map's click listeners, a long press to its long-click listeners and a drag pans the camera.
 *
 * getMapAsync callbacks run on the main loop once the view has been laid out with a size; the map
 * then knows the view size its projection needs. The camera is saved by onSaveInstanceState and
 * restored by onCreate.
 */
public class MapView extends FrameLayout {

    private static final int BACKGROUND_COLOR = Color.rgb(0xDC, 0xE3, 0xE8);
    private static final String STATE_CAMERA = "com.mapbox.mapboxsdk.maps.MapView.camera";

    private final MapboxMap mapboxMap;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final List<OnWillStartLoadingMapListener> willStartLoadingMapListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> didFinishLoadingStyleListeners = new CopyOnWriteArrayList<>();
    private final GestureDetector gestureDetector;
    private boolean mapReady;
    private boolean destroyed;
    private boolean scrolling;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mapboxMap = new MapboxMap(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mapReady && !destroyed) {
                    mapboxMap.notifyMapClick(new PointF(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mapReady && !destroyed) {
                    mapboxMap.notifyMapLongClick(new PointF(e.getX(), e.getY()));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mapReady && !destroyed) {
                    scrolling = true;
                    mapboxMap.scrollBy(distanceX, distanceY);
                }
                return true;
            }
        });
    }

    // Lifecycle, forwarded by the hosting activity or fragment

    /**
     * Restores the camera saved by onSaveInstanceState, if the bundle holds one.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        double[] camera = savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (camera != null && camera.length == 5) {
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(camera[0], camera[1]), camera[2], camera[3], camera[4])));
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Nothing is cached, so there is nothing to free.
     */
    public void onLowMemory() {
    }

    /**
     * Drops pending getMapAsync callbacks and every listener; the map is not handed out again.
     */
    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
        willStartLoadingMapListeners.clear();
        didFinishLoadingStyleListeners.clear();
        mapboxMap.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{
                camera.target.getLatitude(), camera.target.getLongitude(), camera.zoom, camera.tilt, camera.bearing});
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // Map

    /**
     * The callback runs on the main loop, once the view has been laid out with a size; never
     * after onDestroy.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (mapReady) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        callback.onMapReady(mapboxMap);
                    }
                }
            });
        } else {
            pendingCallbacks.add(callback);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mapReady && !destroyed && getWidth() > 0 && getHeight() > 0) {
            mapReady = true;
            post(new Runnable() {
                @Override
                public void run() {
                    List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                    for (OnMapReadyCallback callback : callbacks) {
                        if (destroyed) {
                            return;
                        }
                        callback.onMapReady(mapboxMap);
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            mapboxMap.onGestureEnd();
        }
        return handled || super.onTouchEvent(event);
    }

    // Style loading, told by the map

    public void addOnWillStartLoadingMapListener(OnWillStartLoadingMapListener listener) {
        willStartLoadingMapListeners.add(listener);
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        didFinishLoadingStyleListeners.add(listener);
    }

    void notifyWillStartLoadingMap() {
        for (OnWillStartLoadingMapListener listener : willStartLoadingMapListeners) {
            listener.onWillStartLoadingMap();
        }
    }

    void notifyDidFinishLoadingStyle() {
        for (OnDidFinishLoadingStyleListener listener : didFinishLoadingStyleListeners) {
            listener.onDidFinishLoadingStyle();
        }
    }

    public interface OnWillStartLoadingMapListener {
        void onWillStartLoadingMap();
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }
}
