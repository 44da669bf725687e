/*
 * A task snapshot: stage and throwable are copied at construction, but progress shares the live
 * Progress object.
 */
package com.norvino.smartsky.installManagers.task

import com.norvino.smartsky.models.loading.Progress

class TaskState(uuid: String, type: Int, state: BaseInstallTask.State) {
    val uuid: String = uuid
    val type: Int = type
    @StageExecutionTask
    val stage: Int = state.stage
    val progress: Progress = state.progress
    val throwable: Throwable? = state.throwable

}
