/*
 * Binds a ColorItem into a row. The name and checked state go on the compound button, and the
 * swatch is drawn from the item's colour resource. A click marks the item chosen and hands it to
 * onSelected. Nothing here unchecks the other colours; that is left to whoever handles onSelected.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.ColorItem

/**
 * Row of a colour choice: the colour's name with a radio button and a round swatch of the colour.
 * A click checks the item and reports it.
 */
class ColorAdapterDelegate(private val onSelected: (ColorItem) -> Unit) : BaseAdapterDelegate<ColorItem>() {

    override fun isForViewType(item: Any): Boolean = item is ColorItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ColorItem> =
        Holder(parent, R.layout.item_color)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<ColorItem>(parent, layout) {

        @BindView(R.id.checkBox) lateinit var compoundButton: CompoundButton
        @BindView(R.id.imageView) lateinit var swatch: ImageView

        override fun bind(item: ColorItem) {
            compoundButton.setText(item.name)
            compoundButton.isChecked = item.isChecked
            // A new oval GradientDrawable is built on every bind, with the colour resolved against
            // the holder's context, so no drawable is shared between rows.
            swatch.setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, item.colorRes))
            })
            itemView.setOnClickListener {
                // A click only ever checks. Clicking a colour that is already checked leaves it
                // checked and still calls onSelected.
                item.isChecked = true
                compoundButton.isChecked = true
                onSelected(item)
            }
        }
    }
}
