package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.CompoundButton

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.ProceduresKitItem

/**
 * Procedure of one kind (SID or STAR) with a radio button. The procedure last tapped is checked,
 * at first the one already on the route. Tapping the route's procedure reports it through
 * onDelete, any other through onAdd.
 */
class ProceduresKitAdapterDelegate(
    private val selectedProcedure: ProcedureTimeSlice?,
    private val onAdd: (ProcedureTimeSlice) -> Unit,
    private val onDelete: (ProcedureTimeSlice) -> Unit
) : BaseAdapterDelegate<ProceduresKitItem>() {

    private var checkedName: String? = selectedProcedure?.name

    override fun isForViewType(item: Any): Boolean = item is ProceduresKitItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ProceduresKitItem> =
        Holder(parent, R.layout.item_checkable_circle)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<ProceduresKitItem>(parent, layout) {

        @BindView(R.id.checkBox) lateinit var compoundButton: CompoundButton

        override fun bind(item: ProceduresKitItem) {
            val procedure = item.procedureTimeSlice
            compoundButton.text = procedure.name
            compoundButton.isChecked = procedure.name == checkedName
            itemView.setOnClickListener {
                checkedName = procedure.name
                if (procedure.name == selectedProcedure?.name) {
                    onDelete(procedure)
                } else {
                    onAdd(procedure)
                }
            }
        }
    }
}
