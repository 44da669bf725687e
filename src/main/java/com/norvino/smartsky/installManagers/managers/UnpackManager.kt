/*
 * Extracts zip archives for unpack tasks, running each archive on the IO scheduler and reporting
 * the overall result on the Android main thread. A task stays in a concurrent map, keyed by uuid,
 * from registration until onComplete or onError removes it, and extraction fails if the entry is
 * gone. For each archive, the non-directory entries are first counted into the task's total
 * progress. The entries are then streamed to disk, with a cancel check and a path check before
 * each one. On success the source archives are deleted; on error the archives and extracted trees
 * may be deleted.
 */
package com.norvino.smartsky.installManagers.managers

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.rx.mergeOneError
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.installManagers.task.UnpackTask
import com.norvino.smartsky.models.loading.download.Archive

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

class UnpackManager {
    /**
     * A uuid being present marks its task as running; a later task with the same uuid replaces the
     * entry.
     */
    private val activeUnPack: ConcurrentHashMap<String, UnpackTask> = ConcurrentHashMap()

    fun addUnPackTask(task: UnpackTask) {
        // The task is registered before launching because checkExist looks it up in this map.
        activeUnPack[task.uuid] = task
        task.disposeHandler = launchUnPack(task)
    }

    private fun launchUnPack(uzTask: UnpackTask): Disposable {
        // toList gathers every archive result, so onComplete runs once, after all archives finish.
        return uzTask.requests
                .map { runUnPackArchive(uzTask.uuid, it) }
                .mergeOneError()
                .toList()
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onComplete(uzTask.uuid) },
                        { onError(uzTask.uuid, it) }
                )
    }

    private fun runUnPackArchive(id: String, archive: Archive): Observable<Archive> {
        return Observable.just(archive)
                .doOnNext { checkExist(id, it) }
                .subscribeOn(Schedulers.io())
    }

    private fun checkExist(id: String, archive: Archive) {
        val task = activeUnPack[id] ?: throw TaskInterruptException("Task doesn't exist")
        synchronized(task) {
            // Only non-directory entries are counted; for example, an archive with 3 files and 2
            // folders gives a total of 3. The file is read again afterwards for extraction,
            // outside the lock.
            ZipFile(archive.from).use { zipFile ->
                task.setDownloadProgressState()
                task.totalSizeProgress = zipFile.entries().asSequence().count { !it.isDirectory }.toLong()
            }
        }
        unZip(task, archive)
    }

    private fun unZip(task: UnpackTask, archive: Archive) {
        ZipInputStream(FileInputStream(archive.from)).use {
            readBytesFromStream(task, archive, it, ByteArray(1024))
        }
    }

    private fun readBytesFromStream(task: UnpackTask, archive: Archive, inputStream: ZipInputStream, inBuffer: ByteArray) {
        var entry: ZipEntry? = inputStream.nextEntry
        while (entry != null) {
            // Task deleted because user canceled unzipping
            if (task.stage == StageExecutionTask.Cancel) {
                throw CancelException("user tap cancel task")
            }

            // For example, an entry named ../x resolves beside the target directory, not inside
            // it, and is rejected.
            val newFile = File(archive.to, entry.name)
            // Reject entries that would be written outside the target directory
            val targetPath = archive.to.canonicalPath
            val newPath = newFile.canonicalPath
            if (newPath != targetPath && !newPath.startsWith(targetPath + File.separator)) {
                throw IOException("Entry is outside of the target dir: " + entry.name)
            }
            // Directories are created before any write; for a file entry, its parent folder is
            // created.
            checkDir(newFile, entry)

            if (entry.isDirectory) {
                entry = inputStream.nextEntry
                continue
            }

            bytesToFile(newFile, inputStream, inBuffer)

            // Update progress
            synchronized(task) { task.currentSizeProgress = 1 }
            entry = inputStream.nextEntry
        }
    }

    private fun checkDir(newFile: File, entry: ZipEntry) {
        val dirs = if (entry.isDirectory) newFile else newFile.parentFile
        if (!dirs.isDirectory && !dirs.mkdirs()) {
            throw FileNotFoundException(String.format("Failed to ensure directory: %s", dirs.absolutePath))
        }
    }

    private fun bytesToFile(newFile: File, inputStream: ZipInputStream, inBuffer: ByteArray) {
        FileOutputStream(newFile).use { fileOutputStream ->
            var count = inputStream.read(inBuffer)
            // read returns -1 at the end of the current entry, not at the end of the whole
            // archive.
            while (count != -1) {
                fileOutputStream.write(inBuffer, 0, count)
                count = inputStream.read(inBuffer)
            }
        }
    }

    private fun onComplete(id: String) {
        val uzTask: UnpackTask = activeUnPack.remove(id)
                ?: return
        // A task that has already failed or been canceled keeps its archives.
        if (uzTask.stage == StageExecutionTask.OnError ||
                uzTask.stage == StageExecutionTask.Cancel) {
            return
        }
        for (archive in uzTask.requests) {
            archive.from.delete()
        }
        uzTask.setDownloadComplete()
    }

    private fun onError(id: String, throwable: Throwable) {
        val uzTask: UnpackTask = activeUnPack.remove(id)
                ?: return
        // If the task is already in the error stage, nothing is deleted or reported again.
        if (uzTask.stage == StageExecutionTask.OnError) {
            return
        }
        if (uzTask.deleteFiles) {
            for (request in uzTask.requests) {
                deleteFiles(request)
            }
        }
        // A manual cancellation is not reported as an error
        if (uzTask.stage != StageExecutionTask.Cancel) {
            uzTask.setError(throwable)
        }
    }

    private fun deleteFiles(archive: Archive) {
        archive.from.delete()
        // Removes both the source archive and the whole extraction directory.
        FileUtils.deleteRecursive(archive.to)
    }

    class CancelException(msg: String) : Exception(msg)

    class TaskInterruptException(msg: String) : Exception(msg)
}
