package com.norvino.smartsky

import android.provider.Settings
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.util.Collections

/**
 * Starts the app (a test class with @LazyApplication) on a device that has an ANDROID_ID, as a real
 * one does: SmartSkyApp reads it in onCreate, and Robolectric's device has none. The backend stand-in
 * starts first: ApiEndpoints reads its address once per sandbox.
 */
fun startAppOnDevice() {
    startBackendServer()
    Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device-1")
    RuntimeEnvironment.getApplication()
}

/** Starts the backend stand-in once per JVM; the app reads its address when ApiEndpoints loads. */
fun startBackendServer() {
    if (System.getProperty(BackendServer.BASE_URL_PROPERTY) == null) {
        val server = BackendServer.start("127.0.0.1", 0)
        System.setProperty(BackendServer.BASE_URL_PROPERTY, server.baseUrl)
    }
}

/**
 * The app's work runs on Rx io threads: runs the main looper until [value] gives something other than null or
 * false, and returns it; fails after ten seconds.
 */
fun <T : Any> idleUntil(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        ShadowLooper.idleMainLooper()
        value()?.takeIf { it != false }?.let { return it }
        check(System.currentTimeMillis() < deadline) { "the expected state did not come in time" }
        Thread.sleep(20)
    }
}

/** Fails a test whose Rx chains left an error undelivered (RxJavaPlugins would rethrow it on the main looper). */
class NoUndeliveredRxErrors : ExternalResource() {
    private val undelivered = Collections.synchronizedList(mutableListOf<Throwable>())

    override fun before() {
        RxJavaPlugins.setErrorHandler { undelivered += it }
    }

    override fun after() {
        RxJavaPlugins.reset()
        assertTrue("undelivered: $undelivered", undelivered.isEmpty())
    }
}
