/*
 * Shows the map screen as the host's child and passes each hidden or shown change down to it. The
 * child is told before the host.
 */
package com.norvino.smartsky.ui.activity.main.routing.delegate

import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.fragments.map.MapFragment

class MapHostFragment : BaseHostFragment() {

    override fun firstFragment(): Fragment = MapFragment()

    override fun onHiddenChanged(hidden: Boolean) {
        childFragmentManager
            .findFragmentById(R.id.rootContainer)?.onHiddenChanged(hidden)

        super.onHiddenChanged(hidden)
    }
}
