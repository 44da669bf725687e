/*
 * Supplies a MapTypeSettingsPresenter with its Context, main router, main presenter and FileUtils
 * through Dagger providers held since construction. injectMembers pulls one value from each
 * provider and writes it through a static setter that assigns the presenter's field directly. The
 * field names differ from their types: the MainRouter goes into bottomNavigationRouter and the
 * MainPresenter goes into tabPresenter.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype;

import android.content.Context;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapTypeSettingsPresenter_MembersInjector implements MembersInjector<MapTypeSettingsPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<MainRouter> bottomNavigationRouterProvider;

    private final Provider<MainPresenter> tabPresenterProvider;

    private final Provider<FileUtils> fileUtilsProvider;

    public MapTypeSettingsPresenter_MembersInjector(Provider<Context> contextProvider, Provider<MainRouter> bottomNavigationRouterProvider, Provider<MainPresenter> tabPresenterProvider, Provider<FileUtils> fileUtilsProvider) {
        this.contextProvider = contextProvider;
        this.bottomNavigationRouterProvider = bottomNavigationRouterProvider;
        this.tabPresenterProvider = tabPresenterProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    public static MembersInjector<MapTypeSettingsPresenter> create(Provider<Context> contextProvider, Provider<MainRouter> bottomNavigationRouterProvider, Provider<MainPresenter> tabPresenterProvider, Provider<FileUtils> fileUtilsProvider) {
        return new MapTypeSettingsPresenter_MembersInjector(contextProvider, bottomNavigationRouterProvider, tabPresenterProvider, fileUtilsProvider);
    }

    @Override
    public void injectMembers(MapTypeSettingsPresenter instance) {
        // Each provider's get() is called once per injectMembers call, in the order shown. An
        // exception from any provider stops the remaining assignments.
        injectContext(instance, contextProvider.get());
        injectBottomNavigationRouter(instance, bottomNavigationRouterProvider.get());
        injectTabPresenter(instance, tabPresenterProvider.get());
        injectFileUtils(instance, fileUtilsProvider.get());
    }

    public static void injectContext(MapTypeSettingsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectBottomNavigationRouter(MapTypeSettingsPresenter instance, MainRouter bottomNavigationRouter) {
        instance.bottomNavigationRouter = bottomNavigationRouter;
    }

    public static void injectTabPresenter(MapTypeSettingsPresenter instance, MainPresenter tabPresenter) {
        instance.tabPresenter = tabPresenter;
    }

    /**
     * Each static setter can be used on its own, for example to give a test presenter a different
     * FileUtils without building providers.
     */
    public static void injectFileUtils(MapTypeSettingsPresenter instance, FileUtils fileUtils) {
        instance.fileUtils = fileUtils;
    }
}
