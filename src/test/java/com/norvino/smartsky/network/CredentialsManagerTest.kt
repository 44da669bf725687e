package com.norvino.smartsky.network

import android.provider.Settings
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.user.Credentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The credentials login saves (LoginPresenter.saveCredentials) go to Realm under one primary key.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CredentialsManagerTest {

    /** A device has an ANDROID_ID before the app starts (SmartSkyApp reads it); Robolectric's has none. */
    @Before
    fun startApp() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device-1")
        RuntimeEnvironment.getApplication()
    }

    @After
    fun clearStoredCredentials() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun savingAgainReplacesTheStoredCredentials() {
        CredentialsManager.save(Credentials("pilot", "first"))
        CredentialsManager.save(Credentials("copilot", "second"))

        useRealm { assertEquals(1, where(Credentials::class.java).findAll().size) }
        val read = CredentialsManager.getCredentials()
        assertEquals("copilot", read.userName)
        assertEquals(okhttp3.Credentials.basic("copilot", "second"), read.basic())

        CredentialsManager.clearCredentials()
        assertTrue(CredentialsManager.getCredentials().isEmpty)
    }
}
