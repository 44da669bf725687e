/*
 * Realm object with an integer id that holds the list of WidgetInfo entries. The constructor
 * starts the list empty, and the list is public so callers edit it directly.
 */
package com.norvino.smartsky.models.map.settings;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WidgetsSettings extends RealmObject {

    @PrimaryKey
    private int id;

    public RealmList<WidgetInfo> widgets;

    public WidgetsSettings() {
        widgets = new RealmList<>();
    }
}
