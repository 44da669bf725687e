/*
 * Shows MapItem entries in a list. The delegate claims every MapItem and builds a Holder from the
 * item_map layout, whose fields are filled through ButterKnife bindings. On each bind the Holder
 * first applies the checked look, meaning the check icon and the colored stroke, and then the
 * enabled look. The enabled look also decides whether tapping the row reaches itemClickListener.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.custom.RoundedCornersLayout
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapItem

class ItemMapAdapterDelegate(
        val itemClickListener: (MapItem) -> Unit
) : BaseAdapterDelegate<MapItem>() {

    /**
     * Matches by runtime type alone, so any MapItem in the adapter's list is routed to this
     * delegate whatever its state.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is MapItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<MapItem> = Holder(parent, R.layout.item_map)

    inner class Holder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<MapItem>(parent, layoutId) {
        @BindView(R.id.state)
        lateinit var state: TextView

        @BindView(R.id.name)
        lateinit var name: TextView

        @BindView(R.id.mapPreviewContainer)
        lateinit var mapPreviewContainer: ViewGroup

        @BindView(R.id.mapImagePreview)
        lateinit var mapImagePreview: ImageView

        @BindView(R.id.roundedCornersLayout)
        lateinit var roundedCornersLayout: RoundedCornersLayout

        @BindView(R.id.checkboxImage)
        lateinit var checkboxImage: ImageView

        @BindView(R.id.tintView)
        lateinit var tintView: View

        override fun bind(item: MapItem) {

            // Uses setText with the item's values, so name and state can be plain text or string
            // resource ids, depending on how MapItem declares them.
            name.setText(item.name)
            state.setText(item.state)
            mapImagePreview.setImageResource(item.imagePreview)
            // Holders are recycled, so both helpers set every affected view on each call; skipping
            // a branch would leave the previous item's state showing.
            setItemChecked(item.isChecked)
            setEnabled(item)
        }

        private fun setEnabled(item: MapItem) {
            itemView.isEnabled = item.isEnabled
            name.isEnabled = item.isEnabled
            state.isEnabled = item.isEnabled
            if (item.isEnabled) {
                // The lambda captures this bind's item, so a click always reports the item
                // currently shown rather than an earlier one.
                itemView.setOnClickListener { itemClickListener.invoke(item) }
                tintView.visibility = View.VISIBLE
                mapPreviewContainer.alpha = 1f
            } else {
                // Clears any listener left over from a recycled enabled item, so disabled rows
                // ignore taps.
                itemView.setOnClickListener(null)
                tintView.visibility = View.GONE
                mapPreviewContainer.alpha = 0.8f
            }
        }

        private fun setItemChecked(isChecked: Boolean) {
            val checkedIconVisibility: Int
            val colorStateList = if (isChecked) {
                checkedIconVisibility = View.VISIBLE
                ColorStateList.valueOf(Color.parseColor("#32A16C"))
            } else {
                checkedIconVisibility = View.GONE
                null
            }
            checkboxImage.visibility = checkedIconVisibility
            // Stroke width is reset to 1 dp on every bind; when unchecked, a null color list
            // leaves no colored outline.
            roundedCornersLayout.setStrokeWidth(DisplayUtils.convertDpToPx(1f))
            roundedCornersLayout.setStroke(colorStateList)
        }
    }

}
