package com.norvino.smartsky.ui.activity.splash

import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norvino.smartsky.R
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.ApiEndpoints
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionLockingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The login job through the app's own classes: SmartSkyApp from the manifest, LoginActivity,
 * LoginPresenter and the network stack, against the backend stand-in (stubs/server) on 127.0.0.1.
 * Each test also writes a picture of the screens it reaches to <build dir>/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginJourneyTest {

    private lateinit var activity: LoginActivity

    @Before
    fun startApp() {
        startAppOnDevice()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun emptyUserNameShowsTheAppsOwnError() {
        snap("1-login-form")
        logIn("", "clearedtoland")

        assertEquals(View.VISIBLE, activity.userNameError.visibility)
        assertNull(ShadowDialog.getLatestDialog())
        snap("2-login-empty-user-name")
    }

    @Test
    fun wrongCredentialsShowTheServersRefusal() {
        logIn("pilot", "wrong-password")
        acceptPrivacyPolicy()

        val refusal = activity.getString(R.string.invalid_credentials)
        idleUntil { messageOf(ShadowDialog.getLatestDialog()) == refusal }
        snap("3-login-invalid-credentials", ShadowDialog.getLatestDialog())
    }

    @Test
    fun knownUserReachesTheExpiredAccessDialog() {
        logIn("pilot", "clearedtoland")
        acceptPrivacyPolicy()
        assertEquals(View.VISIBLE, activity.progressContainer.visibility)
        snap("4-login-progress")

        idleUntil { expiredAccessDialog()?.dialog?.isShowing == true }
        snap("5-expired-access", expiredAccessDialog()!!.dialog)

        // the device manager that LoginPresenter shows a full account lies behind the refused access check:
        // the view's own command shows it for the user the server gave
        activity.showDeviceManagerDialog(expiredAccessDialog()!!.requireArguments().getParcelable<User>("user")!!) {}
        ShadowLooper.idleMainLooper()
        val manager = activity.supportFragmentManager.fragments.filterIsInstance<DeviceManagerDialog>().single()
        assertEquals("0/2", manager.deviceCount.text.toString())
    }

    @Test
    fun signUpAndRestorePasswordOpenTheirWebPages() {
        val opened = listOf(R.id.signUpButton, R.id.restorePasswordButton).map { button ->
            activity.findViewById<View>(button)!!.performClick()
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity.let { it.action to it.dataString }
        }
        assertEquals(listOf(Intent.ACTION_VIEW to ApiEndpoints.SIGN_UP_URL, Intent.ACTION_VIEW to ApiEndpoints.RESET_PASSWORD_URL), opened)
    }

    private fun logIn(userName: String, password: String) {
        activity.userNameInputView.setText(userName)
        activity.passwordInputView.setText(password)
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Presses the privacy-policy dialog's OK, as a user would on a first login. */
    private fun acceptPrivacyPolicy() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        snap("0-privacy-policy", dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // up to the button's click and dismiss messages: the login starts, the server's answer is left to the caller
        while (dialog.isShowing) ShadowLooper.shadowMainLooper().runOneTask()
    }

    private fun expiredAccessDialog() =
        activity.supportFragmentManager.fragments.filterIsInstance<ExpiredSubscriptionLockingDialog>().firstOrNull()

    private fun messageOf(dialog: Dialog?) =
        dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The activity's window, dimmed with the dialog on top when one shows, as a PNG in <build dir>/screens/. */
    private fun snap(name: String, dialog: Dialog? = null) {
        ShadowLooper.idleMainLooper()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
        }
        // robolectric.properties sits at the root of <build dir>/test-classes
        val buildDir = File(ClassLoader.getSystemResource("robolectric.properties").toURI()).parentFile.parentFile
        val file = File(buildDir, "screens/$name.png").apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
