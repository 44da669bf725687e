/*
 * Widget kinds that can occupy a position, each pairing a short label with the string resource id
 * of its display name. WidgetInfo persists these by constant name, not by abbreviation. Renaming a
 * constant therefore makes saved entries read back as EMPTY, while an abbreviation can change
 * without affecting stored data.
 */
package com.norvino.smartsky.models.map.settings;

import com.norvino.smartsky.R;

public enum WidgetType {
    EMPTY("EMPTY", R.string.empty_widget),
    COORDINATES("COORD", R.string.coordinates_widget),
    ALTITUDE("ALT", R.string.altitude_widget),
    TRACK("TRK", R.string.true_course_widget),
    MAGNETIC_DECLINATION("VARIATION", R.string.declination_widget),
    GROUND_SPEED("GS", R.string.ground_speed),
    BEARING_NEXT("BRG NEXT", R.string.bearing_widget),
    DISTANCE_TO_NEXT("DIS NEXT", R.string.distance_widget),
    TIME_TO_NEXT("ETE NEXT", R.string.time_widget),
    TIME_TO_NEXT_UTC("ETA NEXT", R.string.time_widget_utc),
    COURSE("CRS", R.string.course),
    DEST_DISTANCE("DEST DIS", R.string.destination_distance_widget),
    DEST_TIME("DEST ETE", R.string.destination_time_widget),
    DEST_TIME_UTC("DEST ETA", R.string.destination_time_widget_utc),
    CROSS_TRACK_ERROR("XTK", R.string.cross_track_distance_widget),
    TIME_UTC("TIME UTC", R.string.utc_time_widget),
    SUNRISE_SUNSET_TIME("SN/SS TIME", R.string.sunrise_sunset_widget),
    DESTINATION_SUNRISE_SUNSET("DEST SN/SS TIME", R.string.dest_sunrise_sunset_widget),
    DESTINATION_DAWN_TWILIGHT("DEST DAWN/DUSK", R.string.dest_dawn_twilight_widget);

    /**
     * Short label, separate from the constant name; several contain spaces or slashes, and nothing
     * shown maps a label back to its constant.
     */
    public final String abbreviation;
    /**
     * Package-private; code outside the package reads it through getDisplayRes.
     */
    final int displayRes;

    WidgetType(String abbreviation, int displayRes) {
        this.abbreviation = abbreviation;
        this.displayRes = displayRes;
    }

    public int getDisplayRes() {
        return displayRes;
    }

}
