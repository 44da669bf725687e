// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (native map renderer): keeps the camera, the style (sources, layers, images) and the listeners of one map; nothing is rendered.
package com.mapbox.mapboxsdk.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map of one MapView, handed out by MapView.getMapAsync. Everything runs on the main thread.
 *
 * Style: setStyleUrl loads a style on the next main-loop turn: the view's will-start-loading
 * listeners run, the sources, layers and images of the old style are dropped, the layers of the
 * new style are read (from the app's assets for an "asset://" url; any other url gives an empty
 * style), then the view's did-finish-loading-style listeners run. Layers are kept bottom to top.
 *
 * Camera: moveCamera jumps, animateCamera and easeCamera move over the given time; camera-move
 * listeners run at every step, camera-idle listeners once the camera stops.
 */
public final class MapboxMap {

    private static final int DEFAULT_ANIMATION_MS = 300;
    private static final double MAX_TILT = 60.0;

    private final MapView mapView;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0.0, 0.0, 0.0);
    private double minZoom = 0.0;
    private double maxZoom = 25.5;
    private final int[] padding = new int[4];
    private ValueAnimator cameraAnimator;
    private final Runnable idleNotifier = new Runnable() {
        @Override
        public void run() {
            for (OnCameraIdleListener listener : cameraIdleListeners) {
                listener.onCameraIdle();
            }
        }
    };

    private int styleLoadCount;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this);
    }

    // Style

    /**
     * The style loads on the next main-loop turn; a later call before that replaces this one.
     */
    public void setStyleUrl(final String url) {
        final int load = ++styleLoadCount;
        mapView.post(new Runnable() {
            @Override
            public void run() {
                if (load == styleLoadCount && !mapView.isDestroyed()) {
                    loadStyle(url);
                }
            }
        });
    }

    private void loadStyle(String url) {
        mapView.notifyWillStartLoadingMap();
        cancelCameraAnimation();
        layers.clear();
        sources.clear();
        images.clear();
        readStyleLayers(url);
        mapView.notifyDidFinishLoadingStyle();
    }

    /**
     * Reads id, type, source, source-layer, filter, zoom range and visibility of each layer of an
     * "asset://" style. A style that cannot be read leaves the map without style layers.
     */
    private void readStyleLayers(String url) {
        if (url == null || !url.startsWith("asset://")) {
            return;
        }
        String path = url.substring("asset://".length());
        try (InputStream stream = mapView.getContext().getAssets().open(path);
             Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonObject style = JsonParser.parseReader(reader).getAsJsonObject();
            JsonArray styleLayers = style.getAsJsonArray("layers");
            if (styleLayers == null) {
                return;
            }
            for (JsonElement element : styleLayers) {
                Layer layer = styleLayer(element.getAsJsonObject());
                if (layer != null && getLayer(layer.getId()) == null) {
                    layers.add(layer);
                }
            }
        } catch (Exception e) {
            android.util.Log.w("MapboxMap", "Style " + url + " not read: " + e);
        }
    }

    private static Layer styleLayer(JsonObject json) {
        if (!json.has("id")) {
            return null;
        }
        String id = json.get("id").getAsString();
        String sourceId = json.has("source") ? json.get("source").getAsString() : null;
        String type = json.has("type") ? json.get("type").getAsString() : "";
        Layer layer;
        switch (type) {
            case "symbol":
                layer = new SymbolLayer(id, sourceId);
                break;
            case "line":
                layer = new LineLayer(id, sourceId);
                break;
            case "fill":
                layer = new FillLayer(id, sourceId);
                break;
            case "circle":
                layer = new CircleLayer(id, sourceId);
                break;
            case "raster":
                layer = new RasterLayer(id, sourceId);
                break;
            default:
                layer = new Layer(id, sourceId) {
                };
                break;
        }
        if (json.has("source-layer")) {
            layer.setSourceLayer(json.get("source-layer").getAsString());
        }
        if (json.has("minzoom")) {
            layer.setMinZoom(json.get("minzoom").getAsFloat());
        }
        if (json.has("maxzoom")) {
            layer.setMaxZoom(json.get("maxzoom").getAsFloat());
        }
        JsonElement filter = json.get("filter");
        if (filter != null && filter.isJsonArray()) {
            layer.setFilter(Expression.Converter.convert(filter.getAsJsonArray()));
        }
        JsonElement layout = json.get("layout");
        if (layout != null && layout.isJsonObject() && layout.getAsJsonObject().has("visibility")) {
            layer.setProperties(PropertyFactory.visibility(layout.getAsJsonObject().get("visibility").getAsString()));
        }
        return layer;
    }

    /**
     * Throws IllegalStateException if a source with the same id is already in the style.
     */
    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String sourceId) {
        return sources.get(sourceId);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String sourceId) {
        return (T) sources.get(sourceId);
    }

    /**
     * A source still used by a layer stays; null is returned then, as for an unknown id.
     */
    public Source removeSource(String sourceId) {
        for (Layer layer : layers) {
            if (sourceId.equals(layer.getSourceId())) {
                return null;
            }
        }
        return sources.remove(sourceId);
    }

    public boolean removeSource(Source source) {
        return sources.get(source.getId()) == source && removeSource(source.getId()) != null;
    }

    /**
     * Throws IllegalStateException if a layer with the same id is already in the style. Adds on
     * top.
     */
    public void addLayer(Layer layer) {
        checkNewLayer(layer);
        layers.add(layer);
    }

    /**
     * A below id that is not in the style adds the layer on top.
     */
    public void addLayerBelow(Layer layer, String below) {
        checkNewLayer(layer);
        int index = indexOfLayer(below);
        if (index < 0) {
            layers.add(layer);
        } else {
            layers.add(index, layer);
        }
    }

    /**
     * An above id that is not in the style adds the layer on top.
     */
    public void addLayerAbove(Layer layer, String above) {
        checkNewLayer(layer);
        int index = indexOfLayer(above);
        if (index < 0) {
            layers.add(layer);
        } else {
            layers.add(index + 1, layer);
        }
    }

    private void checkNewLayer(Layer layer) {
        if (indexOfLayer(layer.getId()) >= 0) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
    }

    private int indexOfLayer(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(layerId)) {
                return i;
            }
        }
        return -1;
    }

    public Layer getLayer(String layerId) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : layers.get(index);
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String layerId) {
        return (T) getLayer(layerId);
    }

    /**
     * The layers of the style, bottom to top.
     */
    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public Layer removeLayer(String layerId) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : layers.remove(index);
    }

    public boolean removeLayer(Layer layer) {
        int index = indexOfLayer(layer.getId());
        if (index < 0 || layers.get(index) != layer) {
            return false;
        }
        layers.remove(index);
        return true;
    }

    /**
     * A later image under the same name replaces the earlier one.
     */
    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    // Rendered features

    /**
     * The features of the GeoJSON sources drawn at the screen point by the given layers (all
     * layers if none is given), topmost layer first.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        return queryRenderedFeatures(new RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y), layerIds);
    }

    /**
     * As for a point, for every feature drawn anywhere in the box.
     */
    public List<Feature> queryRenderedFeatures(RectF coordinates, String... layerIds) {
        List<Layer> queried = new ArrayList<>();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layerIds == null || layerIds.length == 0 || contains(layerIds, layer.getId())) {
                queried.add(layer);
            }
        }
        return RenderedFeatures.query(this, queried, coordinates);
    }

    private static boolean contains(String[] ids, String id) {
        for (String candidate : ids) {
            if (id.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    // Camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveCamera(CameraUpdate update) {
        cancelCameraAnimation();
        jumpTo(update.getCameraPosition(this));
        scheduleIdle();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        startCameraAnimation(update.getCameraPosition(this), durationMs, callback);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        easeCamera(update, durationMs, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        startCameraAnimation(update.getCameraPosition(this), durationMs, callback);
    }

    /**
     * The camera that shows the whole box inside the view less the padding (left, top, right,
     * bottom), at the current bearing and tilt; the zoom stays within the zoom preferences.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double bearing = Math.toRadians(cameraPosition.bearing);
        double worldSize = projection.worldSize(0);
        double east = bounds.getLonEast() < bounds.getLonWest() ? bounds.getLonEast() + 360 : bounds.getLonEast();
        double[] xs = {Projection.worldX(bounds.getLonWest(), worldSize), Projection.worldX(east, worldSize)};
        double[] ys = {Projection.worldY(bounds.getLatNorth(), worldSize), Projection.worldY(bounds.getLatSouth(), worldSize)};
        // Extent of the box as the screen shows it, turned by the bearing, at zoom 0.
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double x : xs) {
            for (double y : ys) {
                double[] turned = Projection.rotate(x, y, -bearing);
                minX = Math.min(minX, turned[0]);
                maxX = Math.max(maxX, turned[0]);
                minY = Math.min(minY, turned[1]);
                maxY = Math.max(maxY, turned[1]);
            }
        }
        float availableWidth = Math.max(1f, getViewWidth() - padding[0] - padding[2]);
        float availableHeight = Math.max(1f, getViewHeight() - padding[1] - padding[3]);
        double scale = Math.min(availableWidth / Math.max(maxX - minX, 1e-9), availableHeight / Math.max(maxY - minY, 1e-9));
        double zoom = Math.max(minZoom, Math.min(maxZoom, Math.log(scale) / Math.log(2)));
        double factor = Math.pow(2, zoom);

        // Centre of the box in world pixels at the new zoom, moved so that it lands at the centre
        // of the padded area rather than at the camera's own centre.
        double[] center = Projection.rotate((minX + maxX) / 2, (minY + maxY) / 2, bearing);
        PointF viewportCenter = projection.viewportCenter();
        double[] shift = Projection.rotate(
                viewportCenter.x - (padding[0] + availableWidth / 2.0),
                viewportCenter.y - (padding[1] + availableHeight / 2.0),
                bearing);
        double targetX = center[0] * factor + shift[0];
        double targetY = center[1] * factor + shift[1];
        double worldSizeAtZoom = worldSize * factor;
        LatLng target = new LatLng(Projection.latitudeOf(targetY, worldSizeAtZoom), Projection.longitudeOf(targetX, worldSizeAtZoom));
        return new CameraPosition(target, zoom, cameraPosition.tilt, cameraPosition.bearing);
    }

    /**
     * The camera zooms in no further than this; a camera beyond it is pulled back at once.
     */
    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        keepZoomInRange();
    }

    /**
     * The camera zooms out no further than this; a camera beyond it is pulled back at once.
     */
    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        keepZoomInRange();
    }

    private void keepZoomInRange() {
        if (cameraPosition.zoom < minZoom || cameraPosition.zoom > maxZoom) {
            moveCamera(CameraUpdateFactory.zoomTo(cameraPosition.zoom));
        }
    }

    /**
     * Moves the centre the camera target is drawn at to the middle of the view less these
     * margins, in pixels.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    private void startCameraAnimation(final CameraPosition end, int durationMs, final CancelableCallback callback) {
        cancelCameraAnimation();
        if (durationMs <= 0) {
            jumpTo(end);
            scheduleIdle();
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        final CameraPosition start = cameraPosition;
        final double endLongitude = start.target.getLongitude()
                + shortestTurn(start.target.getLongitude(), end.target.getLongitude(), 360.0);
        final double endBearing = start.bearing + shortestTurn(start.bearing, end.bearing, 360.0);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double f = animation.getAnimatedFraction();
                jumpTo(new CameraPosition(
                        new LatLng(between(start.target.getLatitude(), end.target.getLatitude(), f),
                                between(start.target.getLongitude(), endLongitude, f)),
                        between(start.zoom, end.zoom, f),
                        between(start.tilt, end.tilt, f),
                        between(start.bearing, endBearing, f)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cameraAnimator == animator) {
                    cameraAnimator = null;
                }
                if (!cancelled) {
                    jumpTo(end);
                    scheduleIdle();
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }
        });
        cameraAnimator = animator;
        animator.start();
    }

    private static double between(double from, double to, double fraction) {
        return from + (to - from) * fraction;
    }

    /**
     * The signed change from one angle to another the short way round, e.g. 350 to 10 gives 20.
     */
    private static double shortestTurn(double from, double to, double period) {
        double delta = ((to - from) % period + period) % period;
        return delta > period / 2 ? delta - period : delta;
    }

    private void cancelCameraAnimation() {
        ValueAnimator animator = cameraAnimator;
        cameraAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Sets the camera within the map's limits and tells the camera-move listeners.
     */
    private void jumpTo(CameraPosition position) {
        double latitude = Math.max(-Projection.MAX_LATITUDE, Math.min(Projection.MAX_LATITUDE, position.target.getLatitude()));
        double longitude = Projection.wrapLongitude(position.target.getLongitude());
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        double tilt = Math.max(0.0, Math.min(MAX_TILT, position.tilt));
        double bearing = ((position.bearing % 360.0) + 360.0) % 360.0;
        cameraPosition = new CameraPosition(new LatLng(latitude, longitude), zoom, tilt, bearing);
        for (OnCameraMoveListener listener : cameraMoveListeners) {
            listener.onCameraMove();
        }
    }

    private void scheduleIdle() {
        mapView.removeCallbacks(idleNotifier);
        if (!mapView.isDestroyed()) {
            mapView.post(idleNotifier);
        }
    }

    // Gestures, called by the map view

    void scrollBy(float dx, float dy) {
        cancelCameraAnimation();
        PointF center = projection.viewportCenter();
        LatLng target = projection.fromScreenLocation(new PointF(center.x + dx, center.y + dy));
        jumpTo(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
    }

    void onGestureEnd() {
        scheduleIdle();
    }

    /**
     * Listeners run in the order added until one returns true.
     */
    void notifyMapClick(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    void notifyMapLongClick(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapLongClickListener listener : mapLongClickListeners) {
            if (listener.onMapLongClick(latLng)) {
                return;
            }
        }
    }

    void onDestroy() {
        cancelCameraAnimation();
        mapView.removeCallbacks(idleNotifier);
        mapClickListeners.clear();
        mapLongClickListeners.clear();
        cameraMoveListeners.clear();
        cameraIdleListeners.clear();
    }

    // Values the projection reads

    Source sourceInternal(String sourceId) {
        return sourceId == null ? null : sources.get(sourceId);
    }

    int[] getPaddingInternal() {
        return padding;
    }

    float getViewWidth() {
        return mapView.getWidth();
    }

    float getViewHeight() {
        return mapView.getHeight();
    }

    float getDensity() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    // Listeners

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void removeOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public interface OnMapClickListener {
        /**
         * True consumes the click: listeners added later do not get it.
         */
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        /**
         * True consumes the long click: listeners added later do not get it.
         */
        boolean onMapLongClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
