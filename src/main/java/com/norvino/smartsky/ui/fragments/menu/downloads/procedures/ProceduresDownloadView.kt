/*
 * Declares what the procedures download screen can be told to do. It receives the procedure kits
 * together with the current downloads keyed by string, takes single progress events, and switches
 * between progress, error and empty displays.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.services.NewDownloadService
import java.util.concurrent.ConcurrentHashMap

interface ProceduresDownloadView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setData(proceduresKits: List<ProceduresKit>, activeDownloads: ConcurrentHashMap<String, NewDownloadService.DownloadTaskEvent>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDownloadProgressUpdate(progressEvent: NewDownloadService.DownloadTaskEvent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()

    /**
     * Without an annotation, this method and setRefreshProgressVisible use the default append
     * strategy, so each call is kept for replay.
     */
    fun showProgressDialog(isVisible: Boolean)

    fun setRefreshProgressVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyView()
}
