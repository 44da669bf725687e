/*
 * Gives delegates of Stateable items a shared way to pick a state icon and a state color from the
 * item's four flags. Each flag is checked in a fixed order, so the first matching case wins.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.content.Context
import android.graphics.drawable.Drawable
import com.norvino.smartsky.R
import com.norvino.smartsky.models.Stateable
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate

abstract class StateableItemAdapterDelegate<T : Stateable> : BaseAdapterDelegate<T>() {

    fun getStateIcon(item: T, context: Context): Drawable {
        return when {
            !item.isAvailable -> context.resources.getDrawable(R.drawable.ic_lock_white_24dp)
            !item.isExist -> context.resources.getDrawable(R.drawable.ic_file_download_black_24dp)
            // An available, present item gets the check mark only when it is neither expired nor
            // has updates. Otherwise it gets the refresh icon.
            !item.isExpired && !item.isHasUpdates -> context.resources.getDrawable(R.drawable.ic_check_circle_white_24dp)
            else -> context.resources.getDrawable(R.drawable.ic_cached_white_24dp)
        }
    }

    fun getItemStateColor(item: T, context: Context): Int = when {
        !item.isAvailable -> context.resources.getColor(R.color.textColorSecondary)
        !item.isExist -> context.resources.getColor(R.color.textColorPrimary)
        // Updates are tested before expiry, so an item with both shows yellow, while getStateIcon
        // gives it the refresh icon.
        item.isHasUpdates -> context.resources.getColor(R.color.yellow_700)
        item.isExpired -> context.resources.getColor(R.color.colorAlertAccent)
        else -> context.resources.getColor(R.color.colorAccentSecondary)
    }
}
