/*
 * Base dialog fragment whose content view is, by default on tablets, placed inside a
 * rounded-corners card. onCreateView takes the superclass view and, when there is a container and
 * shouldWrap agrees, returns the wrapping card instead; otherwise the plain view is returned.
 */
package com.norvino.smartsky.ui.fragments.map.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.custom.RoundedCornersLayout

abstract class SidePanelFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // With no container, for instance when shown as a dialog, the view is returned
            // unwrapped.
            container?.let {
                if (shouldWrap(this@SidePanelFragment.context!!)) {
                    // Non-local return leaves onCreateView with the card instead of the original
                    // view.
                    return wrapIntoRoundedCornersLayout(this, container)
                }
            }
        }
    }

    /**
     * Subclasses can override to wrap on other devices or never.
     */
    open fun shouldWrap(context: Context): Boolean {
        return DisplayUtils.isTablet(context)
    }

    protected fun wrapIntoRoundedCornersLayout(view: View, container: ViewGroup): View {
        // attachToRoot is false so the card gets the container's layout params while the fragment
        // manager attaches it.
        return LayoutInflater.from(view.context).inflate(R.layout.layout_card_rounded_corners, container, false)
                .apply {
                    with(this as RoundedCornersLayout) {
                        addView(view)
                    }
                }
    }
}
