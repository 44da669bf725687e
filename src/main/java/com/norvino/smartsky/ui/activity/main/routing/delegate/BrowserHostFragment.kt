/*
 * Shows the browser screen as the only child of this host.
 */
package com.norvino.smartsky.ui.activity.main.routing.delegate

import androidx.fragment.app.Fragment
import com.norvino.smartsky.ui.fragments.bai.BrowserFragment

class BrowserHostFragment : BaseHostFragment() {

    override fun firstFragment(): Fragment = BrowserFragment()
}
