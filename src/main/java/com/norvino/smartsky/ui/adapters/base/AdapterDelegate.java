package com.norvino.smartsky.ui.adapters.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds view holders for one kind of RecyclerView item.
 *
 * @param <T>  - the item type
 * @param <VH> - the ViewHolder the item is bound to
 */
public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Must return true only for items that can be treated as T, since the same item is later bound
     * as T.
     */
    protected abstract boolean isForViewType(Object item);

    protected abstract VH onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(T item, VH holder);

    /**
     * Does nothing by default; subclasses may override it to react when a holder leaves the
     * window.
     */
    public void onViewDetachedFromWindow(VH holder) {

    }



}
