/*
 * Holds the navigation display options as one Realm object keyed by id: location marker type, HSI
 * and widget visibility, north-up, magnetic courses, runway centerline extension, waypoint pass
 * range and track vector mode. The track vector mode is stored as the enum constant's name string
 * and turned back into the enum on every read, so callers only ever see TrackVectorMode. The
 * waypoint pass range is set by choosing an index into THRESHOLD_VALUES rather than a raw number,
 * so the setter can only store one of the presets.
 */
package com.norvino.smartsky.models.settings;

import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/***
 * 导航设置，包括航迹线样式等
 * @see TrackVectorMode
 */
public class NavigationSettings extends RealmObject {
    /**
     * Preset waypoint pass ranges picked by index; for example, index 2 gives 500 and index 5
     * gives 5000.
     */
    public static final int[] THRESHOLD_VALUES = {100, 250, 500, 1000, 2000, 5000};

    @PrimaryKey
    int id;
    // 定位标记类型
    private int locationMarkerType;
    // 是否显示水平状态指示仪
    private boolean isHsiVisible;
    // 是否显示部件
    private boolean isWidgetsVisible;
    // 地图是否北向上
    private boolean isNorthUp;
    // 航路点经过判定范围
    private int waypointPassThreshold;
    // 是否使用磁方位
    private boolean useMagneticCourses;
    // 航迹线类型
    private String trackVectorMode;
    // 是否显示跑道延长线
    private boolean extendRunwayCenterline;

    /**
     * Defaults are marker type 0, the TICKS_SECONDS track vector and a pass range of 500 (index
     * 2); the boolean flags keep Java's default of false.
     */
    public NavigationSettings() {
        locationMarkerType = 0;
        trackVectorMode = TrackVectorMode.TICKS_SECONDS.name();
        waypointPassThreshold = THRESHOLD_VALUES[2];
    }

    public int getLocationMarkerType() {
        return locationMarkerType;
    }

    public void setLocationMarkerType(int locationMarkerType) {
        this.locationMarkerType = locationMarkerType;
    }

    public boolean isHsiVisible() {
        return isHsiVisible;
    }

    public void setHsiVisible(boolean hsiVisible) {
        isHsiVisible = hsiVisible;
    }

    public boolean isWidgetsVisible() {
        return isWidgetsVisible;
    }

    public void setWidgetsVisible(boolean widgetsVisible) {
        isWidgetsVisible = widgetsVisible;
    }

    public boolean isNorthUp() {
        return isNorthUp;
    }

    public void setNorthUp(boolean northUp) {
        isNorthUp = northUp;
    }

    public int getWaypointPassThreshold() {
        return waypointPassThreshold;
    }

    /**
     * 设置航路点经过判定范围
     * @param index 范围预设值索引（0 - THRESHOLD_VALUES.length - 1）
     */
    public void setWaypointPassThreshold(int index) {
        // Accepts indexes 0 to 5 for the six presets; index 3 stores 1000, while -1 or 6 throws
        // with a message naming 5 as the upper bound.
        if (index >= 0 && index < THRESHOLD_VALUES.length) {
            this.waypointPassThreshold = THRESHOLD_VALUES[index];
        } else {
            throw new IllegalArgumentException("Index should be in range between 0 and " + (THRESHOLD_VALUES.length - 1));
        }
    }

    /**
     * 是否使用磁方位
     */
    public boolean isUseMagneticCourses() {
        return useMagneticCourses;
    }

    public void setUseMagneticCourses(boolean useMagneticCourses) {
        this.useMagneticCourses = useMagneticCourses;
    }

    public TrackVectorMode getTrackVectorMode() {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, so a
        // name that has been renamed or removed fails here rather than falling back to a default.
        return TrackVectorMode.valueOf(trackVectorMode);
    }

    public void setTrackVectorMode(TrackVectorMode trackVectorLength) {
        // Stores only the constant's name, which keeps the persisted field a plain string.
        this.trackVectorMode = trackVectorLength.name();
    }

    public boolean isExtendRunwayCenterline() {
        return extendRunwayCenterline;
    }

    public void setExtendRunwayCenterline(boolean extendRunwayCenterline) {
        this.extendRunwayCenterline = extendRunwayCenterline;
    }

    public boolean isTrackVectorDisplayed() {
        // Parses the stored string on each call; true for every mode except NONE.
        return getTrackVectorMode() != TrackVectorMode.NONE;
    }
}
