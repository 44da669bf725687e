/*
 * Shows a dialog the user cannot cancel, whose two buttons and notes are set up by its presenter
 * through the view methods. The presenter is built from the user and credentials passed in the
 * fragment arguments. The purchase flow opens as a child dialog and reports its result to a
 * callback supplied by the presenter. Back press and exit finish the hosting activity instead of
 * just dismissing the dialog.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.extensions.android.setVisible
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.custom.dialog.fullscreen.LargeDialogFragment
import java.util.Objects

class ExpiredSubscriptionLockingDialog: LargeDialogFragment(), ExpiredSubscriptionDialogView {

    private val argumentsRequired: Boolean = true
    @InjectPresenter lateinit var presenter: ExpiredSubscriptionPresenter
    @BindView(R.id.primaryButton) lateinit var primaryButton: Button
    @BindView(R.id.secondaryButton) lateinit var secondaryButton: Button
    @BindView(R.id.notes) lateinit var notes: TextView

    override val isArgumentsRequired get() = argumentsRequired

    /**
     * If the arguments are missing or lack either key, requireNonNull throws a
     * NullPointerException with the given message, so the dialog must be created with both
     * parcelables.
     */
    @ProvidePresenter fun providePresenter() = ExpiredSubscriptionPresenter(
        Objects.requireNonNull<Credentials>(arguments?.getParcelable<Credentials>("credentials"), "Credentials is required"),
        Objects.requireNonNull<User>(arguments?.getParcelable<User>("user"), "User is required")
    )

    override fun setupDialog(dialog: Dialog) {
        // With cancelling off, pressing back or touching outside does not dismiss the dialog on
        // its own; leaving goes through handleBackPress or the buttons.
        isCancelable = false
    }

    override fun setNotesVisible(visible: Boolean) {
        notes.setVisible(visible)
    }
    override fun setPrimaryButton(text: String, onClick: () -> Unit) {
        primaryButton.text = text
        // Each call replaces this button's listener, so only the latest onClick runs.
        primaryButton.setOnClickListener { onClick() }
    }

    override fun setSecondaryButton(text: String, onClick: () -> Unit) {
        secondaryButton.text = text
        secondaryButton.setOnClickListener { onClick() }
    }

    override fun close() {
        dismiss()
    }

    override fun handleBackPress(): Boolean {
        // Finishes the activity and then returns true, so back press never just closes this
        // dialog.
        exit()
        return true
    }

    override fun exit() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    override fun fragmentLayout() = R.layout.dialog_expired_susbription

    override fun showSubscriptionDialog(user: User, credentials: Credentials, unacknowledgedPurchase: Purchase?,
                                        onSubscriptionResult: (SubscriptionPurchaseResult) -> Unit) {
        val bundle = Bundle()
        bundle.putParcelable("params", SubscriptionsScreenParams(user, credentials, purchase = unacknowledgedPurchase))

        // Shown through childFragmentManager so the purchase dialog belongs to this fragment. The
        // callback is set as a property, while only the params go into the bundle.
        SubscriptionPurchaseDialog().apply {
            arguments = bundle
            listener = onSubscriptionResult
        }.show(childFragmentManager, null)
    }
}
