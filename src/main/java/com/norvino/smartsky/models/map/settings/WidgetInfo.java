/*
 * Realm-persisted entry that assigns a WidgetType to a screen position. The position is the
 * primary key, so each position holds at most one widget.
 */
package com.norvino.smartsky.models.map.settings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WidgetInfo extends RealmObject {

    @PrimaryKey
    private int position;

    private String widgetType;

    /**
     * No-argument constructor that Realm uses to create instances; the fields keep their defaults,
     * with widgetType null.
     */
    public WidgetInfo() {

    }

    public WidgetInfo(int position, WidgetType widgetType) {
        this.position = position;
        this.widgetType = widgetType.name();
    }

    /**
     * Any failure converting the stored name, including a null or unknown name, yields EMPTY
     * instead of throwing.
     */
    public WidgetType getWidgetType() {
        try {
            return WidgetType.valueOf(widgetType);
        } catch (Exception wte) {
            return WidgetType.EMPTY;
        }
    }

    public void setWidgetType(WidgetType widgetType) {
        this.widgetType = widgetType.name();
    }

    public int getPosition() {
        return position;
    }
}
