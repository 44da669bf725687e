/*
 * A full-screen dialog that offers one map for purchase, while its presenter drives what is shown
 * through the view setters: loading, preview and price, status text, retry and support buttons,
 * and a success or error icon. onCreate reads the map from the arguments, builds a Dagger
 * subcomponent around it and injects the presenter. @ProvidePresenter then hands that injected
 * instance to Moxy instead of a new one. Button clicks only forward to the presenter. The
 * presenter ends the flow through close, which reports a list of maps to the optional listener and
 * dismisses.
 */
package com.norvino.smartsky.ui.dialogs.buymap

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.product.MapPurchaseModule
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.android.getDrawableByPath
import com.norvino.smartsky.extensions.android.setVisible
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.custom.dialog.fullscreen.LargeDialogFragment
import com.norvino.smartsky.utils.EmailIntentChooserHelper

import javax.inject.Inject

class MapPurchaseDialog : LargeDialogFragment(), MapPurchaseView {

    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.status) lateinit var statusTextView: TextView
    @BindView(R.id.mapPreviewImage) lateinit var mapPreviewImage: ImageView
    @BindView(R.id.completionIcon) lateinit var completionIcon: ImageView
    @BindView(R.id.notes) lateinit var notes: TextView
    @BindView(R.id.buyButton) lateinit var buyButton: Button
    @BindView(R.id.retryButton) lateinit var retryButton: Button
    @BindView(R.id.contactSupportButton) lateinit var contactSupportButton: Button
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar

    override fun fragmentLayout() = R.layout.dialog_map_purchase

    @InjectPresenter
    @Inject
    lateinit var presenter: MapPurchasePresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The map to purchase must be passed in the arguments; injection depends on it
        val map = arguments?.getParcelable<MapBox>("map") ?: throw IllegalStateException()
        // Injection runs before super.onCreate so that presenter is already set if
        // providePresenter is called during the base class's creation.
        SmartSkyApp.getAppComponent().addMapPurchaseComponent(MapPurchaseModule(map)).inject(this)
        super.onCreate(savedInstanceState)
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick() {
        // Closing by hand reports an empty list, so the listener cannot tell it apart from a close
        // with no maps.
        close(listOf())
    }

    @OnClick(R.id.buyButton)
    fun onBuyButtonClick() {
        // The billing flow needs the host activity, so this throws if the dialog is not attached.
        presenter.launchBillingFlow(requireActivity())
    }

    @OnClick(R.id.retryButton)
    fun onRetryButtonClick() {
        presenter.retry()
    }

    @OnClick(R.id.contactSupportButton)
    fun onContactSupportButtonClick() {
        presenter.contactSupport()
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setPrice(price: String) {
        // The price string arrives preformatted and is placed into the buy_for template on the
        // button.
        buyButton.text = getString(R.string.buy_for, price)
    }

    override fun setMapPreview(imagePath: String) {
        mapPreviewImage.setImageDrawable(context.getDrawableByPath(imagePath))
    }

    /**
     * Only the preview, buy button and notes switch together. Title, status, icon and the other
     * buttons keep their own visibility.
     */
    override fun setContentVisible(visible: Boolean) {
        mapPreviewImage.setVisible(visible)
        buyButton.setVisible(visible)
        notes.setVisible(visible)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        progressBar.setVisible(visible)
    }

    override fun setRetryButtonVisible(visible: Boolean) {
        retryButton.setVisible(visible)
    }

    override fun setContactSupportButtonVisible(visible: Boolean) {
        contactSupportButton.setVisible(visible)
    }

    override fun setStatusText(text: String?) {
        statusTextView.text = text
        // Both null and "" hide the status line, so the presenter can clear it with either value.
        statusTextView.setVisible(text != null && text.isNotEmpty())
    }

    override fun setCompletionIconVisible(visible: Boolean) {
        completionIcon.setVisible(visible)
    }

    override fun setCompletionIconSuccessImage() {
        completionIcon.setImageResource(R.drawable.ic_check_circle_outline_48dp)
        // The tint is reset on each switch because the same view alternates between the success
        // image (accent tint) and the error image (secondary text tint).
        ImageViewCompat.setImageTintList(
                completionIcon,
                ColorStateList.valueOf(context.getColorCompat(R.color.colorAccent))
        )
    }

    override fun setCompletionIconErrorImage() {
        completionIcon.setImageResource(R.drawable.ic_error_outline_48dp)
        ImageViewCompat.setImageTintList(
                completionIcon,
                ColorStateList.valueOf(context.getColorCompat(R.color.textColorSecondary))
        )
    }

    override fun close(maps: List<MapBox>) {
        // The listener runs before dismiss. If none is set, the dialog only dismisses.
        listener?.invoke(maps)
        dismiss()
    }

    /**
     * Set by the code that opens the dialog. It is not kept across recreation, so a recreated
     * dialog closes without reporting.
     */
    var listener: ((List<MapBox>) -> Unit)? = null

    override fun showEmailClientChooser(emailText: String) {
        val title = getString(R.string.email_to_support_team)
        // The body comes from the presenter. The recipient and subject are fixed here.
        EmailIntentChooserHelper.showEmailClientChooser(
                context,
                title,
                listOf("support@mapvendor.example"),
                "Smartsky Android Billing Error",
                emailText
        )
    }
}
