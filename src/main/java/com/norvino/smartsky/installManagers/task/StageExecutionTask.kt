/*
 * Int constants for a task's stage, which lint checks through @IntDef with source retention. The
 * values jump from 2 to 5, so 3 and 4 are not stages.
 */
package com.norvino.smartsky.installManagers.task

import androidx.annotation.IntDef

@IntDef(
    StageExecutionTask.Wait,
    StageExecutionTask.InProgress,
    StageExecutionTask.OnComplete,
    StageExecutionTask.OnError,
    StageExecutionTask.Cancel,
)
@Retention(AnnotationRetention.SOURCE)
annotation class StageExecutionTask {
    companion object {
        const val Wait = 0
        const val InProgress = 1
        const val OnComplete = 2
        const val OnError = 5
        const val Cancel = 6

    }
}
