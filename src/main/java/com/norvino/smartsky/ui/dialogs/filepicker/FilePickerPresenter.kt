/*
 * Browses external storage for the picker dialog. The first view attach lists the storage root,
 * and onDirSelected and navigateOneLevelUp replace the view's list with another directory's
 * entries. Every listing is built by getFileEntries, which keeps readable directories and readable
 * files whose extension matches extensionFilter.
 */
package com.norvino.smartsky.ui.dialogs.filepicker

import android.os.Environment
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.ui.adapters.items.FileItem
import java.io.File

@InjectViewState
class FilePickerPresenter : BasePresenter<FilePickerView>() {

    var extensionFilter: String? = null

    private val root: File = Environment.getExternalStorageDirectory()
    override fun onFirstViewAttach() {
        viewState.setData(getFileEntries(root))
    }

    /**
     * The extension match ignores case, so with a filter of "pdf" a file named a.PDF passes.
     * Directories pass whatever their name.
     */
    private val fileFilter: (File) -> Boolean = { file: File ->
        file.canRead() && (file.isDirectory || FileUtils
                .getFileExtension(file.name)
                .equals(extensionFilter, ignoreCase = true))
    }

    fun navigateOneLevelUp(file: File) {
        // The path check keeps navigation from rising above the storage root, and the null check
        // stops at a filesystem root.
        if (file.parent != null && !file.absolutePath
                        .equals(root.absolutePath, ignoreCase = true)) {
            viewState.setData(getFileEntries(file.parentFile))
        }
    }

    private fun getFileEntries(root: File): List<FileItem> {
        val result = mutableListOf<FileItem>()
        // Every directory other than the storage root starts its listing with a rootItem entry for
        // that directory.
        if (root != this.root) {
            result.add(FileItem.rootItem(root))
        }
        val files = root.listFiles()
        // When listFiles returns null or nothing, the list holds at most that leading rootItem.
        if (files.isNullOrEmpty()) return result
        // Directories are listed before files, each group sorted by name
        files.filter(fileFilter).groupBy { if (it.isDirectory) "dirs" else "files" }
                .let {
                    it["dirs"]?.sortedBy { it.name }?.forEach { result.add(FileItem.dirItem(it)) }
                    it["files"]?.sortedBy { it.name }?.forEach { result.add(FileItem.fileItem(it)) }
                }
        return result
    }

    fun onDirSelected(file: File) {
        viewState.setData(getFileEntries(file))
    }

}
