/*
 * Provides the activity-wide router and main presenter, each kept once per MainComponent.
 */
package com.norvino.smartsky.dagger.main

import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.network.AuthErrorInterceptor
import com.norvino.smartsky.network.AuthorizationManager
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl

import dagger.Module
import dagger.Provides

/**
 * This is Dagger module for managing dependencies. Current module for [MainActivity] and its parts:
 * fragments and child fragments.
 */
@Module
class MainModule(mainActivity: MainActivity) {

    /**
     * Created in the module's constructor, so the activity and its supportFragmentManager must be
     * usable when the module is built. The router keeps both, which ties this module's lifetime to
     * that activity.
     */
    private val bottomNavigationRouter = MainRouterImpl(mainActivity, mainActivity.supportFragmentManager)

    @MainScope
    @Provides
    fun provideMainRouter(): MainRouter = bottomNavigationRouter

    @Provides
    @MainScope
    fun provideMainPresenter(getUserUseCase: GetUserUseCase,
                             refreshUserUseCase: RefreshUserUseCase,
                             authorizationManager: AuthorizationManager,
                             authorizationInterceptor: AuthErrorInterceptor): MainPresenter {
        // The use cases, authorization manager and interceptor all come from the parent graph.
        return MainPresenter(getUserUseCase, refreshUserUseCase, authorizationManager, authorizationInterceptor)
    }
}
