/*
 * Declares the presenter-to-screen commands for the track list, each tagged with a Moxy state
 * strategy that decides whether the call is queued and replayed to a view that attaches later.
 */
package com.norvino.smartsky.ui.dialogs

import android.net.Uri
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.track.Track

interface TrackListView : BaseView {
    /**
     * AddToEndSingleStrategy keeps only the newest setData call queued, so a reattached view gets
     * just the latest list.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setData(tracks: List<Track>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShareAppChooser(uri: Uri)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setEmptyViewVisible()

    /**
     * SkipStrategy never queues the call, so a launcher request made while no view is attached is
     * dropped.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showImportGpxLauncher()

    @StateStrategyType(value = SkipStrategy::class)
    fun showExportGpxLauncher(name: String)
}
