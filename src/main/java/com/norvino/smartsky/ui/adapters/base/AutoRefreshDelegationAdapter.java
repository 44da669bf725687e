package com.norvino.smartsky.ui.adapters.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.norvino.smartsky.ui.adapters.items.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A delegation adapter over items of any type that refreshes itself when the items are set.
 *
 * With auto refresh on (the default) the old and new lists are compared and only the changed rows
 * are updated: ListItems are the same row when their class and itemId match, other items when
 * they are equal, and a row is rebound when its item is not equal to the old one. With auto
 * refresh off the whole list is redrawn.
 */
public class AutoRefreshDelegationAdapter extends BaseDelegationAdapter<Object> {

    private boolean autoRefresh = true;

    public AutoRefreshDelegationAdapter(@NonNull AdapterDelegatesManager delegatesManager) {
        super(delegatesManager);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * The list is copied, so a caller that changes its own list later must set it again.
     */
    @Override
    public void setItems(List<Object> items) {
        List<Object> oldItems = getItems();
        List<Object> newItems = items != null ? new ArrayList<>(items) : Collections.emptyList();
        super.setItems(newItems);
        if (autoRefresh) {
            DiffUtil.calculateDiff(new ItemsDiffCallback(oldItems, newItems)).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    private static class ItemsDiffCallback extends DiffUtil.Callback {
        private final List<Object> oldItems;
        private final List<Object> newItems;

        ItemsDiffCallback(List<Object> oldItems, List<Object> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = oldItems.get(oldItemPosition);
            Object newItem = newItems.get(newItemPosition);
            if (oldItem instanceof ListItem && newItem instanceof ListItem) {
                return oldItem.getClass() == newItem.getClass()
                        && equal(((ListItem) oldItem).getItemId(), ((ListItem) newItem).getItemId());
            }
            return equal(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return equal(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        private static boolean equal(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
