package com.norvino.smartsky.ui.dialogs.subscription

import com.norvino.smartsky.NoUndeliveredRxErrors
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.data.rastermaps.local.RasterMapsRealmStore
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.ui.activity.main.BuySubscriptionDialog
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.activity.splash.LoginActivity
import com.norvino.smartsky.ui.dialogs.AgreementDialogFragment
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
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
 * The subscription and purchase dialogs, each opened as the app opens it: the expired-access dialog
 * that MainActivity shows once the licence server refuses (the stand-in always does), the
 * subscription plans and the map purchase from the rows of the map downloads, and the
 * agreement dialog of the login screen. A dialog counts as open when it shows and its key view is
 * bound inside it. The Play billing stand-in lists its own catalogue, holds no purchase and takes
 * no payment, so every purchase ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class SubscriptionDialogsTest {

    @get:Rule
    val rxErrors = NoUndeliveredRxErrors()

    @Before
    fun startApp() {
        startAppOnDevice()
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun expiredAccessDialogOpensThePlansAndStaysUntilPaidOrLeavesTheApp() {
        val activity = openTabs()
        val locking = idleUntil { shown<ExpiredSubscriptionLockingDialog>(activity) }
        // the store holds no purchase to activate, so the dialog offers to buy one
        idleUntil { locking.secondaryButton.hasOnClickListeners() }
        assertEquals(activity.getString(R.string.buy_subscription), locking.primaryButton.text.toString())
        assertEquals(activity.getString(R.string.exit_app), locking.secondaryButton.text.toString())
        assertEquals(View.INVISIBLE, locking.notes.visibility)

        locking.primaryButton.performClick()
        val plans = idleUntil {
            locking.childFragmentManager.fragments.filterIsInstance<SubscriptionPurchaseDialog>().firstOrNull()
                ?.takeIf { it.dialog?.isShowing == true }
        }
        assertBoundIn(plans.dialog, plans.subscriptionsPager)
        // the plans closed unpaid leave the lock in force
        plans.closeButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(plans.dialog?.isShowing != true)
        assertTrue(locking.dialog!!.isShowing)
        locking.secondaryButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun subscriptionOfferListsTheStorePlansAndABuyEndsUnpaid() {
        // a map as a refresh from the server stores it, with no region of its own on sale
        RasterMapsRealmStore().updateMaps(listOf(MapBox().apply { uuid = "d0c1e2f3"; name = "IFR Far East"; type = "IFR" })).blockingGet()
        val (activity, downloads) = openMapDownloads()
        // a trial user is offered to buy a subscription; "buy now" opens the plans
        clickRow(downloads.downloadsRecyclerView, "IFR Far East")
        val offer = idleUntil { shown<BuySubscriptionDialog>(activity)?.dialog as? AlertDialog }
        assertBoundIn(offer, offer.getButton(DialogInterface.BUTTON_POSITIVE))
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val plans = idleUntil { shown<SubscriptionPurchaseDialog>(activity)?.takeIf { it.subscriptionsPager.adapter!!.count > 0 } }
        assertBoundIn(plans.dialog, plans.subscriptionsPager)
        // a page for each plan type of the catalogue; the first page shows its first plan
        assertEquals(3, plans.subscriptionsPager.adapter!!.count)
        assertEquals("Basic", plans.title.text.toString())
        assertEquals("300 ₽/${activity.getString(R.string.month)} *", plans.tariffPlan.text.toString())
        val page = plans.childFragmentManager.fragments.filterIsInstance<SubscriptionPageFragment>().first()
        assertBoundIn(plans.dialog, page.featuresRecyclerView)

        plans.subscribeButton.performClick()
        assertEquals(activity.getString(R.string.wait_payment_transaction), plans.statusTextView.text.toString())
        // no payment is made: the plans come back
        idleUntil { plans.subscriptionsPager.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, plans.subscribeButton.visibility)
        assertEquals(View.GONE, plans.progressBar.visibility)
    }

    @Test
    fun serverMapsOpenTheirRegionsPurchaseAtTheStorePriceAndABuyEndsUnpaid() {
        val (activity, downloads) = openMapDownloads()
        // the maps as the server lists them: an IFR map sold as the IFR region, a VFR map sold as its district
        downloads.presenter.refresh()
        listOf(Triple("Moscow IFR", "IFR Russia", R.drawable.russia_mapbox_ifr),
            Triple("Moscow VFR", "Central", R.drawable.russia_mapbox_central_district)).forEach { (name, region, preview) ->
            clickRow(downloads.downloadsRecyclerView, name)
            val mapPurchase = idleUntil {
                downloads.childFragmentManager.fragments.filterIsInstance<MapPurchaseDialog>().firstOrNull()
                    ?.takeIf { it.view != null && it.title.text.isNotEmpty() }
            }
            assertBoundIn(mapPurchase.dialog, mapPurchase.buyButton)
            assertEquals("Raster maps of the region, bought once\n$region", mapPurchase.title.text.toString())
            assertEquals(activity.getString(R.string.buy_for, "900 ₽"), mapPurchase.buyButton.text.toString())
            assertEquals(preview, shadowOf(mapPurchase.mapPreviewImage.drawable).createdFromResId)

            mapPurchase.buyButton.performClick()
            assertEquals(View.INVISIBLE, mapPurchase.buyButton.visibility)
            // no payment is made: the offer comes back, and the map stays unavailable
            idleUntil { mapPurchase.buyButton.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, mapPurchase.statusTextView.visibility)
            mapPurchase.dialog!!.findViewById<View>(R.id.closeButton)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(RasterMapsRealmStore().getMaps().blockingGet().single { it.name == name }.isAvailable)
        }
    }

    @Test
    fun loginScreenShowsTheAgreementDialog() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // nothing in the first commit sends this command; the login view's own method shows it
        activity.showAgreementDialog()
        ShadowLooper.idleMainLooper()

        @Suppress("DEPRECATION")
        val dialog = (activity.fragmentManager.findFragmentByTag(AgreementDialogFragment.TAG) as AgreementDialogFragment).dialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.dialog_agreement), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** Opens the tabs as a logged-in user (credentials stored as login stores them). */
    private fun openTabs(): MainActivity {
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The map downloads, reached by the map settings' "download maps" path. */
    private fun openMapDownloads(): Pair<MainActivity, MapsDownloadFragment> {
        val activity = openTabs()
        // the download screens bind the app's own download service, which Robolectric cannot start
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, NewDownloadService::class.java),
            Robolectric.buildService(NewDownloadService::class.java).create().get().onBind(Intent()))
        activity.mainRouter.navigateToDownloads()
        return activity to idleUntil {
            activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MENU_TAB)
                ?.childFragmentManager?.findFragmentById(R.id.rootContainer)
                ?.childFragmentManager?.findFragmentById(R.id.menuItemsContainer) as? MapsDownloadFragment
        }
    }

    private inline fun <reified T : DialogFragment> shown(activity: MainActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    /** A tap on the row of the named map. */
    private fun clickRow(list: RecyclerView, name: String) {
        val row = idleUntil {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.downloads_item_name)?.text?.toString() == name }
        }
        row.findViewById<View>(R.id.downloadable_item)!!.performClick()
    }

    /** The dialog shows and the bound view is the one inflated in its window. */
    private fun assertBoundIn(dialog: Dialog?, view: View) {
        assertTrue(dialog!!.isShowing)
        assertSame(view, dialog.findViewById(view.id))
    }
}
