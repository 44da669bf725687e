/*
 * Declares the calls the route info presenter makes on its view, each tagged with a Moxy strategy
 * that decides whether the call is kept and replayed when a view attaches later.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info

import android.net.Uri
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView

interface RouteInfoView : BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTitle(title: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setRouteName(name: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setRouteDescription(description: String?)

    /**
     * Queued until a view runs it once, then dropped.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShareAppChooser(uri: Uri)

    /**
     * Not stored, so a call made while no view is attached is lost.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showExportGpxLauncher(name: String)
}
