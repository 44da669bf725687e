package com.norvino.smartsky.ui.adapters;

/**
 * This interface is used in views to detect item clicks in an adapter.
 */
public interface RecyclerViewClickListener<T> {
    /**
     * Receives the clicked item itself rather than its adapter position.
     */
    void onItemClicked(T object);
}
