/*
 * Adds to BaseView the one call that replaces the picker's displayed list.
 */
package com.norvino.smartsky.ui.dialogs.filepicker

import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface FilePickerView : BaseView {

    fun setData(items: List<ListItem>)

}
