/*
 * Shows one subscription entry: its type, tariff and description, optional notes, an optional
 * action button and an optional external link. The delegate accepts only UserSubscriptionItem and
 * inflates item_user_subscription_info for it. bind fills every view on each call. When the item
 * lacks an optional part, bind hides that view and removes its click listener, so a reused holder
 * keeps nothing of its previous item.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.UserSubscriptionItem

class UserSubscriptionInfoAdapterDelegate : BaseAdapterDelegate<UserSubscriptionItem>() {

    override fun isForViewType(item: Any)=item is UserSubscriptionItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<UserSubscriptionItem>  {
        return ViewHolder(parent, R.layout.item_user_subscription_info)
    }


    inner class ViewHolder(parent: ViewGroup, layoutRes: Int) :BaseViewHolder<UserSubscriptionItem>(parent, layoutRes) {
        @BindView(R.id.subscriptionType)
        lateinit var subscriptionType: TextView
        @BindView(R.id.tariff)
        lateinit var tariff: TextView
        @BindView(R.id.description)
        lateinit var description: TextView
        @BindView(R.id.notes)
        lateinit var notes: TextView
        @BindView(R.id.changeSubscriptionButton)
        lateinit var changeSubscriptionButton: Button
        @BindView(R.id.externalLink)
        lateinit var externalLink: TextView


        override fun bind(item: UserSubscriptionItem) {
            subscriptionType.setText(item.title)
            tariff.setText(item.tariff)
            description.setText(item.description)

            // Missing notes are hidden with GONE, so the view takes no space in the layout.
            if (item.notes != null) {
                notes.setText(item.notes)
                notes.visibility = TextView.VISIBLE
            } else {
                notes.visibility = TextView.GONE
            }
            // Without a button the view becomes INVISIBLE rather than GONE. It keeps its space, so
            // the views around it do not move, and its listener is removed so the earlier item's
            // callback is not kept.
            item.subscriptionButton?.let { button ->
                changeSubscriptionButton.visibility = View.VISIBLE
                changeSubscriptionButton.text = button.text
                changeSubscriptionButton.setOnClickListener { button.onClickEvent() }
            } ?: kotlin.run {
                changeSubscriptionButton.visibility = View.INVISIBLE
                changeSubscriptionButton.setOnClickListener(null)
            }

            item.externalLink?.let { link ->
                externalLink.visibility = View.VISIBLE
                externalLink.text = link.text
                externalLink.setTextColor(link.color)
                // OR-ing with the underline flag keeps any paint flags the text view already has.
                externalLink.paintFlags = externalLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The launch icon is tinted with the same link.color as the text, so the icon and
                // the text match.
                val drawableCompat =
                    context.getDrawableCompat(R.drawable.ic_launch_18dp, link.color)
                // Relative placement puts the icon at the end side, after the text in both
                // left-to-right and right-to-left layouts.
                externalLink.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableCompat, null)

                externalLink.setOnClickListener { link.onClickEvent() }

            } ?: kotlin.run {
                // Without a link the view is collapsed and its listener removed.
                externalLink.visibility = View.GONE
                externalLink.setOnClickListener(null)
            }
        }
    }
}
