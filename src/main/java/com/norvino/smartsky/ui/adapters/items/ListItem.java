package com.norvino.smartsky.ui.adapters.items;

/**
 * Adapter item for {@link RecyclerView.Adapter}
 */
public interface ListItem {
    /**
     * Key used to tell items apart; any object type may be returned.
     */
    Object getItemId();
}
