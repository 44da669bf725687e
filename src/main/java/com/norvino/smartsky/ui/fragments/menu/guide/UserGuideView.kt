/*
 * Declares the guide screen's four display states and the call that opens a guide file, on top of
 * BaseView.
 */
package com.norvino.smartsky.ui.fragments.menu.guide

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.installManagers.task.TaskState
import java.io.File

interface UserGuideView : BaseView {

    fun setProgressState(task: TaskState)

    fun setDefaultState()

    fun setHasUpdateState()

    fun setExistState()

    /**
     * Runs once on an attached view and is then dropped, so reattaching never reopens the guide.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openUserGuide(path: File)

}
