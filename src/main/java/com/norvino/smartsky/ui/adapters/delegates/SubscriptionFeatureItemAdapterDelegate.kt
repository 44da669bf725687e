/*
 * Lists subscription features. The delegate claims SubscriptionFeatureItem objects, and the holder
 * shows each feature's icon and name. It fades the row and drops the ring around the icon for
 * features that are not enabled.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.SubscriptionFeatureItem

class SubscriptionFeatureItemAdapterDelegate : BaseAdapterDelegate<SubscriptionFeatureItem>() {

    override fun isForViewType(item: Any): Boolean {
        return item is SubscriptionFeatureItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<SubscriptionFeatureItem> {
        return Holder(parent, R.layout.item_subscription_feature)
    }

    inner class Holder(parent: ViewGroup, resId: Int) :
        BaseViewHolder<SubscriptionFeatureItem>(parent, resId) {

        @BindView(R.id.featureName)
        lateinit var featureName: TextView

        @BindView(R.id.featureIcon)
        lateinit var featureIcon: ImageView

        override fun bind(item: SubscriptionFeatureItem) {
            // A disabled feature is drawn at 40% opacity. 1f restores full opacity when the holder
            // is reused for an enabled feature.
            itemView.alpha = if (item.enabled) 1f else 0.4f

            // The null in the disabled case matters because holders are reused and would otherwise
            // keep a ring from an earlier enabled row.
            featureIcon.background = if (item.enabled) {
                context.getDrawableCompat(R.drawable.circle_ring)
            } else null

            featureIcon.setImageResource(
                item.icon
            )

            featureName.setText(item.name)
        }
    }
}
