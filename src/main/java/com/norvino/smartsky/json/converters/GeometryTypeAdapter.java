/*
 * Reads a GeoJSON-style geometry object into a Geometry. It keeps the type string and flattens the
 * coordinates value, however deeply its arrays nest, into one RealmList of points. Each point is
 * fed to a GeoBox as it is read. read walks the object keys and hands the coordinates value to
 * parseCoordinates.
 */
package com.norvino.smartsky.json.converters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.geojson.geometry.GeoBox;
import com.norvino.smartsky.models.geojson.geometry.Geometry;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Converter for json coordinates array to {@link Geometry}
 *
 */

public class GeometryTypeAdapter extends TypeAdapter<Geometry> {

    @Override
    public void write(final JsonWriter jsonWriter, final Geometry geometry) {
    }

    @Override
    public Geometry read(final JsonReader json) throws IOException {
        final Geometry geometry = new Geometry();
        json.beginObject();
        while (json.hasNext()) {
            final String name = json.nextName();
            // Keys match case-insensitively; any other key has its whole value skipped.
            if (name.equalsIgnoreCase("type")) {
                geometry.type = json.nextString();
            } else if (name.equalsIgnoreCase("coordinates")) {

                // A new GeoBox is made for each coordinates key, so it is filled from this
                // geometry's points only.
                geometry.geoBox = new GeoBox();
                geometry.coordinates = parseCoordinates(json, geometry.geoBox);
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return geometry;
    }

    /**
     * Parse coordinates object from json, resizing the given bounding box
     */
    private RealmList<Coordinates> parseCoordinates(
            JsonReader json,
            final GeoBox bbox
    ) throws IOException {
        final RealmList<Coordinates> coordinates = new RealmList<>();
        // count is the array nesting depth, and the loop ends when the outermost array closes. For
        // [[1,2],[3,4]] it goes 1, 2, then 1 after the first point, 2, 1, and 0 at the last
        // END_ARRAY.
        int count = 0;
        do {
            final JsonToken peek = json.peek();
            if (peek == JsonToken.BEGIN_ARRAY) {
                json.beginArray();
                count++;
            } else if (peek == JsonToken.NUMBER) {
                final Coordinates coordinate = new Coordinates();
                // Each innermost array gives longitude first, then latitude.
                coordinate.longitude = json.nextDouble();
                coordinate.latitude = json.nextDouble();

                bbox.resize(coordinate);

                coordinates.add(coordinate);
                // One extra value after latitude is skipped so endArray can close the point's
                // array.
                if (json.peek() != JsonToken.END_ARRAY) {
                    json.skipValue();
                }

                json.endArray();
                count--;
            } else if (peek == JsonToken.END_ARRAY) {
                json.endArray();
                count--;
            } else {
                // Any other token, such as null or a string, stops the parse.
                throw new IllegalStateException();
            }
        } while (count != 0);
        return coordinates;
    }
}
