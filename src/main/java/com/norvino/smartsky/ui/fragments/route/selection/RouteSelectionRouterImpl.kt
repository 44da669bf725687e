/*
 * Switches fragments inside one container. navigateTo first clears the back stack, then detaches
 * the current fragment. It then reattaches the fragment stored under the class-name tag, or adds a
 * new one, so the list screens keep their state between switches. Route details instead replace
 * the container and go on the back stack.
 */
package com.norvino.smartsky.ui.fragments.route.selection

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvino.smartsky.extensions.android.clearBackStack
import com.norvino.smartsky.ui.dialogs.TrackListFragment
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment

class RouteSelectionRouterImpl(
    private val context: Context,
    private val containerId: Int,
    private val fragmentManager: FragmentManager
) :
    RouteSelectionRouter {

    override fun showRouteListFragment() {
        navigateTo(RouteListFragment::class.java)
    }

    /**
     * The uuid is stored under "uuid", the key that RouteInfoFragment.init reads.
     */
    override fun showRouteInfoFragment(uuid: String) {
        val args = Bundle()
        args.putString("uuid", uuid)

        val transaction = fragmentManager.beginTransaction()

        val cachedFragment =
            fragmentManager.findFragmentByTag(RouteInfoFragment::class.java.name)

        // attach returns the transaction, so attached is non-null exactly when a fragment with
        // this tag exists, and only then is creation skipped.
        val attached = cachedFragment?.let { transaction.attach(it) }

        if (attached == null) {
            val fragment = Fragment.instantiate(
                context, RouteInfoFragment::class.java.name, args
            )
            transaction.addToBackStack(RouteInfoFragment::class.java.name)
            transaction.replace(containerId, fragment, RouteInfoFragment::class.java.name)
        }

        transaction.commit()
    }

    override fun showTrackListFragment() {
        navigateTo(TrackListFragment::class.java)
    }

    private fun <T : Fragment> navigateTo(clazz: Class<T>) {
        // Clearing the back stack first pops any route-details entry that showRouteInfoFragment
        // added.
        fragmentManager.clearBackStack()

        val transaction = fragmentManager.beginTransaction()

        val currentDetached = detachCurrent(transaction)

        val cachedFragment = fragmentManager.findFragmentByTag(clazz.name)

        val attached = cachedFragment?.let { transaction.attach(it) }

        if (attached == null) {
            val fragment = Fragment.instantiate(context, clazz.name)

            transaction.add(containerId, fragment, clazz.name)
        }

        // The open transition is set only when a fragment was detached, not when the container was
        // empty.
        if (currentDetached) transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        transaction.commit()
    }

    /**
     * The current fragment is detached rather than removed, so it stays in the manager and
     * findFragmentByTag can find it again.
     */
    private fun detachCurrent(transaction: FragmentTransaction): Boolean {
        val current = fragmentManager.findFragmentById(containerId)

        return if (current != null) {
            transaction.detach(current)
            true
        } else {
            false
        }
    }

}
