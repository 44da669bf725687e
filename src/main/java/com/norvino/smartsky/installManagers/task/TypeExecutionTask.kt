/*
 * Int constants naming a task's kind, download, unpack or install, so lint can check assignments
 * through @IntDef.
 */
package com.norvino.smartsky.installManagers.task

import androidx.annotation.IntDef

@IntDef(
    TypeExecutionTask.Download,
    TypeExecutionTask.Unpack,
    TypeExecutionTask.Install
)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeExecutionTask {
    companion object {
        const val Download = 0
        const val Unpack = 1
        const val Install = 2
    }
}
