package com.norvino.smartsky.ui.adapters.base

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.norvino.smartsky.ui.adapters.items.ListItem

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * A BaseViewHolder whose item view contains a SwipeLayout, so its
 * swipe offset can be saved and restored per list item.
 *
 * @param T model class type
 */
abstract class SwipeableViewHolder<T : ListItem>(
    parent: ViewGroup,
    @LayoutRes layout: Int
) : BaseViewHolder<T>(parent, layout) {

    /**
     * The delegate saves this layout's offset on detach and restores it on bind.
     */
    abstract var swipeLayout: SwipeLayout
    /**
     * While null, nothing is saved when the view detaches.
     */
    abstract var listItem: ListItem?

}
