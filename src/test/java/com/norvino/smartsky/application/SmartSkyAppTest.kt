package com.norvino.smartsky.application

import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.splash.LoginPresenter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The manifest's application (SmartSkyApp) builds the first commit's Dagger graph in onCreate, and
 * the graph fills a presenter's @Inject fields.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SmartSkyAppTest {

    @Before
    fun startApp() {
        startAppOnDevice()
    }

    @Test
    fun onCreateBuildsTheComponentThatInjectsPresenters() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SmartSkyApp)
        assertNotNull(SmartSkyApp.getAppComponent())

        // LoginPresenter injects itself through AppComponent.inject(LoginPresenter) when created
        val first = LoginPresenter()
        val second = LoginPresenter()

        // AppModule hands out the application as the Context
        assertSame(app, first.context)
        assertNotNull(first.networkInteractor)
        assertNotNull(first.refreshNavDataUseCase)
        assertNotNull(first.routesMigrationManager)
        // @Singleton bindings are shared by every injection of one component
        assertSame(first.authorizationPrefs, second.authorizationPrefs)
        assertSame(first.syncPrefs, second.syncPrefs)

        first.onDestroy()
        second.onDestroy()
    }
}
