/*
 * Draws a DeviceSection header. The title comes from a string resource and the count is shown as
 * given, so any formatting of the number happens before the item reaches this delegate. The header
 * has no click handling.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.DeviceSection
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Header of the device list with the number of devices in use.
 */
class DeviceSectionAdapterDelegate : BaseAdapterDelegate<DeviceSection>() {

    override fun isForViewType(item: Any): Boolean = item is DeviceSection

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<DeviceSection> =
        Holder(parent, R.layout.item_device_section)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<DeviceSection>(parent, layout) {

        @BindView(R.id.title) lateinit var title: TextView
        @BindView(R.id.deviceCount) lateinit var deviceCount: TextView

        override fun bind(item: DeviceSection) {
            title.setText(item.title)
            // The count is set as text directly, not looked up as a resource id like the title.
            deviceCount.text = item.deviceCount
        }
    }
}
