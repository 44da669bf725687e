package com.norvino.smartsky.ui.activity.main

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.custom.RoundedCornersLayout
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.custom.popup.ActionsPopupMenu
import com.norvino.smartsky.ui.fragments.bai.BrowserFragment
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.search.MapSearchFragment
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.MenuItem
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The tabs screen on a tablet in landscape: the tablet tab set with the browser, the menu with the
 * screen of its first item beside the list, and the map's side panel (search, the route editor and its
 * actions popup) and the dialogs sized for a tablet, each opened through the app's routers and
 * presenters as in MainScreensTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw720dp-w1280dp-h800dp-land-mdpi")
@LazyApplication(LazyLoad.ON)
class TabletScreensTest {

    private lateinit var activity: MainActivity

    @Before
    fun openTabs() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun browserTabOpensTheBrowser() {
        val browser = tab(MainRouterImpl.BROWSER_TAB)
        assertTrue(browser is BrowserFragment)
        bound(browser, "webView")
    }

    @Test
    fun menuTabShowsItsFirstItemBesideTheList() {
        // Robolectric has no service manager: the download screen binds the app's own download service
        val app = RuntimeEnvironment.getApplication()
        val download = Robolectric.buildService(NewDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NewDownloadService::class.java), download.onBind(Intent(app, NewDownloadService::class.java)))
        val menu = tab(MainRouterImpl.MENU_TAB) as MenuFragment
        ShadowLooper.idleMainLooper()
        // the presenter opens the first item at once on a tablet, and the list stays shown beside it
        val item = menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer)
        assertEquals(MenuItem.NAVDATA_DOWNLOADS.name, item?.tag)
        bound(item!!, "downloadsRecyclerView")
        assertEquals(View.VISIBLE, menu.menuListContainer.visibility)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.side_panel_width), menu.menuListContainer.layoutParams.width)
    }

    @Test
    fun mapOpensItsSidePanelAndSideDialogs() {
        val map = tab(MainRouterImpl.MAP_TAB) as MapFragment
        val panels = map.childFragmentManager
        map.router.showSearchFragment()
        ShadowLooper.idleMainLooper()
        // in the side panel, in a rounded card
        val search = panels.findFragmentById(R.id.sidePanel) as MapSearchFragment
        assertTrue(search.view is RoundedCornersLayout)
        bound(search, "searchInputView")
        // the route editor goes to the same panel; its "more" button opens the actions popup
        map.router.showRouteFragment()
        ShadowLooper.idleMainLooper()
        val route = panels.findFragmentById(R.id.sidePanel) as RouteFragment
        route.requireView().findViewById<View>(R.id.moreButton)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup is ActionsPopupMenu && popup.isShowing)

        map.router.showSettingsDialog()
        ShadowLooper.idleMainLooper()
        val settings = (panels.findFragmentByTag("settings_dialog") as DialogFragment).dialog!!
        assertEquals(activity.resources.getDimension(R.dimen.settings_dialog_width).toInt(), settings.window!!.attributes.width)
        settings.dismiss()

        // a long tap on the map asks for a new user waypoint: an alert dialog on a tablet
        map.presenter.onCreateUserWaypoint(Coordinates(55.97, 37.41))
        ShadowLooper.idleMainLooper()
        val waypoint = panels.findFragmentByTag("UserPointDialog") as DialogFragment
        assertTrue(waypoint.dialog is CustomAlertDialog && waypoint.dialog!!.isShowing)
        bound(waypoint, "contentView")
    }

    /** Opens a tab as the bottom navigation does (tablet tab order) and returns the first screen of its host. */
    private fun tab(tag: String): Fragment {
        val position = listOf(MainRouterImpl.MAP_TAB, MainRouterImpl.AIRPORTS_TAB,
            MainRouterImpl.BROWSER_TAB, MainRouterImpl.MENU_TAB).indexOf(tag)
        activity.mainRouter.navigateTo(position)
        ShadowLooper.idleMainLooper()
        val host = checkNotNull(activity.supportFragmentManager.findFragmentByTag(tag)) { "$tag host not added" }
        return checkNotNull(host.childFragmentManager.findFragmentById(R.id.rootContainer)) { "$tag host holds no screen" }
    }

    /** ButterKnife set the screen's view field [name]. */
    private fun bound(screen: Fragment, name: String) {
        val field = generateSequence<Class<*>>(screen.javaClass) { it.superclass }
            .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == name } }
            .first()
            .apply { isAccessible = true }
        assertTrue("${screen.javaClass.simpleName}.$name not bound", field.get(screen) is View)
    }
}
