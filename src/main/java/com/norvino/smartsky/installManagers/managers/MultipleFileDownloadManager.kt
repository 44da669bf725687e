/*
 * Declares a download manager that runs a batch of files under one task id, reports its state as
 * an observable, and supports cancelling, lookup and clearing.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.models.loading.download.NewFileDownloadTask
import io.reactivex.Observable

interface MultipleFileDownloadManager {

    fun download(
        taskId: String,
        downloadTask: List<NewFileDownloadTask>,
        deleteFilesOnError: Boolean
    ): Observable<ObservableTask.State>

    fun cancelTask(taskId: String)

    fun contains(taskId: String): Boolean

    fun clear()

}
