/*
 * Gives each tab one child fragment in the root container of a shared host layout. Once the view
 * is created, the container gets the subclass's first fragment. Back presses go to the current
 * child first and reach the host only if that child does not handle them.
 */
package com.norvino.smartsky.ui.activity.main.routing.delegate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.base.BaseRouter

abstract class BaseHostFragment : BaseFragment() {

    override fun fragmentLayout() = R.layout.fragment_host

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so it must be able to handle a container that already holds
        // a restored child.
        attachFragment()
    }

    abstract fun firstFragment(): Fragment

    protected open fun attachFragment() {
        val fragment = firstFragment()
        val childFragmentTag = fragment::class.java.name

        // The empty let yields Unit, so the add runs only when the container is empty and a
        // restored child is not duplicated.
        childFragmentManager.findFragmentById(R.id.rootContainer)?.let {
            // do nothing
        } ?: childFragmentManager
            .beginTransaction()
            .add(R.id.rootContainer, fragment, childFragmentTag)
            .commit()
    }

    /**
     * Returns true only when the child, if it is a BaseRouter, consumes the press; otherwise the
     * base class decides.
     */
    override fun handleBackPress(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.rootContainer)
        if (fragment is BaseRouter) {
            if (fragment.handleBackPress()) {
                return true
            }
        }
        return super.handleBackPress()
    }
}
