/*
 * Supplies the objects for the charts screens. One local favourites source feeds one
 * ChartsEventProvider, and that provider is handed to the root, pager and list presenters. Every
 * binding carries ChartScope, so within one ChartsComponent the three presenters share the same
 * event provider and the same favourites source. GetUserUseCase, FileManager, Context, MainRouter
 * and ChartsRepository are resolved from the parent graph that creates this component.
 */
package com.norvino.smartsky.dagger.charts

import android.content.Context

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSourceImpl
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.repository.ChartsRepository
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider
import com.norvino.smartsky.ui.fragments.charts.ChartsRootPresenter
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListPresenter
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerPresenter

import dagger.Module
import dagger.Provides

@Module
class ChartModule {

    @ChartScope
    @Provides
    fun provideFavouriteChartsLocalDataSource(): FavouriteChartsLocalDataSource = FavouriteChartsLocalDataSourceImpl()

    @Provides
    @ChartScope
    fun provideChartsEventProvider(getUserUseCase: GetUserUseCase,
                                   favouriteChartsLocalDataSource: FavouriteChartsLocalDataSource,
                                   fileManager: FileManager): ChartsEventProvider {
        return ChartsEventProvider(getUserUseCase, favouriteChartsLocalDataSource, fileManager)
    }

    @ChartScope
    @Provides
    fun provideChartsRootPresenter(context: Context, chartsEventProvider: ChartsEventProvider): ChartsRootPresenter {
        return ChartsRootPresenter(context, chartsEventProvider)
    }

    @ChartScope
    @Provides
    fun provideChartsPagerPresenter(chartsEventProvider: ChartsEventProvider,
                                    bottomNavigationRouter: MainRouter,
                                    chartsRepository: ChartsRepository): ChartsPagerPresenter {
        // The MainRouter received here is the single router that MainModule builds from the
        // activity.
        return ChartsPagerPresenter(chartsEventProvider, bottomNavigationRouter, chartsRepository)
    }

    @ChartScope
    @Provides
    fun provideChartsListPresenter(chartsEventProvider: ChartsEventProvider): ChartsListPresenter {
        return ChartsListPresenter(chartsEventProvider)
    }
}
