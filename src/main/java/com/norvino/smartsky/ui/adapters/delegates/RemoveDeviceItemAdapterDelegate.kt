/*
 * Lists devices the user can remove. The delegate claims any Device item and inflates the row
 * layout, and its holder writes the device's model and id into two text views. The delete button
 * hands the bound device to the constructor's callback. A tap elsewhere on the row only shows a
 * toast hint whose "icon" word is drawn as the tinted delete icon.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import java.util.regex.Matcher
import java.util.regex.Pattern

class RemoveDeviceItemAdapterDelegate(val onDeleteButtonClick: (Device) -> Unit) :
    BaseAdapterDelegate<Device>() {

    override fun isForViewType(item: Any): Boolean {
        return item is Device
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<Device> {
        return ViewHolder(R.layout.item_remove_device, parent)
    }

    /**
     * Inner so the click handler can reach onDeleteButtonClick. It takes the layout id before the
     * parent, the reverse of the base constructor's order.
     */
    inner class ViewHolder(layoutId: Int, parent: ViewGroup) :
        BaseViewHolder<Device>(parent, layoutId) {

        @BindView(R.id.deleteButton)
        lateinit var deleteButton: ImageButton

        @BindView(R.id.deviceModel)
        lateinit var deviceModel: TextView

        @BindView(R.id.deviceId)
        lateinit var deviceId: TextView

        init {
            itemView.setOnClickListener {
                val linkText = it.resources.getString(R.string.tap_to_delete_device_hint)
                val animText = SpannableString(linkText)

                // Replace the "icon" placeholder in the hint with the delete icon
                val pattern = Pattern.compile("icon")
                val matcher: Matcher = pattern.matcher(animText)
                // Only the first "icon" is replaced. The hint string must contain that word, since
                // without a match matcher.start() throws IllegalStateException.
                matcher.find()
                val draw = it.resources.getDrawable(R.drawable.ic_round_remove_circle_outline_24px)
                draw.setColorFilter(
                    it.resources.getColor(R.color.colorAlertAccent),
                    PorterDuff.Mode.SRC_IN
                )
                // ImageSpan draws the drawable within its bounds, so they are set to its natural
                // size.
                draw.setBounds(0, 0, draw.intrinsicWidth, draw.intrinsicHeight)

                val img = ImageSpan(draw)
                animText.setSpan(img, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                Toast.makeText(it.context, animText, Toast.LENGTH_SHORT).show()
            }
        }

        override fun bind(item: Device) {
            // The listener is set again on every bind so that a recycled row reports the device it
            // now shows.
            deleteButton.setOnClickListener {
                onDeleteButtonClick.invoke(item)
            }

            deviceModel.text = item.model
            deviceId.text = item.deviceId
        }
    }
}
