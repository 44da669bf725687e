/*
 * An install task holding the file downloads to run, a delete-files flag and its own progress
 * callback.
 */
package com.norvino.smartsky.installManagers.task

import com.norvino.smartsky.models.loading.download.FileDownloadTask

class DownloadTask(
    override val uuid: String,
    val requests: List<FileDownloadTask>,
    val deleteFiles: Boolean = false,
    override var onProgressChanged: (BaseInstallTask) -> Unit
) : BaseInstallTask()
