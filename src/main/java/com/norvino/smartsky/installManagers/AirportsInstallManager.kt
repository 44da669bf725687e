/*
 * Installs an airport's data in two phases. install picks the time slices still to fetch and
 * queues one DownloadTask holding a zip per slice; when its callback reaches stage 2, it swaps in
 * an UnpackTask that extracts each zip beside itself. When the unpack callback reaches stage 2, it
 * marks the airport downloaded, loads the info.json schemes into Realm and completes. Progress is
 * tracked per airport uuid in the inherited activeDownloads and taskStates maps, and is pushed to
 * listeners as TaskState values: type 0 from download callbacks and type 1 from unpack callbacks.
 */
package com.norvino.smartsky.installManagers

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource
import com.norvino.smartsky.extensions.getActualTimeSlicePath
import com.norvino.smartsky.extensions.getTimeSlicesToDownload
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.installManagers.managers.DownloadManager
import com.norvino.smartsky.installManagers.managers.UnpackManager
import com.norvino.smartsky.installManagers.task.BaseInstallTask
import com.norvino.smartsky.installManagers.task.DownloadTask
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.installManagers.task.UnpackTask
import com.norvino.smartsky.json.converters.SchemesTypeAdapter
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.airfields.schemes.SchemesCollection
import com.norvino.smartsky.models.loading.download.Archive
import com.norvino.smartsky.models.loading.download.FileDownloadTask
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import io.realm.RealmList
import java.io.File
import java.io.FileReader

class AirportsInstallManager(private val downloadManager: DownloadManager,
                             private val unpackManager: UnpackManager,
                             private val fileUtils: FileUtils,
                             private val remoteDataSource: AirportRemoteDataSource,
                             private val localDataSource: AirportLocalDataSource):
    BaseInstallManager<Airport>() {

    /**
     * When no slices need downloading, nothing happens: no task, no map entry and no listener
     * event is created.
     */
    override fun install(source: Airport) {
        source.timeSliceStates.getTimeSlicesToDownload().apply {
            if (isNotEmpty()) startDownloadAirport(source.uuid, this)
        }
    }

    private fun startDownloadAirport(uuid: String, downloadList: List<TimeSlice>) {
        createDownloadTask(uuid, downloadList).apply {
            // Both maps are filled before the task is queued, so the replace calls made from the
            // task's callbacks find the uuid already present.
            activeDownloads[uuid] = this
            taskStates[uuid] = TaskState(uuid, 0, state)

            downloadManager.addDownloadTask(this)
        }
    }

    /**
     * Builds one FileDownloadTask per slice, saved under its sequence number inside that slice's
     * directory; for example, a slice with sequenceNumber 3 is written to 3.zip in its own
     * directory.
     */
    private fun createDownloadTask(uuid: String, downloadList: List<TimeSlice>): DownloadTask {
        return downloadList
            .fold(ArrayList<FileDownloadTask>()) { requests, slice ->
                requests.apply {
                    add(FileDownloadTask(File(fileUtils.getAirportTimeSliceDir(uuid, slice), "${slice.sequenceNumber}.zip"),
                        remoteDataSource.download(slice.uuid)))
                }
            }
            .let { requests -> DownloadTask(uuid, requests, true, ::onDownloadTaskStateChange) }
    }

    private fun onDownloadTaskStateChange(task: BaseInstallTask) {
        when (task.stage) {
            // download finished: the archives are handed over to unpacking, listeners are not notified here
            2 -> {
                createUnpackTask(task as DownloadTask).apply {
                    // The unpack task takes the download task's place under the same uuid, so
                    // onCancel reaches whichever phase is running.
                    activeDownloads.replace(task.uuid, this)
                    unpackManager.addUnPackTask(this)
                }
                return
            }
            // Stage 5 drops the airport from both maps through onError, and listeners still
            // receive the task's state below.
            5 -> onError(task.uuid)
        }
        notifyListeners(task, 0)
    }

    /**
     * Each archive is extracted into the directory that holds its zip, so 3.zip unpacks into that
     * same slice directory.
     */
    private fun createUnpackTask(task: DownloadTask): UnpackTask {
        return task.requests
            .fold(ArrayList<Archive>()) { requests, request ->
                requests.apply { add(Archive(request.target, request.target.parentFile)) }
            }
            .let { requests -> UnpackTask(task.uuid, requests, true, ::onUnpackTaskStateChange)}
    }

    private fun onUnpackTaskStateChange(task: BaseInstallTask) {
        when (task.stage) {
            2 -> {
                // The downloaded flag is set and the schemes are parsed before onComplete clears
                // the maps for this uuid.
                localDataSource.setStateDownloaded(task.uuid, true)
                parseSchemesCollection(task.uuid)
                onComplete(task.uuid)
            }
            5 -> onError(task.uuid)
        }
        // By now onComplete or onError may have removed the uuid. In that case createTaskState's
        // replace stores nothing, and the final state reaches listeners only through onNext.
        notifyListeners(task, 1)
    }

    private fun notifyListeners(task: BaseInstallTask, type: Int) {
        listeners.forEach { observer ->
            observer.onNext(createTaskState(task, type))
        }
    }

    /**
     * replace only updates an existing entry, so a state for a uuid that is no longer tracked is
     * never added back to taskStates.
     */
    private fun createTaskState(task: BaseInstallTask, type: Int) = TaskState(task.uuid, type, task.state)
        .apply { taskStates.replace(task.uuid, this) }

    private fun parseSchemesCollection(uuid: String) {
        // When getActualTimeSlicePath returns null, no info.json is read and no schemes are
        // stored.
        fileUtils.getAirportDir(uuid)
            .getActualTimeSlicePath()
            ?.let { path -> readInfoJson(uuid, path.absolutePath) }
    }

    private fun readInfoJson(uuid: String, path: String) {
        // The adapter is registered for exactly the List<Scheme> type, so Gson hands the whole
        // info.json content to SchemesTypeAdapter.
        val collectionType = object : TypeToken<List<Scheme>>() {}.type

        val gson = GsonBuilder()
            .registerTypeAdapter(collectionType, SchemesTypeAdapter())
            .create()

        // Any exception from opening the file, parsing it or writing to Realm is caught and
        // ignored, so onComplete still runs afterwards.
        try {
            JsonReader(FileReader(File(path, "info.json")))
                .use { reader -> gson.fromJson<List<Scheme>>(reader, collectionType) }
                .apply {
                    RealmList<Scheme>()
                        .let { schemes ->
                            schemes.addAll(this)
                            // The stored path is the slice directory path with a file separator
                            // appended.
                            SchemesCollection(uuid, path + File.separator, schemes)
                        }
                        .apply {
                            // The collection is written with insertOrUpdate inside
                            // useRealmTransaction.
                            useRealmTransaction { realm -> realm.insertOrUpdate(this@apply)}
                        }
                }
        } catch (e: Exception) {

        }
    }
}
