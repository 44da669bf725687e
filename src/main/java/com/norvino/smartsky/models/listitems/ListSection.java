/*
 * Concrete BaseListItem row whose getType always reports TYPE_SECTION for its payload.
 */
package com.norvino.smartsky.models.listitems;

public class ListSection<T> extends BaseListItem<T> {

    public ListSection(T itemData) {
        super(itemData);
    }

    @Override
    public int getType() {
        return TYPE_SECTION;
    }
}
