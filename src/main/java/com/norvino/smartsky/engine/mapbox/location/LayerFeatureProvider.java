/*
 * Supplies the feature for the location source: the given feature, or, when it is null, a
 * placeholder point at longitude and latitude zero with a bearing of zero.
 */
package com.norvino.smartsky.engine.mapbox.location;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;

class LayerFeatureProvider {

    Feature generateLocationFeature(Feature locationFeature) {
        if(locationFeature != null) {
            return locationFeature;

        } else {

            Feature featureCollection = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0));
            featureCollection.addNumberProperty("property_gps_bearing", 0.0f);

            return featureCollection;
        }
    }

}
