/*
 * Adapter callbacks for drag and swipe gestures: moving rows, dismissing rows, and deciding which
 * rows may be dragged.
 */
package com.norvino.smartsky.ui.adapters.gestures;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    boolean isDragEnable(RecyclerView.ViewHolder viewHolder);
}
