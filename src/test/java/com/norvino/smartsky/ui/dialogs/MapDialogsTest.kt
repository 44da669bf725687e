package com.norvino.smartsky.ui.dialogs

import com.norvino.smartsky.ScreenChecks
import com.norvino.smartsky.startAppOnDevice
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.dialogs.filepicker.FilePickerDialog
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogFragment
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The dialogs of the map and route screens, each opened the way the app opens it (the map's router,
 * the presenter call, the click that the screen answers). A dialog counts as open when it is added,
 * its layout inflated and its ButterKnife-bound (or looked-up) key view set. Each test lists every
 * dialog that did not open. The user waypoint and widget selection dialogs are used in MapJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class MapDialogsTest : ScreenChecks() {

    private lateinit var activity: MainActivity
    private lateinit var map: MapFragment

    @Before
    fun openMap() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.mainRouter.navigateTo(0) // the map tab, as the bottom navigation opens it
        ShadowLooper.idleMainLooper()
        map = activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)!!
            .childFragmentManager.findFragmentById(R.id.rootContainer) as MapFragment
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun mapScreenOpensItsDialogs() {
        val panels = map.childFragmentManager
        check("ChartsPlatesListDialog") {
            map.router.showChartPlatesDialog(GeoreferencedSchemesCollection("/plates/", mutableListOf()))
            bound("platesList") { panels.findFragmentByTag("chart_plates_dialog") }
        }
        check("TrackPopupMenu") {
            // what the track layer's click listener calls
            map.mapPresenter.onTrackClick(PointF(200f, 400f))
            val view = inflated { map.parentFragmentManager.findFragmentByTag("TrackPopupMenu") }
            check(view.findViewById<View>(R.id.clearActionItem)?.hasOnClickListeners() == true) { "clearActionItem not bound" }
        }
        check("FilePickerDialog") {
            // nothing in the app opens it: shown as a dialog fragment of the main activity
            FilePickerDialog().show(activity.supportFragmentManager, "file_picker")
            bound("recyclerView") { activity.supportFragmentManager.findFragmentByTag("file_picker") }
        }
        assertOpened()
    }

    @Test
    fun routeScreensOpenTheirDialogs() {
        check("TrackListFragment") {
            map.router.showRouteSelectionDialog()
            ShadowLooper.idleMainLooper()
            val dialog = map.childFragmentManager.findFragmentByTag("route_dialog") as RouteSelectionDialogFragment
            dialog.title!!.getTabAt(1)!!.select()
            bound("trackList") { dialog.childFragmentManager.findFragmentById(R.id.childContainer) as? TrackListFragment }
        }
        map.router.showRouteFragment()
        ShadowLooper.idleMainLooper()
        val route = map.childFragmentManager.findFragmentByTag("route") as RouteFragment
        check("ValueUnitDialog") {
            val editor = route.childFragmentManager.findFragmentById(R.id.childContainer) as RouteEditorFragment
            editor.airspeedButton.performClick()
            val view = inflated { editor.childFragmentManager.fragments.firstOrNull { it is ValueUnitDialog } }
            check(view.getFocusables(View.FOCUS_FORWARD).any { it is EditText }) { "no value field" }
        }
        check("ChoiceDialog") {
            route.toolbarTabs.getTabAt(1)!!.select()
            ShadowLooper.idleMainLooper()
            val navlog = route.childFragmentManager.findFragmentByTag(NavlogFragment::class.java.name) as NavlogFragment
            // a header column's click: the presenter asks for the column to show there
            navlog.navlogHeader.getChildAt(0).performClick()
            bound("recyclerView") { navlog.childFragmentManager.fragments.firstOrNull { it is ChoiceDialog } }
        }
        assertOpened()
    }

    @Test
    fun valueAndChoiceDialogsOpenWhenTheAppIsStoppedAreClosedWhenItIsRestored() {
        val valueDialog = restoredDialogsAfter { route ->
            val editor = route.childFragmentManager.findFragmentById(R.id.childContainer) as RouteEditorFragment
            editor.airspeedButton.performClick()
            ShadowLooper.idleMainLooper()
            check(editor.childFragmentManager.fragments.any { it is ValueUnitDialog })
        }
        val choiceDialog = restoredDialogsAfter { route ->
            route.toolbarTabs.getTabAt(1)!!.select()
            ShadowLooper.idleMainLooper()
            val navlog = route.childFragmentManager.findFragmentByTag(NavlogFragment::class.java.name) as NavlogFragment
            navlog.navlogHeader.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            check(navlog.childFragmentManager.fragments.any { it is ChoiceDialog })
        }
        assertEquals(emptyList<Fragment>(), valueDialog + choiceDialog)
    }

    /**
     * Opens the route panel of a new tabs screen and there a dialog; then the system ends the stopped app
     * and later restores its screens from the saved state. Returns the value and choice dialogs left open.
     */
    private fun restoredDialogsAfter(openDialog: (RouteFragment) -> Unit): List<Fragment> {
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup()
        val map = tabs.get().supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)!!
            .childFragmentManager.findFragmentById(R.id.rootContainer) as MapFragment
        map.router.showRouteFragment()
        ShadowLooper.idleMainLooper()
        openDialog(map.childFragmentManager.findFragmentByTag("route") as RouteFragment)
        val saved = Bundle()
        tabs.pause().stop().saveInstanceState(saved).destroy()
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(restored.supportFragmentManager.fragments).filter { it is ChoiceDialog || it is ValueUnitDialog }
    }
}
