/*
 * A single stored filter entry: the group it belongs to, a display name, the property and
 * condition it applies, and whether it is switched on. Only the checked state can change after
 * construction.
 */
package com.norvino.smartsky.models.airfields.schemes;

import io.realm.RealmObject;

public class SimpleFilter extends RealmObject {

    /**
     * Expected to match one of the group constants in AirfieldsFilterSettings. Any other value is
     * dropped when the filters are grouped there.
     */
    private int filterGroup;

    private String filterName;

    private String propertyName;

    private String condition;

    private boolean isChecked;

    public SimpleFilter() {
    }

    // filterName holds the display name, propertyName the filtered property
    public SimpleFilter(int filterGroup, String displayName, String filterName, String condition, boolean isChecked) {
        this.filterGroup = filterGroup;
        this.filterName = displayName;
        this.propertyName = filterName;
        this.condition = condition;
        this.isChecked = isChecked;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCondition() {
        return condition;
    }

    public int getFilterGroup() {
        return filterGroup;
    }

}
