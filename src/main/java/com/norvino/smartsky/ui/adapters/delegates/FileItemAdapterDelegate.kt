/*
 * Draws a FileItem in the menu row layout and picks its label, icon and callback by the item's
 * type. The three callbacks come from the caller; this delegate only decides which of them a click
 * reaches. Every row in a listing uses the same layout, whatever its type.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.FileItem

/**
 * Row of the file picker. The root entry ("..") leads one level up, a directory opens it and a
 * file picks it; each reports through its own callback.
 */
class FileItemAdapterDelegate(
    private val onRootSelected: (FileItem) -> Unit,
    private val onDirSelected: (FileItem) -> Unit,
    private val onFileSelected: (FileItem) -> Unit
) : BaseAdapterDelegate<FileItem>() {

    override fun isForViewType(item: Any): Boolean = item is FileItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<FileItem> =
        Holder(parent, R.layout.item_menu_navigation)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<FileItem>(parent, layout) {

        @BindView(R.id.title) lateinit var name: TextView
        @BindView(R.id.icon_item_menu) lateinit var icon: ImageView

        // Each branch sets the text, the icon and the listener, so a recycled row keeps none of
        // the previous item's values.
        override fun bind(item: FileItem) {
            when (item.type) {
                FileItem.Type.ROOT -> {
                    // The root entry shows ".." instead of a name, so its file is not read for the
                    // label.
                    name.text = ".."
                    icon.setImageResource(R.drawable.ic_arrow_back_black_24dp)
                    itemView.setOnClickListener { onRootSelected(item) }
                }
                // Directories and files share the label rule; only the icon and the callback
                // differ.
                FileItem.Type.DIR -> {
                    name.text = item.file.name
                    icon.setImageResource(R.drawable.ic_open_folder_outlined_24dp)
                    itemView.setOnClickListener { onDirSelected(item) }
                }
                FileItem.Type.FILE -> {
                    name.text = item.file.name
                    icon.setImageResource(R.drawable.ic_assignment_black_24dp)
                    itemView.setOnClickListener { onFileSelected(item) }
                }
            }
        }
    }
}
