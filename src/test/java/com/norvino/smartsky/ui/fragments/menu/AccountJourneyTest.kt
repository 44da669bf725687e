package com.norvino.smartsky.ui.fragments.menu

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.norvino.smartsky.BuildConfig
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.models.user.UserSubscription
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.activity.splash.LoginActivity
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionLockingDialog
import com.norvino.smartsky.ui.fragments.menu.about.AboutFragment
import com.norvino.smartsky.ui.fragments.menu.account.AccountFragment
import com.norvino.smartsky.ui.fragments.menu.account.AccountPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Date

/** Calls the backend stand-in for the seeded pilot as another client of the account would; returns the body. */
private fun callBackend(method: String, path: String, form: String? = null): String {
    val connection = URL(System.getProperty(BackendServer.BASE_URL_PROPERTY) + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Authorization", okhttp3.Credentials.basic("pilot", "clearedtoland"))
    connection.setRequestProperty("X-Application-name", SmartSkyApp.APPLICATION_NAME)
    if (form != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
    }
    val body = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return body.bufferedReader().use { it.readText() }
}

/**
 * The menu jobs of a logged-in user (credentials stored as login stores them) on the tabs screen, against the
 * backend stand-in: the account, an authorization error, help and the user guide and about. Menu screens open
 * through the menu tab and MenuPresenter, as a tap on the tab and on the menu row does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class AccountJourneyTest {

    @Before
    fun startApp() {
        startAppOnDevice()
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun accountShowsThePlanAndDevicesAndLogOutDetachesThisDeviceAndReturnsToLogin() {
        // this device attached as the app's login attaches it (the stand-in's refusal of access stops the login before)
        val uid = DeviceInfoProvider.deviceId
        callBackend("POST", "api/device/add", "model=${URLEncoder.encode(DeviceInfoProvider.deviceModel, "UTF-8")}&uid=$uid")
        val tabs = openTabs("clearedtoland")
        // an active plan as the server reports it after a store purchase (the stand-in reports none)
        User::class.java.getDeclaredField("subscription").apply { isAccessible = true }.set(AccountPresenter().getUserUseCase().blockingGet(),
            UserSubscription().apply { type = "russia.basic.month"; status = "ACTIVE"; endDate = Date(System.currentTimeMillis() + 86_400_000L) })
        val account = openMenuItem(tabs, MenuItem.ACCOUNT) as AccountFragment
        // the store holds no purchase of the user's, so the list loads: the profile and devices as the server holds them
        val rows = idleUntil { propertyRows(account).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(R.string.user to "pilot", R.string.email to "pilot@example.org",
            R.string.company to "Example Aero", R.string.device to DeviceInfoProvider.deviceModel)
            .map { (name, value) -> tabs.getString(name) to value }, rows)
        // the plan's cancel link opens the store's subscriptions page for this app
        val link = (0 until account.userInfoRecyclerView.childCount).mapNotNull { account.userInfoRecyclerView.getChildAt(it).findViewById<TextView>(R.id.externalLink) }
            .single { it.visibility == View.VISIBLE }
        link.performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?package=${BuildConfig.APPLICATION_ID}&sku=russia.basic.month",
            shadowOf(tabs).nextStartedActivity.dataString)

        account.toolbar.menu.performIdentifierAction(R.id.logout, 0)
        alert(tabs.getString(R.string.logout_title))!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = idleUntil { shadowOf(tabs).nextStartedActivity }
        assertTrue(tabs.isFinishing)
        assertFalse(callBackend("GET", "api/user").contains(uid))
        assertLoginFormAsks(login)
    }

    @Test
    fun changedCredentialsOnTheTabsScreenLeadBackToLogin() {
        val tabs = openTabs("changed-password")
        val message = tabs.getString(R.string.invalid_credentials)
        val error = idleUntil { alert(tabs.getString(R.string.authorization_error))?.takeIf { messageOf(it) == message } }
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(tabs.isFinishing)
        assertLoginFormAsks(shadowOf(tabs).nextStartedActivity)
    }

    @Test
    fun aboutShowsTheVersionAndHelpDownloadsTheGuideAndStartsTheSupportAndGuideActions() {
        val tabs = openTabs("clearedtoland")
        val about = openMenuItem(tabs, MenuItem.ABOUT) as AboutFragment
        assertEquals(BuildConfig.VERSION_NAME, about.buildVersion.text.toString())

        // no guide yet: its row downloads the version's guide from the server (UserGuideRepository: filesDir/userguide)
        val help = openMenuItem(tabs, MenuItem.USER_GUIDE)
        help.view!!.findViewById<View>(R.id.user_guide_item)!!.performClick()
        val guide = File(tabs.filesDir, "userguide/${BuildConfig.VERSION_NAME}.pdf")
        idleUntil { guide.exists() }
        assertTrue(guide.readText().startsWith("%PDF-1.4") && guide.readText().contains("SmartSky user guide"))
        val started = listOf(R.id.phone, R.id.email, R.id.user_guide_item).map { id ->
            help.view!!.findViewById<View>(id)!!.performClick()
            ShadowLooper.idleMainLooper()
            val chooser = checkNotNull(shadowOf(tabs).nextStartedActivity) { "nothing started for ${tabs.resources.getResourceEntryName(id)}" }
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let { it.action to it.dataString }
        }
        assertEquals(listOf(
            Intent.ACTION_DIAL to "tel:+1 555 0100",
            Intent.ACTION_SENDTO to "mailto:support@helpdesk.example",
            Intent.ACTION_VIEW to "content://com.norvino.smartsky.provider/userguide/${BuildConfig.VERSION_NAME}.pdf"
        ), started)
    }

    /** The tabs screen of a user whose stored password is [password]; waits for its access check to end. */
    private fun openTabs(password: String): MainActivity {
        CredentialsManager.save(Credentials("pilot", password))
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (password == "clearedtoland") {
            // the stand-in refuses access: the user is stored, then the locking dialog shows
            idleUntil { tabs.supportFragmentManager.fragments.firstOrNull { it is ExpiredSubscriptionLockingDialog } }
        }
        return tabs
    }

    /** Taps the menu tab, then the menu row of [item] (its click calls MenuPresenter.onMenuItemSelected). */
    private fun openMenuItem(tabs: MainActivity, item: MenuItem): Fragment {
        tabs.bottomNavigationView.selectedItemId = R.id.navigation_menu
        ShadowLooper.idleMainLooper()
        val menu = tabs.supportFragmentManager.findFragmentByTag(MainRouterImpl.MENU_TAB)!!
            .childFragmentManager.findFragmentById(R.id.rootContainer) as MenuFragment
        menu.presenter.onMenuItemSelected(item)
        ShadowLooper.idleMainLooper()
        return menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer)!!
    }

    /** The name and value of each property row that the account list shows. */
    private fun propertyRows(account: AccountFragment): List<Pair<String, String>> =
        (0 until account.userInfoRecyclerView.childCount).map { account.userInfoRecyclerView.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.propertyName)?.let { it.text.toString() to row.findViewById<TextView>(R.id.propertyValue)!!.text.toString() } }

    /** The login screen started with [intent] asks for credentials: none are stored, so it does not go on to the tabs. */
    private fun assertLoginFormAsks(intent: Intent) {
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, login.loginFormContainer.visibility)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** The showing alert titled [title] (the map tab may show its own alert over the tabs, too). */
    private fun alert(title: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == title }

    private fun messageOf(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
