// Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource (map renderer style): a source that holds GeoJSON features.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Setting data replaces all features. The list of features is copied, the features themselves
 * are not.
 */
public class GeoJsonSource extends Source {

    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    /**
     * A null feature empties the source.
     */
    public void setGeoJson(Feature feature) {
        features = feature == null ? Collections.<Feature>emptyList() : Collections.singletonList(feature);
    }

    /**
     * A null collection, or one without a feature list, empties the source.
     */
    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? Collections.<Feature>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * The features that pass the filter, in source order; a null filter passes every feature. A
     * filter this stand-in cannot evaluate also passes them.
     */
    public List<Feature> querySourceFeatures(Expression filter) {
        if (filter == null) {
            return new ArrayList<>(features);
        }
        List<Feature> result = new ArrayList<>();
        for (Feature feature : features) {
            if (FeatureFilter.passes(filter, feature)) {
                result.add(feature);
            }
        }
        return result;
    }
}
