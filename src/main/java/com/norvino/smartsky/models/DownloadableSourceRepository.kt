/*
 * Contract for a store of downloadable items fetched as a list or by UUID, with calls to mark or
 * delete downloads.
 */
package com.norvino.smartsky.models

import io.reactivex.Single

interface DownloadableSourceRepository<out T> {
    fun getAll(): Single<out List<T>>
    fun getById(uuid: String): Single<out T>
    fun setStateDownloaded(uuid: String)
    fun deleteDownloaded(uuid: String)
}
