/*
 * Persists a flat list of filter entries in Realm and serves them split into three lists, one per
 * group constant. getGroupedFilters builds the grouping on its first call and caches it in an
 * unpersisted field. From then on the grouped view shows the filters as they were at that first
 * call.
 */
package com.norvino.smartsky.models.airfields;

import android.util.SparseArray;

import com.norvino.smartsky.models.airfields.schemes.SimpleFilter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class AirfieldsFilterSettings extends RealmObject {

    public static final int DISTRICTS_GROUP = 0;
    public static final int TYPES_GROUP = 1;
    public static final int STATE_GROUP = 2;

    /**
     * Condition strings used by the type-group filters.
     */
    public static final String[] TYPE_FILTERS_CONDITIONS = {
            "AD",
            "LS-OTHERS",
            "IFR"
    };

    /**
     * Property names that state-group filters can refer to.
     */
    public static final String[] STATES_PROPERTIES = {
            "isAvailable",
            "isDownloaded",
            "isStared",
            "hasUpdates"
    };

    @PrimaryKey
    private int id;

    public RealmList<SimpleFilter> filters;

    /**
     * Ignored by Realm, so it is never stored and starts null on every instance.
     */
    @Ignore
    private SparseArray<List<SimpleFilter>> groupedFilters;

    public AirfieldsFilterSettings() {
        id = 0;
        filters = new RealmList<>();
    }

    public SparseArray<List<SimpleFilter>> getGroupedFilters() {

        // Built only once. Adding to or removing from filters afterwards does not rebuild it.
        if (groupedFilters == null) {
            // All three groups are added up front, so get with any group constant returns a list,
            // which is empty if no filter belongs to that group.
            SparseArray<List<SimpleFilter>> output = new SparseArray<>();
            output.put(AirfieldsFilterSettings.TYPES_GROUP, new ArrayList<SimpleFilter>());
            output.put(AirfieldsFilterSettings.STATE_GROUP, new ArrayList<SimpleFilter>());
            output.put(AirfieldsFilterSettings.DISTRICTS_GROUP, new ArrayList<SimpleFilter>());

            for (SimpleFilter filter : filters) {
                int group = filter.getFilterGroup();
                // A filter whose group matches none of the three constants, for example 5, is left
                // out of every list.
                switch (group) {
                    case TYPES_GROUP:
                        output.get(TYPES_GROUP).add(filter);
                        break;
                    case STATE_GROUP:
                        output.get(STATE_GROUP).add(filter);
                        break;
                    case DISTRICTS_GROUP:
                        output.get(DISTRICTS_GROUP).add(filter);
                        break;
                }
            }
            groupedFilters = output;
        }
        return groupedFilters;
    }
}
