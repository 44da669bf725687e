package com.norvino.smartsky

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.BackendServer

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
