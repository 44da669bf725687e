/*
 * Shows the subscription purchase dialog as an MVP view whose presenter decides what the screen
 * displays. In onCreate, the dialog reads the screen params from its arguments and builds a
 * subscription component from them. That component injects the presenter. The presenter then
 * drives the UI through the view setters below, and button clicks, page changes and back presses
 * are sent back to it. Nothing is dismissed directly: the presenter calls close, which reports the
 * result to listener and then dismisses this dialog or its locking parent.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.content.res.ColorStateList
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.subscription.SubscriptionModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.android.setVisible
import com.norvino.smartsky.extensions.android.setVisibleOrGone
import com.norvino.smartsky.ui.custom.dialog.fullscreen.LargeDialogFragment
import com.norvino.smartsky.utils.EmailIntentChooserHelper
import javax.inject.Inject

class SubscriptionPurchaseDialog : LargeDialogFragment(), SubscriptionPurchaseView {

    /**
     * Dagger fills this field, and providePresenter hands the same instance to the MVP library, so
     * it is not created a second time.
     */
    @InjectPresenter
    @Inject
    internal lateinit var presenter: SubscriptionPurchasePresenter

    @ProvidePresenter
    fun providePresenter(): SubscriptionPurchasePresenter = presenter

    /**
     * Receives the purchase result when close runs; if it is null, nobody is notified.
     */
    var listener: ((SubscriptionPurchaseResult) -> Unit)? = null

    @BindView(R.id.closeButton)
    lateinit var closeButton: ImageButton

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.tariffPlan)
    lateinit var tariffPlan: TextView

    @BindView(R.id.iconDropDown)
    lateinit var iconDropDown: ImageView

    @BindView(R.id.priceWithDropDownIconContainer)
    lateinit var priceWithDropDownIconContainer: ViewGroup

    @BindView(R.id.titleContainer)
    lateinit var titleContainer: ViewGroup

    @BindView(R.id.status)
    lateinit var statusTextView: TextView

    @BindView(R.id.completionIcon)
    lateinit var completionIcon: ImageView

    @BindView(R.id.progressBar)
    lateinit var progressBar: View

    @BindView(R.id.dotsIndicator)
    lateinit var dotsIndicator: TabLayout

    @BindView(R.id.subscribeButton)
    lateinit var subscribeButton: Button

    @BindView(R.id.retryButton)
    lateinit var retryButton: Button

    @BindView(R.id.priceNotes)
    lateinit var priceNotes: TextView

    @BindView(R.id.contactSupportButton)
    lateinit var contactSupportButton: Button

    @BindView(R.id.subscriptionsPager)
    lateinit var subscriptionsPager: ViewPager

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick() {
        onBackPressed()
    }

    @OnClick(R.id.retryButton)
    fun onRetryButtonClick() {
        presenter.retryAcknowledge()
    }

    @OnClick(R.id.contactSupportButton)
    fun onContactSupportButtonClick() {
        presenter.contactSupport()
    }

    private lateinit var pagerAdapter: SubscriptionPagerAdapter

    /**
     * Back does not dismiss directly; the presenter decides and later calls close with a result.
     */
    override fun onBackPressed() {
        presenter.onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog can only be created with a SubscriptionsScreenParams stored under ARG_PARAMS;
        // without one it fails right away.
        val params = arguments?.getParcelable<SubscriptionsScreenParams>(ARG_PARAMS)
                ?: throw IllegalStateException("params is required")
        // Injecting before super.onCreate means presenter is already set when the base class's
        // creation step runs.
        SmartSkyApp.getAppComponent().addSubscriptionComponent(SubscriptionModule(params)).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun fragmentLayout(): Int = R.layout.dialog_subscription_purchase

    override fun setupDialog(dialog: Dialog) {
        dialog.window?.setWindowAnimations(R.style.SlideUpDownAnimation)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Uses childFragmentManager, so the page fragments are nested inside this dialog.
        pagerAdapter = SubscriptionPagerAdapter(childFragmentManager)
        subscriptionsPager.adapter = pagerAdapter
        // The tab layout acts as a dot indicator, with one tab per pager page.
        dotsIndicator.setupWithViewPager(subscriptionsPager)
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setTariffPlan(tariffPlan: String) {
        this.tariffPlan.text = tariffPlan
        this.tariffPlan.visibility = View.VISIBLE
        // The price notes appear together with the tariff plan.
        priceNotes.visibility = View.VISIBLE
    }

    override fun setSubscribeButtonEnabled(enabled: Boolean) {
        subscribeButton.isEnabled = enabled
        // When enabled, the button reads get subscription and starts the purchase with the host
        // activity. When disabled, it marks the current plan and has no click handler.
        if (enabled) {
            subscribeButton.setText(R.string.get_subscription)
            subscribeButton.setOnClickListener { presenter.onSubscribeButtonClick(requireActivity()) }
        } else {
            subscribeButton.setText(R.string.current_subscription)
            subscribeButton.setOnClickListener(null)
        }
    }

    override fun showTariffPlanDropDownMenu(items: List<TariffPlanItem>, onNewPlanSelected: (TariffPlanItem) -> Unit) {
        // The menu opens 4dp below the price container, at offset (0, yOffset).
        val yOffset = DisplayUtils.convertDpToPx(4f)
        TariffPlanSelectionMenu(context, items, { onNewPlanSelected(it) })
                .showAtLocation(priceWithDropDownIconContainer, intArrayOf(0, yOffset))
    }

    override fun setDropDownMenuEnabled(enabled: Boolean) {
        iconDropDown.visibility = if (enabled) View.VISIBLE else View.GONE
        // A tap on the title opens the plan menu only while the menu is enabled, and the arrow
        // icon is hidden otherwise.
        titleContainer.setOnClickListener(if (!enabled) null else View.OnClickListener { presenter.onSubscriptionPlanClick() })
    }

    override fun setContentVisible(visible: Boolean) {
        subscriptionsPager.setVisible(visible)
        dotsIndicator.setVisible(visible)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        progressBar.setVisibleOrGone(visible)
    }

    override fun setRetryButtonVisible(visible: Boolean) {
        retryButton.setVisibleOrGone(visible)
    }

    override fun setSubscribeButtonVisible(visible: Boolean) {
        subscribeButton.setVisible(visible)
    }

    override fun setPriceNotesVisible(visible: Boolean) {
        priceNotes.setVisibleOrGone(visible)
    }

    override fun setContactSupportButtonVisible(visible: Boolean) {
        contactSupportButton.setVisibleOrGone(visible)
    }

    override fun setStatusText(text: String?) {
        statusTextView.text = text
        // A null or empty text hides the status line entirely.
        statusTextView.setVisibleOrGone(!text.isNullOrEmpty())
    }

    override fun setCompletionIconVisible(visible: Boolean) {
        completionIcon.setVisibleOrGone(visible)
    }

    override fun setCompletionIconSuccessImage() {
        completionIcon.setImageResource(R.drawable.ic_check_circle_outline_48dp)
        val accentColor = ColorStateList.valueOf(context.getColorCompat(R.color.colorAccent))
        // Success uses the accent tint, while the error icon below uses the secondary text colour.
        ImageViewCompat.setImageTintList(completionIcon, accentColor)
    }

    override fun setCompletionIconErrorImage() {
        completionIcon.setImageResource(R.drawable.ic_error_outline_48dp)
        val errorColor = ColorStateList.valueOf(context.getColorCompat(R.color.textColorSecondary))
        ImageViewCompat.setImageTintList(completionIcon, errorColor)
    }

    override fun setContent(data: List<SubscriptionPage>) {
        pagerAdapter.data = data
        // Page selection reports the zero-based page index to the presenter.
        subscriptionsPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                presenter.onSubscriptionPageChanged(position)
            }
        })
    }

    override fun showEmailClientChooser(emailText: String) {
        val linkToDetailsText = context.getString(R.string.email_to_support_team)
        // Opens an email chooser with a fixed support recipient and subject; the body comes from
        // the presenter.
        EmailIntentChooserHelper.showEmailClientChooser(context,
                linkToDetailsText, listOf("support@helpdesk.example"), "Smartsky Android Billing Error", emailText)
    }

    override fun close(result: SubscriptionPurchaseResult) {
        // The listener hears the result before any dismissal happens.
        listener?.invoke(result)

        // When shown inside the locking dialog, only a purchase dismisses the whole stack
        val parent = parentFragment
        if (parent is ExpiredSubscriptionLockingDialog && result.resultCode == SubscriptionPurchaseResultCode.SUCCESS) {
            parent.dismiss()
        } else {
            // Any non-success result, or a dialog without the locking parent, closes only this
            // dialog, so the lock stays in place.
            dismiss()
        }
    }

    companion object {

        /**
         * Argument key under which the screen params must be stored.
         */
        private const val ARG_PARAMS = "params"
    }
}
