/*
 * Provides NOTAM preferences, the NOTAM map API and the NOTAM mbtiles repository built from them.
 * All three bindings are annotated MapScope rather than NotamScope, so they belong to whichever
 * component carries MapScope. NotamComponent does not list this module.
 */
package com.norvino.smartsky.dagger.notam

import android.content.Context
import com.norvino.smartsky.dagger.map.MapScope
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager
import com.norvino.smartsky.network.APIBuilder
import com.norvino.smartsky.network.baiservices.NotamMapApi
import com.norvino.smartsky.prefs.NotamPrefs
import com.norvino.smartsky.repository.NotamMbtilesRepository
import com.norvino.smartsky.repository.NotamMbtilesRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
class  NotamModule {

    @MapScope
    @Provides
    fun provideNotamPrefs(context: Context) = NotamPrefs(context)

    /**
     * Creates the NotamMapApi service through APIBuilder with the OkHttpClient qualified as
     * downloadClient, passing null as the third argument.
     */
    @MapScope
    @Provides
    fun provideNotamApi(
        @Named("downloadClient") downloadClient: OkHttpClient
    ): NotamMapApi = APIBuilder.createApiService(NotamMapApi::class.java, downloadClient, null)

    /**
     * Binds the repository interface to NotamMbtilesRepositoryImpl. It passes the API and prefs
     * from above, file utilities, local nav data and the observable download manager positionally,
     * in that order.
     */
    @MapScope
    @Provides
    fun provideNotamRepository(
        notamMapApi: NotamMapApi,
        notamPrefs: NotamPrefs,
        fileUtils: FileUtils,
        navDataLocalDataSource: NavDataLocalDataSource,
        downloadManager: ObservableDownloadManager
    ): NotamMbtilesRepository =
        NotamMbtilesRepositoryImpl(notamMapApi, notamPrefs, fileUtils, navDataLocalDataSource, downloadManager)
}
