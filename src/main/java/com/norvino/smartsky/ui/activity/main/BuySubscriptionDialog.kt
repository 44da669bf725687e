/*
 * Shows a trial-access alert whose buy button opens SubscriptionPurchaseDialog with the user and
 * credentials taken from this dialog's arguments, and whose later button just closes it. init must
 * run before the buy button is pressed, because it fills the lateinit fields that
 * showSubscriptionDialog reads.
 */
package com.norvino.smartsky.ui.activity.main

import android.app.Dialog
import android.os.Bundle

import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionsScreenParams

import java.util.Objects

class BuySubscriptionDialog : BaseDialogFragment() {

    private lateinit var credentials: Credentials
    private lateinit var user: User

    private fun showSubscriptionDialog(user: User, credentials: Credentials) {
        val args = Bundle()
        args.putParcelable(
            "params",
            SubscriptionsScreenParams(user, credentials)
        )
        val fragment = SubscriptionPurchaseDialog()
        fragment.arguments = args
        // activity!! throws if the fragment is detached. This dialog dismisses itself once the
        // purchase dialog is shown, so only the purchase dialog stays on screen.
        fragment.show(activity!!.supportFragmentManager, "")
        dismiss()
    }

    override fun fragmentLayout(): Int {
        // The dialog's content is built by the alert builder in onCreateDialog rather than from a
        // layout resource.
        return 0
    }

    override fun init(arguments: Bundle) {
        val c: Credentials? = arguments.getParcelable("credentials")
        // requireNonNull throws a NullPointerException with this message when the key is absent,
        // so a missing argument fails in init rather than at the button press.
        credentials = Objects.requireNonNull(c, "Credentials is required") as Credentials
        val u: User? = arguments.getParcelable("user")
        user = Objects.requireNonNull(u, "User is required") as User
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: CustomAlertDialog.Builder = CustomAlertDialog.Builder(context, R.style.AlertDialogStyle)
        builder.setTitle(R.string.trial_access_title)
        builder.setMessage(resources.getString(R.string.trial_access_message))
        builder.setPositiveButton(R.string.buy_now) { dialog, id -> showSubscriptionDialog(user, credentials) }
        builder.setNeutralButton(R.string.later) { dialog, id -> dismiss() }
        return builder.create()
    }
}
