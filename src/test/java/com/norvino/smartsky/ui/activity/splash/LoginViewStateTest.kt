/*
 * Checks LoginActivity's Moxy view state in two ways. The first test stores credentials and waits
 * for the presenter to finish the activity and start MainActivity. The second drives a
 * LoginView$$State by hand: it sends commands with no view attached, then attaches, detaches,
 * destroys and reattaches the activity to see which commands are applied again. Credentials are
 * cleared both before and after each test.
 */
package com.norvino.smartsky.ui.activity.splash

import com.norvino.smartsky.startAppOnDevice
import android.os.Looper
import android.view.View
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Moxy through the app's own classes: LoginActivity's presenters binder, LoginPresenter and its
 * LoginView$$State.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginViewStateTest {

    @Before
    fun startApp() {
        startAppOnDevice()
        // Clearing here as well as after the test means the second test starts from the login
        // form, whatever an earlier test left stored.
        CredentialsManager.clearCredentials()
    }

    @After
    fun clearStoredCredentials() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun storedCredentialsMakeThePresenterOpenTheTabsScreen() {
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))

        // onFirstViewAttach sends openTabsScreen (after any migrations, on the main thread)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The loop idles the main looper and sleeps 20 ms between passes, until the activity
        // finishes or 10 seconds pass. If the deadline passes, the assert below fails instead of
        // the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun commandSentWithNoViewIsReplayedOnceOnAttach() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // This state is separate from the activity's own presenter, so it holds only the two
        // commands sent below.
        val state = `LoginView$$State`()

        // one-shot command and a kept (AddToEndSingle) one, both sent while no view is attached
        state.setUserNameErrorVisible(true)
        state.startAuthorization()
        // With no view attached, the commands are only held by the state; nothing has reached the
        // activity yet.
        assertEquals(View.GONE, activity.userNameError.visibility)

        state.attachView(activity)
        assertEquals(View.VISIBLE, activity.userNameError.visibility)
        assertEquals(View.VISIBLE, activity.progressContainer.visibility)

        // Both views are reset by hand, so anything visible after the next attach was applied
        // again by the state.
        activity.userNameError.visibility = View.GONE
        activity.progressContainer.visibility = View.GONE
        // The second attach is checked after a full detach and destroy.
        state.detachView(activity)
        state.destroyView(activity)
        state.attachView(activity)

        // the one-shot command was dropped once applied; the kept one comes back
        assertEquals(View.GONE, activity.userNameError.visibility)
        assertEquals(View.VISIBLE, activity.progressContainer.visibility)
    }
}
