/*
 * Installs nav data by downloading every time slice that still needs fetching as a zip file, then
 * unpacking each zip into a folder beside it. A single DownloadTask covers the whole source under
 * its uuid; it is stored in activeDownloads and taskStates and then handed to DownloadManager.
 * When the download completes, its callback swaps that entry for an UnpackTask over the same files
 * and hands it to UnpackManager. Each later state change is sent to every listener as a TaskState,
 * and the same state replaces the stored one. The type is 0 for the download phase and 1 for the
 * unpack phase.
 */
package com.norvino.smartsky.installManagers

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource
import com.norvino.smartsky.extensions.getTimeSlicesToDownload
import com.norvino.smartsky.installManagers.managers.DownloadManager
import com.norvino.smartsky.installManagers.managers.UnpackManager
import com.norvino.smartsky.installManagers.task.BaseInstallTask
import com.norvino.smartsky.installManagers.task.DownloadTask
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.installManagers.task.UnpackTask
import com.norvino.smartsky.models.loading.download.Archive
import com.norvino.smartsky.models.loading.download.FileDownloadTask
import com.norvino.smartsky.models.procedures.utility.TimeSlice

import java.io.File

class NavDataInstallManager(
        private val downloadManager: DownloadManager,
        private val unpackManager: UnpackManager,
        private val fileManager: FileManager,
        private val navDataRemoteDataSource: NavDataRemoteDataSource,
        private val navDataLocalDataSource: NavDataLocalDataSource
) : BaseInstallManager<NavData>() {

    override fun install(source: NavData) {
        val downloadList = source.timeSliceStates.getTimeSlicesToDownload()

        // With nothing to download, no task is created, nothing is stored and listeners hear
        // nothing.
        if (downloadList.isNotEmpty()) {
            startDownloadNavData(source.uuid, downloadList)
        }
    }

    private fun startDownloadNavData(uuid: String, downloadList: List<TimeSlice>) {
        val downloadTask = createDownloadTask(uuid, downloadList)

        // The key must exist here, because the later replace calls only overwrite entries that are
        // already present.
        activeDownloads[uuid] = downloadTask
        // This seeds the state with type 0 before any callback has fired.
        taskStates[uuid] = TaskState(uuid, 0, downloadTask.state)
        downloadManager.addDownloadTask(downloadTask)
    }

    private fun createDownloadTask(uuid: String, downloadList: List<TimeSlice>): DownloadTask {
        val requests = downloadList.map {
            FileDownloadTask(
                    File(fileManager.buildNavdataTimeSlicePath(uuid, it).absolutePath + ".zip"),
                    navDataRemoteDataSource.download(it.uuid)
            )
        }
        return DownloadTask(uuid, requests, true, ::onDownloadTaskStateChange)
    }

    private fun onDownloadTaskStateChange(task: BaseInstallTask) {
        // stage 5 is reported as an error, stage 2 hands the download over to unpacking
        when {
            task.stage == StageExecutionTask.OnError -> onError(task.uuid)
            task.stage == StageExecutionTask.OnComplete -> {
                val unpackTask = createUnpackTask(task as DownloadTask)

                // The task uuid stays the same, so the entry keeps its key while moving from
                // download to unpack.
                activeDownloads.replace(task.uuid, unpackTask)
                unpackManager.addUnPackTask(unpackTask)
                // Returning here skips notifyListeners, so listeners never get the
                // completed-download state and next hear from the unpack task with type 1.
                return
            }
        }
        // Error and intermediate download states are published with type 0; on error, onError runs
        // first.
        notifyListeners(task, 0)
    }

    private fun createUnpackTask(task: DownloadTask): UnpackTask {
        return UnpackTask(task.uuid, task.requests.map {
            Archive(it.target, File(it.target.absolutePath.replace(".zip", "")))
        }, true, ::onUnpackTaskStateChange)
    }

    private fun onUnpackTaskStateChange(task: BaseInstallTask) {
        when {
            task.stage == StageExecutionTask.OnError -> onError(task.uuid)
            task.stage == StageExecutionTask.OnComplete -> {
                // The local source is flagged and onComplete is called before listeners receive
                // the final type 1 state.
                navDataLocalDataSource.setDownloaded(true)
                onComplete(task.uuid)
            }

        }
        notifyListeners(task, 1)
    }

    private fun notifyListeners(task: BaseInstallTask, type: Int) {
        listeners.forEach { subject ->
            subject.onNext(createTaskState(task, type))
        }
    }

    private fun createTaskState(task: BaseInstallTask, type: Int): TaskState {
        // replace leaves taskStates unchanged when the uuid was never stored by
        // startDownloadNavData.
        return TaskState(task.uuid, type, task.state).also { taskStates.replace(task.uuid, it) }
    }

}
