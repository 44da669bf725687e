/*
 * Removes navigation data on the remote side first, then locally. A failed remote delete is
 * swallowed, so the local cleanup still runs. The local cleanup marks the data as not downloaded,
 * closes the database and deletes everything under the nav data root directory.
 */
package com.norvino.smartsky.domain.navdata

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.extensions.rx.andThenDo

import io.reactivex.Completable

class DeleteNavDataUseCaseImpl(
    private val fileManager: FileManager,
    private val navDataLocalDataSource: NavDataLocalDataSource,
    private val navDataRemoteDataSource: NavDataRemoteDataSource,
    private val aeronauticalDatabaseManager: AeronauticalDatabaseManager
) : DeleteNavDataUseCase {

    override operator fun invoke(): Completable =
        navDataRemoteDataSource.delete().onErrorResumeNext { Completable.complete() }
            .andThenDo {
                // fromAction defers these steps until subscription. If one step throws, the
                // Completable ends with an error and the steps after it are skipped.
                Completable.fromAction {
                    navDataLocalDataSource.setDownloaded(false)
                    //Close the database connection before deleting its files
                    aeronauticalDatabaseManager.closeDatabase()
                    // listFiles returns null when the directory is missing or unreadable, and then
                    // nothing is deleted. The root directory itself is kept; only its contents are
                    // removed.
                    fileManager.navDataRootDir
                        .listFiles()?.forEach { file -> FileUtils.deleteRecursive(file) }
                }
        }
}
