/*
 * Hosts the main tabbed screen. A bottom navigation bar turns each selection into a menu position
 * and hands it to the injected router. The router reports position changes back through
 * onNavigationItemChanged, so the bar follows navigation that starts elsewhere. onCreate builds
 * the main dependency component and injects the fields before calling the base onCreate, and
 * onDestroy releases that component. The activity also hands an active route to a foreground
 * tracking service while it is stopped, and shows the dialogs the presenter asks for on
 * authorization or subscription problems.
 */
package com.norvino.smartsky.ui.activity.main

import android.Manifest
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseActivity
import com.norvino.smartsky.dagger.main.MainModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.view.setCurrentItemPosition
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.services.RouteTrackingService
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.activity.main.routing.NavigationItemChangeListener
import com.norvino.smartsky.ui.activity.splash.LoginActivity
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionLockingDialog
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionsScreenParams

import javax.inject.Inject

import org.jetbrains.anko.itemsSequence

class MainActivity : BaseActivity(), MainView, NavigationItemChangeListener {

    /**
     * Action and extra key that onNewIntent reads to switch tabs when the activity receives a new
     * intent.
     */
    companion object {
        const val TABS_ACTIVITY_ACTION = "smartsky.tabsactivity.navigation_state"
        const val TABS_EXTRA_ITEM_POSITION = "itemPosition"
    }

