/*
 * Shows the subscription banner item. No data is read from the banner itself; only its button is
 * wired, always to the same onSubscribeClick given to the delegate.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.Button

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.fragments.menu.account.BuySubscriptionBanner

/**
 * Banner offering a subscription; its button only reports the click.
 */
class BuySubscriptionBannerAdapterDelegate(private val onSubscribeClick: () -> Unit) :
    BaseAdapterDelegate<BuySubscriptionBanner>() {

    override fun isForViewType(item: Any): Boolean = item is BuySubscriptionBanner

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<BuySubscriptionBanner> =
        Holder(parent, R.layout.item_buy_subscription_banner)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<BuySubscriptionBanner>(parent, layout) {

        @BindView(R.id.buyButton) lateinit var buyButton: Button

        // The item is not used. The listener is still set on each bind, so every holder has it,
        // whichever banner it shows.
        override fun bind(item: BuySubscriptionBanner) {
            buyButton.setOnClickListener { onSubscribeClick() }
        }
    }
}
