/*
 * Extracts the zip archives of an InstallationTask into their target directories on the io
 * scheduler, and reports progress to a single ServiceListener. addUnPackTask stores the task in
 * activeUnPack under its uuid, then starts an Rx pipeline that unpacks up to three archives at
 * once. For each archive, the task's total is set to its file-entry count, and then the entries
 * are streamed to disk. The shared map is what all methods check: removeTask sets the stage to
 * Cancel, which the extraction loop checks before each entry, and onComplete or onError remove the
 * task, so only the first of them to run acts on it. Changes to a task are made while holding the
 * task object's lock.
 */
package com.norvino.smartsky.services.download

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.models.loading.ServiceListener
import com.norvino.smartsky.models.loading.download.Archive
import com.norvino.smartsky.models.loading.download.InstallationTask

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

class UnPackService {
    companion object {
        /**
         * Starting multiple of the one-second delta in readBytesFromStream; a progress alert fires
         * once the elapsed time passes delta times this count.
         */
        private const val UPDATE_PING_TIME_MILLIS_DELTA_SEC = 1
    }

    private var listener: ServiceListener? = null
    /**
     * Keyed by task uuid and holds a task only while it unpacks, so a missing key means the task
     * finished, failed, or was never added. It is concurrent because io threads read it while the
     * main thread adds, cancels and removes tasks.
     */
    private val activeUnPack = ConcurrentHashMap<String, InstallationTask>()

    fun addUnPackTask(chargingTask: InstallationTask) {
        val uuid: String = chargingTask.uuid
        chargingTask.setUnPackWait()

        // Both progress counters are negated before the task is published; checkExist later
        // overwrites the total with the archive's file-entry count.
        chargingTask.totalSizeProgress =
            -chargingTask.totalSizeProgress
        chargingTask.currentSizeProgress =
            -chargingTask.currentSizeProgress

        activeUnPack[uuid] = chargingTask
        alertListener(chargingTask)
        val disposable = launchUnPack(chargingTask)
        chargingTask.disposeHandler = disposable
    }

