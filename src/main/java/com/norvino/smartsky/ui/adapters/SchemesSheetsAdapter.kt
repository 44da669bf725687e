package com.norvino.smartsky.ui.adapters

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.listitems.BaseListItem
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Chart plates grouped by type: section rows carry the type name, item rows a Scheme. The plate
 * shown on the map is checked; a click on a plate reports it. setData and setCurrentScheme only
 * store; callers notify the adapter.
 */
class SchemesSheetsAdapter : RecyclerView.Adapter<BaseViewHolder<BaseListItem<*>>>() {

    private var data: List<BaseListItem<*>> = emptyList()
    private var currentScheme: Scheme? = null
    private var selectionListener: ((Scheme) -> Unit)? = null

    fun setData(data: List<BaseListItem<*>>) {
        this.data = data
    }

    fun setCurrentScheme(scheme: Scheme?) {
        currentScheme = scheme
    }

    fun setSelectionListener(listener: (Scheme) -> Unit) {
        selectionListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListItem<*>> =
        if (viewType == BaseListItem.TYPE_SECTION) SectionViewHolder(parent, R.layout.item_section_scheme)
        else SchemeViewHolder(parent, R.layout.item_checkable_circle)

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListItem<*>>, position: Int) {
        holder.bind(data[position])
    }

    inner class SectionViewHolder(parent: ViewGroup, layout: Int) : BaseViewHolder<BaseListItem<*>>(parent, layout) {

        // The root view of item_section_scheme is the TextView itself.
        val typeName: TextView = itemView as TextView

        override fun bind(itemModel: BaseListItem<*>) {
            typeName.text = itemModel.data?.toString()
        }
    }

    inner class SchemeViewHolder(parent: ViewGroup, layout: Int) : BaseViewHolder<BaseListItem<*>>(parent, layout) {

        @BindView(R.id.checkBox) lateinit var compoundButton: CompoundButton

        override fun bind(itemModel: BaseListItem<*>) {
            val scheme = itemModel.data as Scheme
            compoundButton.text = scheme.name
            // Plates are matched by uuid, ignoring case.
            compoundButton.isChecked = currentScheme?.uuid?.equals(scheme.uuid, true) == true
            itemView.setOnClickListener { selectionListener?.invoke(scheme) }
        }
    }
}
