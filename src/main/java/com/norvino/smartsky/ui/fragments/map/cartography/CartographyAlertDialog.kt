/*
 * Shows a titled alert whose inflated layout is placed into a CustomAlertDialog, and pressing the
 * continue button starts CartographyService and closes it. onCreateDialog builds the bare dialog,
 * and setupView casts dialog back to CustomAlertDialog to insert the content view, so setupView
 * depends on the dialog built there.
 */
package com.norvino.smartsky.ui.fragments.map.cartography

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.services.CartographyService
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog

class CartographyAlertDialog : BaseDialogFragment() {

    override fun fragmentLayout(): Int {
        return R.layout.dialog_carthography_alert
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomAlertDialog.Builder(context!!, R.style.AlertDialogStyle)
                .setTitle(R.string.alert)
                .create().apply {
                    // Taps outside the dialog do not cancel it.
                    setCanceledOnTouchOutside(false)
                }
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        with(dialog as CustomAlertDialog) {
            setView(view)
        }
    }

    @OnClick(R.id.continueButton)
    fun onContinueButtonClick() {
        // Started as a plain service; the dialog neither waits for nor observes its result.
        context!!.startService(Intent(context, CartographyService::class.java))
        dismiss()
    }
}
