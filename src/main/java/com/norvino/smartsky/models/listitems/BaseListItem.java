/*
 * Abstract list row that holds one payload value of type T; each subclass reports through getType
 * which of the three row-type constants it is.
 */
package com.norvino.smartsky.models.listitems;

public abstract class BaseListItem<T> {

    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HINT = 2;
    protected T itemData;

    public BaseListItem(T itemData) {
        this.itemData = itemData;
    }

    public abstract int getType();

    public T getData() {
        return itemData;
    }
}
