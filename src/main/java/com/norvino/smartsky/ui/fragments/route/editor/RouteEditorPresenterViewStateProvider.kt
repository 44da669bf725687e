/*
 * Supplies RouteEditorView$$State as the view state that RouteEditorPresenter's view calls go
 * through.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RouteEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `RouteEditorView$$State`()
}
