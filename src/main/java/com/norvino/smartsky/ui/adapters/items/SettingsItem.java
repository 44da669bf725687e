/*
 * List item for one settings row, keyed by a type that is itself a string resource id. The same
 * value serves as the item id, the name and the type. A mutable state of generic type rides along,
 * and subclasses may set it through the protected field.
 */
package com.norvino.smartsky.ui.adapters.items;

import androidx.annotation.IntDef;

import com.norvino.smartsky.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsItem<T> implements ListItem {


    @Override
    public Object getItemId() {
        // Returns the boxed type, so any two items of the same type share an id.
        return type;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PASS_THRESHOLD, NIGHT_MODE, MAP_TYPE, TRACK_VECTOR_MODE, USE_MAGNETIC_COURSES,
            RUNWAY_CENTERLINE_EXTENSION, MAP_LAYERS, WIDGETS_VISIBILITY, HSI_VISIBILITY, MARKER_TYPE, KEEP_NORTH_UP})
    public @interface Type {
    }

    /**
     * Type constants are string resource ids, so they double as row labels and stay distinct only
     * while those resources are distinct.
     */
    public static final int PASS_THRESHOLD = R.string.settings_waypoint_pass_threshold;
    public static final int NIGHT_MODE = R.string.settings_map_night_mode;
    public static final int MAP_TYPE = R.string.settings_map_type;
    public static final int TRACK_VECTOR_MODE = R.string.settings_track_vector;
    public static final int USE_MAGNETIC_COURSES = R.string.settings_use_magnetic_courses;
    public static final int RUNWAY_CENTERLINE_EXTENSION = R.string.runway_centerline_extention;
    public static final int MAP_LAYERS = R.string.settings_map_layers;
    public static final int WIDGETS_VISIBILITY = R.string.settings_widgets_visibility;
    public static final int HSI_VISIBILITY = R.string.settings_hsi_visibility;
    public static final int MARKER_TYPE = R.string.settings_location_marker_type;
    public static final int KEEP_NORTH_UP = R.string.settings_keep_north_up;

    public final int name;

    protected T state;

    public final int type;


    /**
     * State stays null until setState is called or a subclass assigns it.
     */
    public SettingsItem(@Type int type) {
        this.name = type;
        this.type = type;
    }

    public T getState() {
        return state;
    }

    public void setState(T state) {
        this.state = state;
    }

}
