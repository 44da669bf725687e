/*
 * Supplies the nav data download presenter and the delete use case it needs. Both providers carry
 * NavDataDownloadScope, so one subcomponent instance gives the same presenter to every target it
 * injects, the fragment and the adapter alike. The delete use case built here feeds
 * providePresenter. Context, MainPresenter, the install manager and the get and refresh use cases
 * are not provided in this module and must be resolved elsewhere in the graph.
 */
package com.norvino.smartsky.dagger.navdatadownload

import android.content.Context
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCase
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCaseImpl
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase
import com.norvino.smartsky.installManagers.NavDataInstallManager
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadPresenter
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object NavDataDownloadModule {

    /**
     * Builds the presenter with named arguments. Only deleteNavDataUseCase comes from a binding in
     * this module, the one declared below.
     */
    @NavDataDownloadScope
    @Provides
    @JvmStatic
    fun providePresenter(
            context: Context,
            mainPresenter: MainPresenter,
            navDataInstallManager: NavDataInstallManager,
            getNavDataUseCase: GetNavDataUseCase,
            refreshNavDataUseCase: RefreshNavDataUseCase,
            deleteNavDataUseCase: DeleteNavDataUseCase,
    ): NavDataDownloadPresenter = NavDataDownloadPresenter(
        context = context,
        mainPresenter = mainPresenter,
        navDataInstallManager = navDataInstallManager,
        getNavDataUseCase = getNavDataUseCase,
        refreshNavDataUseCase = refreshNavDataUseCase,
        deleteNavDataUseCase = deleteNavDataUseCase,
    )

    /**
     * Binds the DeleteNavDataUseCase interface to DeleteNavDataUseCaseImpl, giving it file
     * handling, local and remote nav data sources and the aeronautical database manager. Because
     * of the scope, one subcomponent holds one instance.
     */
    @NavDataDownloadScope
    @Provides
    @JvmStatic
    fun provideDeleteNavDataUseCase(
        fileManager: FileManager,
        navDataLocalDataSource: NavDataLocalDataSource,
        navDataRemoteDataSource: NavDataRemoteDataSource,
        aeronauticalDatabaseManager: AeronauticalDatabaseManager,
    ): DeleteNavDataUseCase =
        DeleteNavDataUseCaseImpl(
            fileManager = fileManager,
            navDataLocalDataSource = navDataLocalDataSource,
            navDataRemoteDataSource = navDataRemoteDataSource,
            aeronauticalDatabaseManager = aeronauticalDatabaseManager,
        )
}
