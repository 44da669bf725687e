/*
 * Lists the track vector display modes as int constants and maps each mode to its three tick
 * values.
 */
package com.norvino.smartsky.engine.mapbox.route;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrackVectorMode {
    public static final int NONE = 0;
    public static final int TRACK_VECTOR_TICKS_SECONDS = 1;
    public static final int TRACK_VECTOR_TICKS_MINUTES = 2;
    public static final int TRACK_VECTOR_TICKS_DISTANCE_SHORT = 3;
    public static final int TRACK_VECTOR_TICKS_DISTANCE_LONG = 4;

    @IntDef({NONE, TRACK_VECTOR_TICKS_SECONDS, TRACK_VECTOR_TICKS_MINUTES,
            TRACK_VECTOR_TICKS_DISTANCE_SHORT, TRACK_VECTOR_TICKS_DISTANCE_LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Returns a new three-element array on each call, ordered from smallest to largest; for
     * example, TRACK_VECTOR_TICKS_MINUTES gives 1, 2, 5. NONE and any value outside the annotated
     * set fall to default and return null, so callers must check before indexing.
     */
    public static int[] getRange(@Mode int mode) {
        switch (mode) {
            case TRACK_VECTOR_TICKS_SECONDS:
                return new int[]{5, 10, 15};
            case TRACK_VECTOR_TICKS_MINUTES:
                return new int[]{1, 2, 5};
            case TRACK_VECTOR_TICKS_DISTANCE_SHORT:
                return new int[]{60, 120, 300};
            case TRACK_VECTOR_TICKS_DISTANCE_LONG:
                return new int[]{30, 60, 120};
            default:
                return null;
        }
    }
}
