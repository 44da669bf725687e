/*
 * Hosts the airport tab: it shows the airports list as its child, or a copy of its own arguments
 * handed to that list, and swaps in a charts screen for a chosen airport. Both paths replace
 * whatever fills the root container of the child fragment manager.
 */
package com.norvino.smartsky.ui.activity.main.routing.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.ui.fragments.airports.AirportsFragment
import com.norvino.smartsky.ui.fragments.charts.ChartsRootFragment

class AirportHostFragment : BaseHostFragment() {

    override fun firstFragment(): Fragment = AirportsFragment()

    override fun attachFragment() {
        val arguments = this.arguments
        // With no arguments it falls back to the base rule, which adds the list only when the
        // container is empty.
        if (arguments == null || arguments.isEmpty) {
            super.attachFragment()
            return
        }

        val fragment = firstFragment()
        val childFragmentTag = fragment::class.java.name

        val bundle = Bundle()
        // The copy lets the host's own bundle be cleared below without emptying the child's
        // arguments.
        bundle.putAll(arguments)
        fragment.arguments = bundle

        childFragmentManager
            .beginTransaction()
            .replace(R.id.rootContainer, fragment, childFragmentTag)
            .commit()

        // Clearing makes a later call, such as after the view is recreated, take the default path
        // instead of replacing the child again.
        arguments.clear()
    }

    fun openChartsFragment(airport: Airport) {
        val bundle = Bundle()
        bundle.putParcelable("airport", airport)
        // True whenever the current child is not a charts screen, so only the first charts screen
        // is put on the back stack and Back returns to the list; later ones replace it in place.
        val doOnSameFragment = childFragmentManager.findFragmentById(R.id.rootContainer) !is ChartsRootFragment
        ChartsRootFragment().apply {
            arguments = bundle
            this@AirportHostFragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.rootContainer, this, this::class.java.name)
                .let {
                    if (doOnSameFragment) {
                        it.addToBackStack(null)
                    } else {
                        it
                    }
                }
                .commit()
        }
    }
}
