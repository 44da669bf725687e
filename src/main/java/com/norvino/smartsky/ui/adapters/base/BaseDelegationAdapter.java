package com.norvino.smartsky.ui.adapters.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter that leaves view creation and binding to the delegates of its manager.
 *
 * setItems only swaps the list; callers notify the adapter themselves.
 *
 * @param <T> - the type of the list items
 */
public class BaseDelegationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TypedAdapterDelegatesManager<? super T> delegatesManager;

    private List<T> items = Collections.emptyList();

    public BaseDelegationAdapter(@NonNull TypedAdapterDelegatesManager<? super T> delegatesManager) {
        this.delegatesManager = delegatesManager;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * A null list counts as empty.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : Collections.<T>emptyList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items.get(position), holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegatesManager.onViewDetachedFromWindow(holder);
    }
}
