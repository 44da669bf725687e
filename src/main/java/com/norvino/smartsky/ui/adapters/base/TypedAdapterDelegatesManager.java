package com.norvino.smartsky.ui.adapters.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the AdapterDelegates of one list and dispatches items of type T to them.
 *
 * The view type of an item is the index of the first added delegate whose isForViewType accepts
 * it, so delegates are checked in the order they were added and the first one wins.
 *
 * @param <T> - the type of the list items
 */
public class TypedAdapterDelegatesManager<T> {

    private final List<AdapterDelegate<Object, RecyclerView.ViewHolder>> delegates = new ArrayList<>();

    /**
     * The delegate's item type is not checked here: isForViewType must accept only items it can
     * bind.
     */
    @SuppressWarnings("unchecked")
    protected void add(@NonNull AdapterDelegate<?, ?> delegate) {
        delegates.add((AdapterDelegate<Object, RecyclerView.ViewHolder>) delegate);
    }

    /**
     * Throws when no delegate accepts the item.
     */
    public int getItemViewType(@NonNull T item) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No AdapterDelegate added for item " + item);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDelegate(viewType).onCreateViewHolder(parent);
    }

    /**
     * The holder's view type picks the delegate, so the holder must have been created by this
     * manager.
     */
    public void onBindViewHolder(@NonNull T item, @NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onBindViewHolder(item, holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    private AdapterDelegate<Object, RecyclerView.ViewHolder> getDelegate(int viewType) {
        if (viewType < 0 || viewType >= delegates.size()) {
            throw new IllegalStateException("No AdapterDelegate added for view type " + viewType);
        }
        return delegates.get(viewType);
    }
}
