/*
 * Wires the procedures-kit data flow: a remote source over ProceduresApi, two local stores built
 * without arguments, a parser, and a sync use case. The parser and the sync use case both take the
 * kits local store, and the scope makes that one shared instance, so the parser and the sync use
 * case work on the same store object.
 */
package com.norvino.smartsky.dagger.application.modules

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSourceImpl
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSourceImpl
import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSource
import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSourceImpl
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCaseImpl
import com.norvino.smartsky.models.procedures.ProceduresParser
import com.norvino.smartsky.network.baiservices.ProceduresApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object ProceduresModule {

    @Provides @JvmStatic @Singleton
    fun provideProceduresKitsRemoteDataSource(
        proceduresApi: ProceduresApi
    ): ProceduresKitsRemoteDataSource = ProceduresKitsRemoteDataSourceImpl(proceduresApi)

    @Provides @JvmStatic @Singleton
    fun provideProceduresKitsLocalDataSource(): ProceduresKitsLocalDataSource =
        ProceduresKitsLocalDataSourceImpl()

    /**
     * This scoped local store is also injected into the waypoint linker in RoutesDataModule, so
     * both modules share the same instance within the component.
     */
    @Provides @JvmStatic @Singleton
    fun provideProceduresLocalDataSources(): ProceduresLocalDataSource = ProceduresLocalDataSourceImpl()

    /**
     * Besides the two local stores the parser needs a FileManager, which this module does not
     * provide, so it has to be bound elsewhere in the component.
     */
    @Provides @JvmStatic @Singleton
    fun provideProceduresParser(
        proceduresKitsLocalDataSource: ProceduresKitsLocalDataSource,
        proceduresLocalDataSource: ProceduresLocalDataSource,
        fileManager: FileManager
    ): ProceduresParser = ProceduresParser(proceduresKitsLocalDataSource,
        proceduresLocalDataSource, fileManager)

    @Provides @JvmStatic @Singleton
    fun provideSyncProceduresKitsUseCase (
        localDataSource: ProceduresKitsLocalDataSource,
        remoteDataSource: ProceduresKitsRemoteDataSource
    ): SyncProceduresKitsUseCase =
        SyncProceduresKitsUseCaseImpl(localDataSource, remoteDataSource)
}
