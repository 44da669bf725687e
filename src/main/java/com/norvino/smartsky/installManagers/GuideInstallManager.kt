/*
 * Downloads the user guide for a GuideVersion into a temporary file; at stage 2, it moves that
 * file to the one returned by getActualUserGuide and completes. Every download is tracked under
 * the single key user_guide_id, so the maps hold at most one guide download, and a new install
 * overwrites the entries of an earlier one. Listeners always receive TaskState values of type 0.
 */
package com.norvino.smartsky.installManagers

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.installManagers.managers.DownloadManager
import com.norvino.smartsky.installManagers.task.BaseInstallTask
import com.norvino.smartsky.installManagers.task.DownloadTask
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.GuideVersion
import com.norvino.smartsky.models.loading.download.FileDownloadTask
import com.norvino.smartsky.network.baiservices.UserGuideApi
import com.norvino.smartsky.repository.UserGuideRepository
import java.io.File

class GuideInstallManager(private val downloadManager: DownloadManager,
                          private val userGuideApi: UserGuideApi,
                          fileUtils: FileUtils,
                          private val userGuideRepository: UserGuideRepository):
    BaseInstallManager<GuideVersion>() {

    private val temporaryFile = File(fileUtils.userGuideDir, TEMPORARY_FILE_NAME)
    private val userGuideId = "user_guide_id"

    override fun install(source: GuideVersion) {
        createDownloadTask(source).apply{
            activeDownloads[userGuideId] = this
            // The entries are registered before queuing, so the later replace calls from callbacks
            // find the key.
            taskStates[userGuideId] = TaskState(userGuideId, 0, state)

            downloadManager.addDownloadTask(this)
        }
    }

    private fun createDownloadTask(appVersion: GuideVersion): DownloadTask {
        return ArrayList<FileDownloadTask>()
            .apply {
                add(FileDownloadTask(temporaryFile, userGuideApi.getUserGuide(appVersion.version)))
        }.let { tasks -> DownloadTask(userGuideId, tasks, true, ::onChangeStateDownloadTask) }
    }

    private fun onChangeStateDownloadTask(task: BaseInstallTask) {
        when (task.stage) {
            2 -> {
                userGuideRepository.getActualUserGuide()
                    .apply {
                        // If the rename fails, the temporary file stays and nothing is deleted,
                        // yet onComplete still runs. On success, deleteFilesInDirectory is called
                        // on the guide directory and given the renamed file.
                        if(temporaryFile.renameTo(this)) FileUtils.deleteFilesInDirectory(temporaryFile.parentFile, this)
                    }
                onComplete(task.uuid)
            }
            5 -> onError(task.uuid)
        }

        onDownloadNotifyListeners(task)
    }

    private fun onDownloadNotifyListeners(task: BaseInstallTask) {
        listeners.forEach { observer ->
            observer.onNext(createTaskState(task))
        }
    }

    /**
     * At stages 2 and 5, onComplete or onError has already removed the key, so replace stores
     * nothing and only listeners see that last state.
     */
    private fun createTaskState(task: BaseInstallTask) = TaskState(task.uuid, 0, task.state)
        .apply { taskStates.replace(task.uuid, this) }

    fun cancelDownload() {
        onCancel(userGuideId)
    }

    fun isUserGuideDownloading(): Boolean {
        // Returns true from install until the task completes, fails at stage 5 or is cancelled.
        return activeDownloads.containsKey(userGuideId)
    }

    companion object {
        const val TEMPORARY_FILE_NAME = "temp"
    }
}
