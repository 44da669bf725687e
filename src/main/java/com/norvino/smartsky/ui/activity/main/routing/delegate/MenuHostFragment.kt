/*
 * Shows the menu as the host's child and hands it a copy of any arguments the host has. Unlike the
 * airport host, it reuses a child that already fills the container. It clears its own arguments so
 * they are delivered only once.
 */
package com.norvino.smartsky.ui.activity.main.routing.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.fragments.menu.MenuFragment

class MenuHostFragment : BaseHostFragment() {

    override fun firstFragment(): Fragment = MenuFragment()

    override fun attachFragment() {
        // Pulling the existing child first means new arguments reach a restored menu rather than a
        // discarded new instance.
        val fragment = childFragmentManager.findFragmentById(R.id.rootContainer) ?: firstFragment()
        val arguments = this.arguments
        if (arguments != null && !arguments.isEmpty) {
            val bundle = Bundle()
            bundle.putAll(arguments)
            fragment.arguments = bundle

            arguments.clear()
        }
        val childFragmentTag = fragment::class.java.name

        // Only a newly created child is added; an existing one keeps its place.
        childFragmentManager.findFragmentById(R.id.rootContainer)?.let {
            // do nothing
        } ?: childFragmentManager
            .beginTransaction()
            .add(R.id.rootContainer, fragment, childFragmentTag)
            .commit()
    }
}
