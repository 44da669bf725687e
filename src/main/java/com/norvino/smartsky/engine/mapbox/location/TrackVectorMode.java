package com.norvino.smartsky.engine.mapbox.location;

import androidx.annotation.Nullable;

import com.norvino.smartsky.R;
import com.norvino.smartsky.models.DisplayableState;

/**
 * How the track vector ahead of the location marker is drawn. Settings store the constant's name,
 * and each mode carries the string resource shown for it.
 * <p>
 * The range holds the tick positions along the track, the last one being the arrow: for the time
 * modes they are milliseconds of flight at the current speed (TrackVectorLayer multiplies by the
 * speed in m/s and divides by 1000), for the distance modes metres. NONE has no ticks and hides the
 * vector.
 */
public enum TrackVectorMode implements DisplayableState {
    NONE(R.string.off, null),
    TICKS_SECONDS(R.string.track_vector_ticks_seconds, new int[]{5_000, 10_000, 15_000}),
    TICKS_MINUTES(R.string.track_vector_ticks_minutes, new int[]{60_000, 120_000, 300_000}),
    TICKS_DISTANCE_SHORT(R.string.track_vector_ticks_distance_short, new int[]{Nm.ONE, 2 * Nm.ONE, 5 * Nm.ONE}),
    TICKS_DISTANCE_LONG(R.string.track_vector_ticks_distance_long, new int[]{5 * Nm.ONE, 10 * Nm.ONE, 20 * Nm.ONE}),
    ;

    private final int res;
    private final int[] range;

    TrackVectorMode(int res, int[] range) {
        this.res = res;
        this.range = range;
    }

    @Override
    public int getDisplayStringRes() {
        return res;
    }

    /**
     * A new copy on each call; null for NONE.
     */
    @Nullable
    public int[] getRange() {
        return range == null ? null : range.clone();
    }

    /**
     * One nautical mile in metres.
     */
    private static final class Nm {
        static final int ONE = 1852;
    }
}
