package com.norvino.smartsky

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * Checks that screens open: each [check] opens one screen and notes it if it does not, and [assertOpened] lists
 * every screen that did not open. A screen counts as open when its fragment is added, its layout inflated and a
 * ButterKnife-bound view of it is set.
 */
abstract class ScreenChecks {

    private val failures = mutableListOf<String>()

    protected fun check(screen: String, open: () -> Unit) {
        try {
            open()
        } catch (e: Throwable) {
            e.printStackTrace()
            failures += "$screen: ${generateSequence(e) { it.cause }.joinToString(" <- ") { it.toString() }}"
        }
    }

    /** Runs the pending fragment transactions, then looks the screen up. */
    protected fun inflated(find: () -> Fragment?): View {
        ShadowLooper.idleMainLooper()
        val screen = checkNotNull(find()) { "not added" }
        return checkNotNull(screen.view ?: (screen as? DialogFragment)?.dialog?.window?.decorView) {
            "${screen.javaClass.simpleName} has no view"
        }
    }

    /** The screen is shown and ButterKnife set its view field [name]. */
    protected fun bound(name: String, find: () -> Any?) {
        ShadowLooper.idleMainLooper()
        val screen = checkNotNull(find()) { "not added" }
        if (screen is Fragment) inflated { screen }
        check(field(screen, name) is View) { "${screen.javaClass.simpleName}.$name not bound" }
    }

    protected fun field(owner: Any, name: String): Any? =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }
            .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == name } }
            .first()
            .apply { isAccessible = true }
            .get(owner)

    protected fun assertOpened() = assertTrue(failures.joinToString("\n"), failures.isEmpty())
}
