/*
 * Row callbacks: picked up, then released with start and end positions.
 */
package com.norvino.smartsky.ui.adapters.gestures

interface ItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear(fromPosition: Int, toPosition: Int)
}
