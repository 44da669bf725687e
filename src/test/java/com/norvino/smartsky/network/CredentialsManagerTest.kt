/*
 * Checks that CredentialsManager keeps at most one stored credentials record in Realm. A second
 * save replaces the first, reading returns the latest one, and clearing leaves an empty result.
 * The app is started on the device before each test, and the stored credentials are cleared
 * afterwards, so no test sees another's login.
 */
package com.norvino.smartsky.network

import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.user.Credentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The credentials login saves (LoginPresenter.saveCredentials) go to Realm under one primary key.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CredentialsManagerTest {

    @Before
    fun startApp() {
        startAppOnDevice()
    }

    @After
    fun clearStoredCredentials() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun savingAgainReplacesTheStoredCredentials() {
        CredentialsManager.save(Credentials("pilot", "first"))
        CredentialsManager.save(Credentials("copilot", "second"))

        // Only one row remains after two saves, so the second save overwrote the first under the
        // same key instead of adding a row.
        useRealm { assertEquals(1, where(Credentials::class.java).findAll().size) }
        val read = CredentialsManager.getCredentials()
        assertEquals("copilot", read.userName)
        // basic() must match OkHttp's own Basic header for the latest user name and password.
        assertEquals(okhttp3.Credentials.basic("copilot", "second"), read.basic())

        CredentialsManager.clearCredentials()
        // After clearing, getCredentials returns an empty credentials object rather than the old
        // values.
        assertTrue(CredentialsManager.getCredentials().isEmpty)
    }
}
