package com.norvino.smartsky.ui.adapters.base;

/**
 * This class is an implementation of AdapterDelegate
 *
 * @param <T> - a class that contain all objects information
 */
public abstract class BaseAdapterDelegate<T> extends AdapterDelegate<T, BaseViewHolder<T>> {

    @Override
    protected void onBindViewHolder(T item, BaseViewHolder<T> holder) {

        // All binding work is left to the holder.
        holder.bind(item);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder<T> holder) {
        // The holder is notified before the base hook runs.
        holder.onViewDetachedFromWindow();
        super.onViewDetachedFromWindow(holder);
    }
}