    /**
     * Filled by injection in onCreate and returned from providePresenter, so the MVP library binds
     * this injected instance.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var routeManager: RouteManager

    @ProvidePresenter
    fun providePresenter(): MainPresenter = presenter

    @BindView(R.id.bottomNavigationView)
    lateinit var bottomNavigationView: BottomNavigationView

    @BindView(R.id.appBarLayout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.childContainer)
    lateinit var childContainer: ViewGroup

    @Inject
    lateinit var mainRouter: MainRouter

    /**
     * Keeps the last selected item so that tapping the current tab again returns false and does
     * not navigate a second time. For any other item, its index in the menu becomes the router
     * position; for example, the third item gives position 2.
     */
    private val bottomNavigationListener = object : BottomNavigationView.OnNavigationItemSelectedListener {

        var currentSelected: MenuItem? = null

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            if (item == currentSelected) return false
            currentSelected = item
            val itemPosition = bottomNavigationView.menu
                .itemsSequence()
                .indexOf(item)
            mainRouter.navigateTo(itemPosition)
            return true
        }
    }

    override fun activityLayout() = R.layout.activity_main

    /**
     * Injection and the router listener come before super.onCreate, so these fields are ready for
     * whatever the base onCreate does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SmartSkyApp.addMainComponent(MainModule(this)).inject(this)
        mainRouter.setListener(this)
        super.onCreate(savedInstanceState)
        setScreenOrientation()
        setFullScreen()
    }

    /**
     * Only phones are locked to portrait; other devices keep the default orientation.
     */
    private fun setScreenOrientation() {
        if (DisplayUtils.isPhone(this)) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Keeps the screen on while this window is shown and lets content lay out behind the system
     * bars, with stable insets.
     */
    private fun setFullScreen() {
        window?.apply {
            addFlags(FLAG_KEEP_SCREEN_ON)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * On tablets the child container is placed above the bottom bar; if its layout params are not
     * RelativeLayout params, nothing changes.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        setupBottomNavigationView(savedInstanceState != null)
        if (DisplayUtils.isTablet(this)) {
            (childContainer.layoutParams as? RelativeLayout.LayoutParams)
                ?.apply {
                    addRule(RelativeLayout.ABOVE, R.id.bottomNavigationView)
                    childContainer.layoutParams = this
                } ?: return
        }
    }

    /**
     * The first item is selected only on a fresh start; when state is restored, the bar keeps its
     * restored selection.
     */
    private fun setupBottomNavigationView(isRestoringState: Boolean) {
        with(bottomNavigationView) {
            setOnNavigationItemSelectedListener(bottomNavigationListener)
            if (!isRestoringState) {
                setCurrentItemPosition(0)
            }
        }
    }

    /**
     * Only intents with TABS_ACTIVITY_ACTION are used; a missing itemPosition extra yields -1,
     * which is skipped, so any other intent leaves the current tab unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.takeIf { it.action == TABS_ACTIVITY_ACTION }
            ?.let { it.getIntExtra(TABS_EXTRA_ITEM_POSITION, -1) }
            ?.takeIf { it != -1 }
            ?.let { mainRouter.navigateTo(it) }
    }

    /**
     * Stops the tracking service that onStop may have started when the activity went to the
     * background.
     */
    override fun onStart() {
        stopService(Intent(this, RouteTrackingService::class.java))
        super.onStart()
    }

    // Keeps an active route tracked by a foreground service while the activity is in the background
    override fun onStop() {
        super.onStop()
        // The service starts only when there is location permission for the background, the
        // current route is active, and the activity is not finishing.
        if (isBackgroundLocationEnable() && routeManager.currentRoute.isActive && !isFinishing) {
            ContextCompat.startForegroundService(this, Intent(this, RouteTrackingService::class.java))
        }
    }

    /**
     * Before API 29 there is no separate background location permission, so the check passes; from
     * API 29 on, ACCESS_BACKGROUND_LOCATION must be granted.
     */
    private fun isBackgroundLocationEnable() =
        Build.VERSION.SDK_INT < 29 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED


    // The listener is detached so that selecting the item here doesn't trigger navigation again
    override fun onNavigationItemChanged(itemPosition: Int) {
        // Setting currentSelected to this item makes a later tap on the same item count as a
        // repeat, so it is ignored.
        bottomNavigationView.setOnNavigationItemSelectedListener(null)
        val item = bottomNavigationView.menu.getItem(itemPosition)
        bottomNavigationListener.currentSelected = item
        bottomNavigationView.selectedItemId = item.itemId
        bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationListener)
    }

    /**
     * When the router does not consume back, the user must confirm before the default back
     * handling runs; cancel leaves the screen open.
     */
    override fun onBackPressed() {
        if (!mainRouter.handleBackPressed()) {
            CustomAlertDialog.Builder(this, R.style.AlertDialogStyle)
                    .setTitle("Выход из приложения")
                    .setMessage("Вы действительно хотите выйти из приложения?")
                    .setPositiveButton(R.string.yes) { _, _ -> super.onBackPressed() }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()
        }
    }

    /**
     * Any dismissal, including the OK button, clears the credentials and opens the login screen.
     */
    override fun showAuthorizationErrorDialog(@StringRes message: Int) {
        val builder = CustomAlertDialog.Builder(this, R.style.AlertDialogStyle).apply {
            setTitle(R.string.authorization_error)
            setMessage(message)
            setNegativeButton(android.R.string.ok) { _, _ -> }
            setOnDismissListener { startLoginActivity() }
        }
        builder.show()
    }

    /**
     * CLEAR_TOP removes the activities above an existing login activity in the task, and finish
     * closes this screen so back does not return to it.
     */
    private fun startLoginActivity() {
        CredentialsManager.clearCredentials()
        Intent(this, LoginActivity::class.java)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            .also { startActivity(it) }
        finish()
    }

    /**
     * Shows the same locking dialog, with the same arguments, as showSubscriptionExpiredDialog.
     */
    override fun showTrialExpiredDialog(user: User, credentials: Credentials) {
        Bundle()
            .apply {
                putParcelable("credentials", credentials)
                putParcelable("user", user)
            }
            .also {
                ExpiredSubscriptionLockingDialog()
                    .apply { arguments = it }
                    .show(supportFragmentManager, "")
            }
    }

    override fun showSubscriptionExpiredDialog(user: User, credentials: Credentials) {
        Bundle()
            .apply {
                putParcelable("credentials", credentials)
                putParcelable("user", user)
            }
            .also {
                ExpiredSubscriptionLockingDialog()
                    .apply { arguments = it }
                    .show(supportFragmentManager, "")
            }
    }

    /**
     * Unlike the other subscription dialogs, this one receives user and credentials wrapped in one
     * SubscriptionsScreenParams under the key params.
     */
    override fun showSubscriptionDialog(user: User, credentials: Credentials) {
        Bundle()
            .apply { putParcelable("params", SubscriptionsScreenParams(user, credentials)) }
            .also {
                SubscriptionPurchaseDialog()
                    .apply { arguments = it }
                    .show(supportFragmentManager, "")
            }
    }

    /**
     * The dialogs are shown with an empty tag, so they cannot be told apart by tag in the fragment
     * manager.
     */
    override fun showBuySubscriptionDialog(user: User, credentials: Credentials) {
        Bundle()
            .apply {
                putParcelable("credentials", credentials)
                putParcelable("user", user)
            }
            .also {
                BuySubscriptionDialog()
                    .apply { arguments = it }
                    .show(supportFragmentManager, "")
            }
    }

    override fun onDestroy() {
        // Detaches the router from this instance and drops the main component; the next onCreate
        // builds a new one.
        mainRouter.setListener(null)
        SmartSkyApp.clearMainComponent()
        // Downloads stop together with this activity, but not when it is only recreated.
        if (!isChangingConfigurations) {
            stopService(Intent(this, NewDownloadService::class.java))
        }
        super.onDestroy()
    }
}
