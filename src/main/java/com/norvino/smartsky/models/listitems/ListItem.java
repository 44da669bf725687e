/*
 * Concrete BaseListItem row whose getType always reports TYPE_ITEM for its payload.
 */
package com.norvino.smartsky.models.listitems;

public class ListItem<T> extends BaseListItem<T> {

    public ListItem(T itemData) {
        super(itemData);
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
