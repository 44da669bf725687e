package com.norvino.smartsky.ui.custom.dialog.fullscreen

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils

/**
 * Dialog fragment for large screens of their own: on phones the window fills the screen, on
 * tablets it takes most of it. The back key and the screens' own back buttons go through
 * handleBackPress first, so child fragments and subclasses can take it; otherwise the dialog closes.
 */
abstract class LargeDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : AppCompatDialog(context, theme) {
            override fun onBackPressed() {
                this@LargeDialogFragment.onBackPressed()
            }
        }.apply {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.contentBackground)))
        }
    }

    override fun onStart() {
        // The size is set before the base class lets subclasses adjust the window in setupDialog.
        dialog?.window?.let { window ->
            if (DisplayUtils.isPhone(window.context)) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                val metrics = resources.displayMetrics
                window.setLayout(
                    (metrics.widthPixels * TABLET_SIZE_FRACTION).toInt(),
                    (metrics.heightPixels * TABLET_SIZE_FRACTION).toInt()
                )
            }
        }
        super.onStart()
    }

    /**
     * Closes the dialog, unless handleBackPress takes the back press or the dialog is not cancelable.
     */
    override fun onBackPressed() {
        if (!handleBackPress() && isCancelable) {
            dismiss()
        }
    }

    companion object {
        private const val TABLET_SIZE_FRACTION = 0.8f
    }
}
