/*
 * Null-tolerant visibility checks for fragments and dialogs, plus a dialog show that does nothing
 * once the manager's state is saved.
 */
package com.norvino.smartsky.extensions.android

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment?.isShowing() = this != null && !isRemoving

fun DialogFragment?.isShowing() = this?.dialog?.isShowing == true

fun DialogFragment.showAllowingStateLoss(fragmentManager: FragmentManager, tag: String?) {
    if (fragmentManager.isStateSaved) {
        return
    }

    show(fragmentManager, tag)
}
