/*
 * An install task holding the archives to unpack, a delete-files flag and the callback that
 * receives its updates.
 */
package com.norvino.smartsky.installManagers.task

import com.norvino.smartsky.models.loading.download.Archive

class UnpackTask(
    override val uuid: String,
    val requests: List<Archive>,
    val deleteFiles: Boolean = false,
    override var onProgressChanged: (BaseInstallTask) -> Unit
) : BaseInstallTask()
