/*
 * Shows the user's account details as a refreshable list and carries out what its presenter asks
 * for. That covers progress and error states, the logout confirmation and its blocking progress
 * dialog, the subscription purchase dialog, opening the store page and returning to login. User
 * input goes into the presenter through pull to refresh, the toolbar logout item and the
 * buy-subscription banner. The presenter answers through the AccountView methods.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.extensions.android.setVisible
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.activity.splash.LoginActivity
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.BuySubscriptionBannerAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.DeviceSectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.PropertyNameValueAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.UserSubscriptionInfoAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseResult
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionsScreenParams
import com.norvino.smartsky.ui.fragments.menu.MenuItemFragment

class AccountFragment : MenuItemFragment(), AccountView {

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.userInfoRecyclerView)
    lateinit var userInfoRecyclerView: RecyclerView

    @BindView(R.id.errorView)
    lateinit var errorView: TextView

    @InjectPresenter
    lateinit var presenter: AccountPresenter

    private lateinit var adapter: AutoRefreshDelegationAdapter
    /**
     * Holds only the most recently shown dialog; hideProgressDialog dismisses that one and does
     * nothing if none was shown.
     */
    private var progressDialog: ProgressDialog? = null

    override fun fragmentLayout(): Int {
        return R.layout.fragment_account
    }

    override fun getTitle(): Int {
        return R.string.menu_item_account
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        toolbar.run {
            inflateMenu(R.menu.menu_account_fragment)
            setOnMenuItemClickListener(this@AccountFragment::onMenuItemSelected)
        }

        refreshLayout.apply {
            // Pull to refresh asks the presenter to reload; the spinner stops only when the
            // presenter calls setRefreshProgressVisible(false).
            setOnRefreshListener { presenter.refreshUserDetails() }
        }

        // The delegates decide how each ListItem is drawn, so showUserDetails can pass a mixed
        // list; the banner's click goes straight to the presenter's subscribe handler.
        adapter = AutoRefreshDelegationAdapter(AdapterDelegatesManager().apply {
            addDelegate(SectionAdapterDelegate(2))
            addDelegate(UserSubscriptionInfoAdapterDelegate())
            addDelegate(PropertyNameValueAdapterDelegate())
            addDelegate(DeviceSectionAdapterDelegate())
            addDelegate(BuySubscriptionBannerAdapterDelegate {
                presenter.onSubscribeButtonClick()
            })
        })

        userInfoRecyclerView.adapter = adapter
        userInfoRecyclerView.addItemDecoration(HorizontalDividerDecoration(context!!))
        // Change animations are turned off below, so rows updated by setItems are redrawn in place
        // instead of cross-fading; the cast expects the default animator, which is a
        // SimpleItemAnimator.
        userInfoRecyclerView.layoutManager = LinearLayoutManager(activity)
        (userInfoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Returns true for every item, so any click counts as handled; only logout triggers an action.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        val itemID = item.itemId
        when (itemID) {
            R.id.logout -> presenter.onLogoutButtonClick()
        }

        return true
    }

    /**
     * The list container is made visible only here, and the adapter's items are replaced by the
     * given list.
     */
    override fun showUserDetails(userInfo: List<ListItem>) {
        refreshLayout.setVisible(true)
        adapter.setItems(userInfo)
    }

    /**
     * A spinner dialog that back presses and outside taps cannot close, shown with the
     * clearing-before-exit message; it stays until hideProgressDialog.
     */
    override fun showProgressDialog() {
        progressDialog = ProgressDialog(requireContext()).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setMessage(getString(R.string.clearing_before_exit_status))
            setCancelable(false)
            show()
        }
    }

    override fun showSubscriptionDialog(user: User,
                                        credentials: Credentials,
                                        purchase: Purchase?,
                                        onSubscriptionResult: (SubscriptionPurchaseResult) -> Unit) {

        // Passes the user, the credentials and the optional pending purchase to the dialog under
        // the "params" key; purchase may be null.
        val bundle = Bundle().apply {
            putParcelable("params", SubscriptionsScreenParams(
                    user,
                    credentials = credentials,
                    purchase = purchase
            ))
        }

        SubscriptionPurchaseDialog().apply {
            arguments = bundle
            listener = onSubscriptionResult
        }.show(requireFragmentManager(), "")
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun setErrorViewVisible(visible: Boolean) {
        errorView.setVisible(visible)
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        refreshLayout.isRefreshing = visible
    }

    override fun setProgressBarVisible(visible: Boolean) {
        progressBar.setVisible(visible)
    }

    /**
     * Confirming runs onConfirm; the negative button has a null listener, so it only closes the
     * dialog.
     */
    override fun showLogoutAlertDialog(onConfirm: () -> Unit) {
        CustomAlertDialog.Builder(context!!, R.style.AlertDialogStyle)
                .setTitle(R.string.logout_title)
                .setMessage(R.string.account_exit_hint)
                .setPositiveButton(R.string.logout_action) { _, _ -> onConfirm() }
                .setNegativeButton(android.R.string.no, null)
                .create().show()
    }

    override fun openGooglePlay(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // Any failure to start the view intent, such as no app able to handle the URL, ends in a
        // toast instead of a crash.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Unable open Google Play")
        }
    }

    /**
     * Finishing the hosting activity after starting LoginActivity stops back navigation from
     * returning here; FLAG_ACTIVITY_CLEAR_TOP also closes activities above an existing
     * LoginActivity.
     */
    override fun startLoginScreen() {
        val intent = Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        activity?.finish()
    }

}
