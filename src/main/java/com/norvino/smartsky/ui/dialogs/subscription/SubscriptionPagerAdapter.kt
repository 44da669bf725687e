/*
 * Creates one SubscriptionPageFragment for each SubscriptionPage in data and passes the page under
 * "params", the key the fragment reads. Assigning data replaces the list and notifies the pager.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SubscriptionPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var data: List<SubscriptionPage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment {
        val fragment = SubscriptionPageFragment()

        val params = Bundle()
        // The position is expected to be below data.size, which is the count the pager gets from
        // getCount.
        params.putParcelable("params", data[position])
        fragment.arguments = params

        return fragment
    }

    override fun getCount(): Int = data.size

}
