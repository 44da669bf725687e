/*
 * Places a georeferenced chart image on the map and restores it after a map reload.
 * addChartPlateOnMap decodes the image, uses the bearing between its lower-left and upper-right
 * corners to decide whether to rotate it, and hands the image and a four-corner quad to
 * ChartPlateLayer. The quad, georeference and path are then saved, so onMapReload can redraw the
 * plate and the click listener can test clicks against it. onMapStart must run before drawing,
 * opacity or clear calls, since it creates the ChartPlateLayer they use.
 */
package com.norvino.smartsky.engine.mapbox.charts;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.LatLngQuad;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.geojson.geometry.GeoBox;
import com.norvino.smartsky.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartPlateLayerController extends BaseMapLayerController {

    private final ImageUtils utils;

    private ChartPlateLayer chartPlateLayer;
    private GeoBox           lastGeoreference;
    private LatLngQuad       lastLatLngQuad;
    private String           lastImagePath;

    private List<ChartPlateLayerClickListener> onClickListeners = new ArrayList<>();

    /**
     * Consumes a click only when it falls inside the bounds spanned by the last quad's top-right
     * and bottom-left corners, and then notifies every registered listener. If those corners
     * cannot form bounds, the exception is swallowed and the click is passed on.
     */
    private final MapboxMap.OnMapClickListener onMapClickListener = point -> {
        if(lastLatLngQuad == null) return false;

        LatLngBounds bounds = null;
        try {
            bounds = LatLngBounds.from(lastLatLngQuad.getTopRight().getLatitude(), lastLatLngQuad.getTopRight()
                    .getLongitude(), //
                    lastLatLngQuad.getBottomLeft().getLatitude(),
                    lastLatLngQuad.getBottomLeft().getLongitude());
        } catch(Exception e){
            return false;
        }
        if(bounds.contains(point)){
            for(ChartPlateLayerClickListener clickListener : onClickListeners){
                clickListener.onChartPlateLayerClick();
            }
            return true;
        }
        return false;
    };

    /**
     * The click listener is registered in the constructor, so it is active before onMapStart and
     * reads whichever quad was saved last.
     */
    public ChartPlateLayerController(MapboxMap mapboxMap, ImageUtils utils) {
        super(mapboxMap);
        this.utils = utils;
        mapboxMap.addOnMapClickListener(onMapClickListener);
    }

    @Override
    public void onMapStart(int selectedMapIndex) {
        super.onMapStart(selectedMapIndex);
        this.initLayer();
    }

    private void initLayer() {
        this.chartPlateLayer = new ChartPlateLayer(getMapboxMap());
    }

    /**
     * Returns silently when the georeference or either corner is null, or when the image cannot be
     * decoded.
     */
    public void addChartPlateOnMap(String imagePath, GeoBox georeference) {

        if ((georeference == null) || (georeference.getLowerLeft() == null) || (georeference.getUpperRight() == null)) {
            return;
        }

        Coordinates lowerLL = georeference.getLowerLeft();
        Coordinates upperRT = georeference.getUpperRight();

        // 从File加载图片
        Bitmap chartImage = utils.decodeImageFromFile(imagePath);
        if(chartImage == null) return;

        double bearing = GeoUtils.calculateBearing(lowerLL ,upperRT);

        // 通过bearing判断航图是否定向倒置，true: 图片旋转，LL和UR两个坐标交换
        double radians = Math.toRadians(bearing);
        // The rotation test takes the tangent of 90 degrees minus the bearing, which is negative
        // for bearings between 90 and 180 or between 270 and 360 degrees. For example, a bearing
        // of 135 gives -45 degrees and a tangent of -1, so the image is turned. A bearing of 45
        // gives 1, so it is not.
        radians *= -1.0;
        radians += Math.PI / 2;
        double cos = Math.tan(radians);

        LatLng ll = georeference.getLowerLeft().toLatLng();
        LatLng ur = georeference.getUpperRight().toLatLng();

        // When the image is turned, it is rotated 90 degrees and the two corners swap latitudes,
        // so the upper-right corner takes the lower latitude.
        if(cos < 0.0){
            chartImage = ImageUtils.rotateImage(chartImage, 90);
            double x = ll.getLatitude();
            ll.setLatitude(ur.getLatitude());
            ur.setLatitude(x);
        }

        // LatLngQuad takes its corners in the order top-left, top-right, bottom-right,
        // bottom-left. Each missing corner pairs one corner's latitude with the other's longitude:
        // ll (10, 20) and ur (11, 21) give tl (11, 20) and br (10, 21).
        LatLng tl = new LatLng(ur.getLatitude(), ll.getLongitude());
        LatLng br = new LatLng(ll.getLatitude(), ur.getLongitude());
        LatLngQuad quad = new LatLngQuad(tl, ur, br, ll);
        // 在地图上绘制航图覆盖层
        chartPlateLayer.draw(chartImage, quad);
        // State is saved only after a successful draw, so an early return keeps the previous
        // plate's state.
        this.lastLatLngQuad = quad;
        this.lastGeoreference = georeference;
        this.lastImagePath = imagePath;
    }

    /**
     * Requires onMapStart to have run first, because until then chartPlateLayer is null.
     */
    public void setLayerOpacity(float opacity){
        this.chartPlateLayer.setOpacity(opacity);
    }

    /**
     * Resetting the saved state stops onMapReload from redrawing the plate and makes the click
     * listener ignore clicks.
     */
    public void clear(){
        this.chartPlateLayer.clear();
        this.lastGeoreference = null;
        this.lastLatLngQuad = null;
        this.lastImagePath = null;
    }

    /**
     * A reload builds a fresh ChartPlateLayer and redraws the last plate from its saved path and
     * georeference.
     */
    @Override
    public void onMapReload(int selectedMapIndex) {
        initLayer();
        if ((lastImagePath != null) && (lastGeoreference != null)) {
            this.addChartPlateOnMap(lastImagePath, lastGeoreference);
        }
    }

    public void addOnClickListener(ChartPlateLayerClickListener listener){
        onClickListeners.add(listener);
    }

    public void removeOnClickListener(ChartPlateLayerClickListener listener){
        onClickListeners.remove(listener);
    }

    public interface ChartPlateLayerClickListener {
        void onChartPlateLayerClick();
    }
}
