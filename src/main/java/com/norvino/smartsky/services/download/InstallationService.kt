/*
 * Runs an InstallationTask through its queue of phases, handing it to DownloadService or
 * UnPackService and moving on when a phase reports completion. Both services report back through
 * dataChanged, which posts to the handler's thread and then either forwards the state to the
 * registered listeners, drops the task on error or cancel, or starts the next phase.
 * activeDownloads holds each task from addTask until it finishes, fails or is cancelled. Clients
 * reach the service through InstallationBinder and register listeners to follow progress.
 */
package com.norvino.smartsky.services.download

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.loading.ServiceListener
import com.norvino.smartsky.models.loading.download.InstallationTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

class InstallationService : Service(), ServiceListener {

    @Inject
    lateinit var downloadService: DownloadService
    @Inject
    lateinit var unPackService: UnPackService

    private var listeners = CopyOnWriteArrayList<ServiceListener>()
    private val binder = InstallationBinder()
    var activeDownloads = ConcurrentHashMap<String, InstallationTask>()
        private set
    private val handler = Handler()

    init {
        // Injection runs in the constructor, so both services are ready in onCreate, where this
        // service registers as their listener.
        SmartSkyApp.getAppComponent().inject(this)
    }

    companion object {
        const val TAG = "InstallationService"
    }

    override fun onCreate() {
        super.onCreate()
        downloadService.addDownloadListener(this)
        unPackService.addDownloadListener(this)
    }

    /**
     * With START_NOT_STICKY the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int) = START_NOT_STICKY


    override fun onBind(intent: Intent): IBinder = binder

    fun addTask(task: InstallationTask) {
        activeDownloads[task.uuid] = task
        selectPhaseInstallation(task)
    }

    private fun selectPhaseInstallation(task: InstallationTask) {
        synchronized(task) {
            // stages: 0 - download, 1 - unpack, 2 - installation
            when (task.installationStages.poll()) {
                0 -> downloadService.addDownloadTask(task)
                1 -> unPackService.addUnPackTask(task)
                2 ->{
                    Toast.makeText(this.applicationContext, "идет установка", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    activeDownloads.remove(task.uuid)?.run {
                        setError(NullPointerException())
                        alertListener(this)
                    }
                }
            }
        }
    }

    @Synchronized
    override fun dataChanged(task: InstallationTask) {
        Log.d(TAG, task.stage.toString())
        // The handler belongs to the thread that built the service. Posting moves state handling
        // and the next phase onto that thread.
        // The stage is read now: by the time the posted block runs, the task may have moved on.
        val stage = task.stage
        handler.post {
            when (stage) {

                // Intermediate stages are only forwarded to listeners.
                InstallationTask.TaskStatus.InProgress,
                InstallationTask.TaskStatus.Wait,
                InstallationTask.TaskStatus.WaitUnZip,
                InstallationTask.TaskStatus.InProgressUnZip -> alertListener(task)

                InstallationTask.TaskStatus.Cancel,
                InstallationTask.TaskStatus.OnError -> {
                    activeDownloads.remove(task.uuid)
                    alertListener(task)
                }

                InstallationTask.TaskStatus.OnCompleteUnZip,
                InstallationTask.TaskStatus.OnComplete -> {
                    // A completion either starts the next queued phase or, when no phases remain,
                    // finishes the task.
                    when {
                        !task.installationStages.isEmpty() -> selectPhaseInstallation(task)
                        else -> {
                            activeDownloads.remove(task.uuid)
                            alertListener(task)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    fun cancel(uuid: String) {
        // Each service cancels and reports a task it is running; only when neither holds the task
        // is it cancelled here, for example between phases.
        if (downloadService.removeTask(uuid)) return
        if (unPackService.removeTask(uuid)) return
        activeDownloads.remove(uuid)?.let { task ->
            synchronized(task) {
                task.setCancel(TaskCancelException("User tap cancel download task"))
                task.disposeHandler?.dispose()
                alertListener(task)
            }
        }
    }

    private fun alertListener(chargingTask: InstallationTask) {
        // CopyOnWriteArrayList lets listeners be added or removed while this loop runs.
        listeners.forEach { it.dataChanged(chargingTask) }
    }

    fun addDownloadListener(listener: ServiceListener) {
        // addIfAbsent keeps a listener from being notified twice.
        listeners.addIfAbsent(listener)
    }

    fun removeDownloadListener(listener: ServiceListener) {
        listeners.remove(listener)
    }

    inner class InstallationBinder : Binder() {
        /**
         * Bound clients call this to reach addTask, cancel and listener registration.
         */
        fun getService(): InstallationService = this@InstallationService
    }
}
