/*
 * Tells the user their subscription has expired and shows the expiry date. It offers to renew or
 * cancel. Renewing hands the same "credentials" and "user" arguments to SubscriptionPurchaseDialog
 * and then dismisses this alert, so only the purchase dialog stays on screen. Both arguments are
 * required and are read in init before the dialog is built.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.app.Dialog
import android.os.Bundle
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.utils.TimeUtils
import java.util.Date
import java.util.Objects

class SubscriptionExpireAlertDialog : BaseDialogFragment() {
    private lateinit var credentials: Credentials
    private lateinit var user: User

    /**
     * No layout is inflated because onCreateDialog builds the whole dialog.
     */
    override fun fragmentLayout(): Int = 0

    override fun init(arguments: Bundle) {
        // A missing key throws NullPointerException with the given message.
        credentials = Objects.requireNonNull(arguments.getParcelable("credentials"), "Credentials is required")
        user = Objects.requireNonNull(arguments.getParcelable("user"), "User is required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no access data or expiry date, today's date is shown. If formatting yields null,
        // the message gets an empty string.
        val expireDate = TimeUtils.formatDate("dd.MM.yyyy", user.access?.appAccessExpireDate ?: Date()) ?: ""
        val builder = CustomAlertDialog.Builder(context, R.style.AlertDialogStyle)
        builder.setTitle(R.string.subscription_expired_title)
        builder.setMessage(resources.getString(R.string.subscription_expired_message, expireDate))
        builder.setPositiveButton(R.string.renew) { _, _ -> showSubscriptionDialog(user, credentials) }
        builder.setNeutralButton(R.string.cancel) { _, _ -> dismiss() }
        return builder.create()
    }

    private fun showSubscriptionDialog(user: User, credentials: Credentials) {
        val bundle = Bundle()
        bundle.putParcelable("credentials", credentials)
        bundle.putParcelable("user", user)
        val dialog = SubscriptionPurchaseDialog().apply {
            arguments = bundle
        }
        dialog.show(activity!!.supportFragmentManager, "")
        // Dismissing after show keeps the purchase dialog and removes this alert.
        dismiss()
    }
}