    private fun launchUnPack(chargingTask: InstallationTask): Disposable {

        // Each archive gets its own io-scheduled stream, and at most three run at once;
        // toList().toCompletable() waits for all of them, and the terminal callbacks run on the
        // Android main thread.
        return Observable.fromIterable(chargingTask.unpack)
            .flatMap({ archive -> runUnPackArchive(chargingTask.uuid, archive) }, 3)
            .toList()
            .toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onComplete(chargingTask.uuid) },
                { throwable -> onError(chargingTask.uuid, throwable) }
            )
    }

    private fun runUnPackArchive(idTask: String, archive: Archive): Observable<Archive> {
        return Observable
            .just(archive)
            .doOnNext { checkExist(idTask, it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Any exception from counting or extracting, cancellation included, goes to onError here
     * rather than into the Rx stream. The pipeline therefore still completes, and onComplete then
     * finds the task already removed and does nothing.
     */
    private fun checkExist(taskUin: String, archive: Archive) {
        val task = activeUnPack[taskUin]
        if (task == null) {
            throw TaskInterruptException("Task doesn't exist")
        } else try {
            synchronized(task) {
                // The ZipFile is opened only to count entries, with directories excluded: an
                // archive holding a/, a/x and a/y gives a total of 2. Each archive overwrites the
                // total set by the one before.
                ZipFile(archive.from).use { zipFile ->
                    task.setUnPackProgress()
                    task.totalSizeProgress = zipFile.entries().asSequence().count { !it.isDirectory }.toLong()
                    alertListener(task)
                }
            }
            unZip(task, archive)
        } catch (e: Exception) {
            onError(taskUin, e)
        }
    }

    private fun unZip(task: InstallationTask, archive: Archive) {
        // One 1024-byte buffer is reused for every entry of this archive.
        ZipInputStream(FileInputStream(archive.from)).use { zipStream ->
            readBytesFromStream(
                task, archive, zipStream, ByteArray(
                    1024
                )
            )
        }
    }

    private fun readBytesFromStream(
        task: InstallationTask,
        archive: Archive,
        zipStream: ZipInputStream,
        bytesFromStream: ByteArray,
    ) {
        var timePass = UPDATE_PING_TIME_MILLIS_DELTA_SEC
        val delta: Long = 1000
        val activeTimeMillis = System.currentTimeMillis()
        var zipEntry: ZipEntry? = zipStream.nextEntry
        while (zipEntry != null) {
            // Cancellation is checked once per entry, so a file that is being written is finished
            // before removeTask takes effect.
            if (InstallationTask.TaskStatus.Cancel == task.stage) {
                throw CancelException("user tap cancel task")
            } else {
                val unPackDirFile = File(archive.to, zipEntry.name)
                // Reject entries that would be written outside the target directory
                val rootDir = archive.to.canonicalFile
                // Canonical paths are compared, so entries such as ../x resolve outside and are
                // rejected. The separator suffix stops a sibling such as /data/out2 from matching
                // the root /data/out.
                if (unPackDirFile.canonicalFile != rootDir &&
                    !unPackDirFile.canonicalPath.startsWith(rootDir.path + File.separator)
                ) {
                    throw IOException("Entry is outside of the target directory: " + zipEntry.name)
                }
                // Creates the directory itself for a directory entry, or the parent directory for
                // a file entry, before anything is written.
                checkDir(unPackDirFile, zipEntry)
                if (zipEntry.isDirectory) {
                    zipEntry = zipStream.nextEntry
                } else {
                    bytesToFile(unPackDirFile, zipStream, bytesFromStream)
                    synchronized(task) { task.currentSizeProgress = 1 }
                    // For example, with delta 1000 and timePass 1, the first alert fires after
                    // more than 1000 ms and timePass becomes 2, so the next alert needs more than
                    // 2000 ms. There is at most one alert per entry.
                    if (System.currentTimeMillis() - activeTimeMillis
                        > delta * timePass
                    ) {
                        alertListener(task)
                        timePass++
                    }
                    zipEntry = zipStream.nextEntry
                }
            }
        }
    }

    private fun checkDir(f: File, ze: ZipEntry) {
        val d = if (ze.isDirectory) f else f.parentFile
        // A false result from mkdirs is only an error if the directory still does not exist.
        if (!d.isDirectory && !d.mkdirs()) {
            throw FileNotFoundException("Failed to ensure directory: " + d.absolutePath)
        }
    }

    private fun bytesToFile(
        unPackDirFile: File,
        zipStream: ZipInputStream,
        bytesFromStream: ByteArray,
    ) {
        // FileOutputStream truncates an existing file. read returns -1 at the end of the current
        // entry, so this loop copies exactly one entry.
        FileOutputStream(unPackDirFile).use { fos ->
            var count = zipStream.read(bytesFromStream)
            while (count != -1) {
                fos.write(bytesFromStream, 0, count)
                count = zipStream.read(bytesFromStream)
            }
        }
    }

    private fun onComplete(idTask: String) {
        // remove is atomic, so whichever of onComplete and onError runs first takes the task.
        val updateTask = activeUnPack.remove(idTask)

        // Source archives are deleted only on success; failed or cancelled tasks are handled in
        // onError.
        if (updateTask != null &&
            updateTask.stage !== InstallationTask.TaskStatus.OnError &&
            updateTask.stage !== InstallationTask.TaskStatus.Cancel

        ) {
            for (archive in updateTask.unpack) {
                FileUtils.deleteRecursive(archive.from)
            }

            updateTask.setUnPackComplete()
            alertListener(updateTask)
        }
    }

    private fun onError(idTask: String, throwable: Throwable) {
        val updateTask = activeUnPack.remove(idTask)

        // Cleanup also runs for cancelled tasks, but they keep their Cancel stage instead of
        // receiving the error.
        if (updateTask != null &&
            updateTask.stage !== InstallationTask.TaskStatus.OnError
        ) {
            for (archive in updateTask.unpack) {
                deleteFiles(archive)
            }

            if (updateTask.stage !== InstallationTask.TaskStatus.Cancel) {
                updateTask.setError(throwable)
            }

            alertListener(updateTask)
        }
    }

    private fun deleteFiles(archive: Archive) {
        val fileTo = archive.from
        // Deletes the parent of archive.to, not only archive.to itself; the !! throws if
        // archive.to has no parent.
        val dirTo = File(archive.to.parent!!)
        if (fileTo.exists()) {
            FileUtils.deleteRecursive(fileTo)
        }
        if (dirTo.exists()) {
            FileUtils.deleteRecursive(dirTo)
        }
    }

    fun removeTask(uuid: String): Boolean {
        // Returns false when the task is not active. Otherwise it only changes the stage;
        // extraction stops at the next entry check by throwing CancelException, which is routed to
        // onError.
        val unPackTask = activeUnPack[uuid] ?: return false
        synchronized(unPackTask) {
            unPackTask.setCancel(TaskCancelException("User tap cancel unpack task"))
            activeUnPack.replace(uuid, unPackTask)
        }
        return true
    }

    fun addDownloadListener(listener: ServiceListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.listener = listener
    }

    private fun alertListener(chargingTask: InstallationTask) {
        // Updates are dropped when no listener has been set.
        listener?.dataChanged(chargingTask)
    }

    class TaskInterruptException(message: String?) : Exception(message)
    class CancelException(message: String?) : Exception(message)
}
