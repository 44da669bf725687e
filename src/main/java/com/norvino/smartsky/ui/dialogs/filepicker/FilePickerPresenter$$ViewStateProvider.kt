/*
 * Supplies the Moxy view state for the file picker presenter, creating a new FilePickerView$$State
 * on each call.
 */
package com.norvino.smartsky.ui.dialogs.filepicker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilePickerView$$State`()
    }
}
