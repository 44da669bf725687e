package com.norvino.smartsky.data.user.remote

import com.norvino.smartsky.startAppOnDevice
import com.google.gson.Gson
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The user store login uses (UserModule provides UserLocalDataSourceImpl), over the Realm that
 * SmartSkyApp configures.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserLocalDataSourceImplTest {

    @Before
    fun startApp() {
        startAppOnDevice()
    }

    private fun user(json: String) = Gson().fromJson(json, User::class.java)

    @Test
    fun savedUserIsReadBackAndASecondSaveReplacesIt() {
        UserLocalDataSourceImpl().saveUser(user(
            """{"id":7,"username":"pilot","email":"pilot@example.org","maxDevices":2,
               "devices":[{"id":1,"model":"Pixel","uid":"dev-1"}]}"""))

        // a fresh data source has no cached user, so this read goes through Realm
        val read = UserLocalDataSourceImpl().getUser()
        assertEquals(7L, read.userId)
        assertEquals("pilot", read.username)
        assertEquals(2, read.maxDevices)
        assertEquals("dev-1", read.devices.single().deviceId)

        UserLocalDataSourceImpl().saveUser(user("""{"id":8,"username":"copilot"}"""))

        assertEquals("copilot", UserLocalDataSourceImpl().getUser().username)
        useRealm {
            assertEquals(1, where(User::class.java).findAll().size)
            // the earlier user's devices go with it
            assertEquals(0, where(Device::class.java).findAll().size)
        }
    }
}
