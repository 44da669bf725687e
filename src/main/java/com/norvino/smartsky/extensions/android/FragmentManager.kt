/*
 * Finds back-stack entries by name, ignoring case, pops to them or through them, and reads the top
 * two entries. The dialog helpers look up fragments by tag and show a dialog only when state isn't
 * saved and no dialog with that tag is already showing.
 */
package com.norvino.smartsky.extensions.android

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.popBackStackInclusive(tag: String) {
    popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

fun FragmentManager.clearBackStackExclusive(tag: String) {
    // Pops down to the named entry and keeps it (flag 0). If no entry has that name, the whole
    // stack is cleared.
    if (containsEntry(tag)) popBackStack(tag, 0) else clearBackStack()
}

fun FragmentManager.clearBackStack() {
    // A null name with the inclusive flag pops every entry.
    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

fun FragmentManager.containsEntry(tag: String) = getBackStackEntry(tag) != null

fun FragmentManager.getBackStackEntry(tag: String): FragmentManager.BackStackEntry? {
    repeat(backStackEntryCount) { i ->
        val entry = getBackStackEntryAt(i)
        // Scans from the bottom of the stack, so when names repeat, the oldest match is returned.
        if (tag.equals(entry.name, ignoreCase = true)) return entry
    }
    return null
}

fun FragmentManager.getLastBackStackEntry(): FragmentManager.BackStackEntry? =
    if (backStackEntryCount < 1) null else getBackStackEntryAt(backStackEntryCount - 1)

fun FragmentManager.getLastFragmentInStack(): Fragment? =
    getLastBackStackEntry()?.let { findFragmentByTag(it.name) }

fun FragmentManager.getPreLastBackStackEntry(): FragmentManager.BackStackEntry? =
    if (backStackEntryCount < 2) null else getBackStackEntryAt(backStackEntryCount - 2)

fun FragmentManager.showDialogFragment(
    context: Context,
    dialogClassName: String,
    tag: String? = null,
    args: Bundle? = null
) {
    if (isStateSaved) return

    // Skips the show when a dialog with this tag is already showing, and untagged requests are
    // never checked this way.
    if (tag != null && this.findDialogFragmentByTag(tag).isShowing()) return

    // Creates the class by name through reflection, and the cast throws if the class isn't a
    // DialogFragment.
    val fragment: DialogFragment = Fragment.instantiate(context, dialogClassName, args) as DialogFragment

    fragment.show(this, tag)
}

fun FragmentManager.findDialogFragmentByTag(tag: String) = findFragmentByTag(tag)?.let {
    if (it is DialogFragment) it else null
}

fun FragmentManager.isDialogFragmentShowing(tag: String) =
    (findFragmentByTag(tag) as? DialogFragment).isShowing()

fun FragmentManager.isFragmentShowing(tag: String) = findFragmentByTag(tag).isShowing()
