/*
 * Preserves each swipeable row's swipe offset across view recycling, keyed by the list item's
 * itemId. On detach the SwipeLayout's offset is saved. On bind the saved offset is restored, or 0
 * for an unseen item.
 */
package com.norvino.smartsky.ui.adapters.base

import android.view.ViewGroup

import com.norvino.smartsky.ui.adapters.items.ListItem

abstract class SwipeableItemAdapterDelegate<T : ListItem> : BaseAdapterDelegate<T>() {

    private val swipeOffsets = HashMap<Any, Int>()

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)
        // The safe cast skips holders of other types, and the let below skips holders with no
        // listItem.
        val swipeHolder = holder as? SwipeableViewHolder<T>
        swipeHolder?.listItem?.let {
            swipeOffsets[it.itemId] = swipeHolder.swipeLayout.offset
        }
    }

    override fun onBindViewHolder(item: T, holder: BaseViewHolder<T>) {
        super.onBindViewHolder(item, holder)
        with((holder as SwipeableViewHolder<T>).swipeLayout) {
            offset = swipeOffsets[item.itemId]?:0
        }
    }

    protected abstract override fun onCreateViewHolder(parent: ViewGroup): SwipeableViewHolder<T>
}
