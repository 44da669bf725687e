/*
 * Shows every WidgetType in a scrolling list split into three headed groups by enum position, with
 * the current type marked and scrolled into view. init reads the current type and a slot position
 * from the fragment arguments. setupView builds a mixed list of group headers and types for the
 * adapter. A tap reports the chosen type plus the unchanged slot position to the registered
 * listener and dismisses the dialog.
 */
package com.norvino.smartsky.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.ui.adapters.WidgetTypeRecyclerViewAdapter
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog

class WidgetSelectionDialog : BaseDialogFragment() {

    private var currentSelected: WidgetType = WidgetType.EMPTY
    /**
     * Slot index taken from arguments and passed back untouched with the chosen type; defaults to
     * 0.
     */
    private var position = 0

    @BindView(R.id.widgets_list)
    lateinit var widgetsRecyclerView: RecyclerView
    private var adapter: WidgetTypeRecyclerViewAdapter? = null
    private var listener: WidgetSelectionListener? = null

    override fun fragmentLayout(): Int {
        return R.layout.dialog_widget_selection
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        val dialog: CustomAlertDialog = CustomAlertDialog.Builder(context!!, R.style.AlertDialogStyle)
                .setTitle(resources.getString(R.string.widget_selection_menu_title))
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
        return dialog
    }

    override fun init(arguments: Bundle) {
        // A missing WIDGET_TYPE throws IllegalArgumentException, and a string that is not a
        // WidgetType constant name also throws from valueOf.
        val currentType = arguments.getString(WIDGET_TYPE)
        currentType?.let {
            currentSelected = WidgetType.valueOf(it)
        } ?: throw IllegalArgumentException()
        position = arguments.getInt(WIDGET_POSITION, 0)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        (getDialog() as CustomAlertDialog).setView(view)

        val types = WidgetType.values()

        // Widget types are grouped by their position in the enum
        val groups = mutableMapOf<String, MutableList<WidgetType>>()
        // Indices 0–5 fall in the first group (six types), 6–13 in the second (eight) and every
        // later index in the third, e.g. index 14 goes to the third group. Reordering the enum
        // moves types between groups.
        types.forEachIndexed { index, widgetType ->
            val groupName = when (index) {
                in 0..5 -> {
                    "Общие"
                }
                in 6..13 -> {
                    "Маршрут"
                }
                else -> {
                    "Время"
                }
            }
            // mutableMapOf keeps insertion order, so groups appear in the order their first member
            // is seen.
            groups[groupName] =  groups[groupName] ?: mutableListOf()
            groups[groupName]?.add(widgetType)
        }

        // res mixes String headers and WidgetType items, each header directly before its members.
        val res = mutableListOf<Any>()
        groups.keys.forEach {groupName ->
            if (groups[groupName] != null) {
                res.add(groupName)
                res.addAll(groups[groupName]!!)
            }
        }

        adapter = WidgetTypeRecyclerViewAdapter(res)

        // indexOfFirst gives -1 when the type is absent, in which case the scroll falls back to
        // position 0.
        val currentItemPos = res.indexOfFirst { it == currentSelected }

        adapter?.let {
            it.setCurrentSelected(currentSelected)
            it.setListener { type: WidgetType -> onWidgetSelected(type) }
            widgetsRecyclerView.layoutManager = LinearLayoutManager(context)
            widgetsRecyclerView.adapter = it
            (widgetsRecyclerView.layoutManager as LinearLayoutManager).
                scrollToPositionWithOffset(if (currentItemPos >= 0) currentItemPos else 0, DisplayUtils.convertDpToPx(54f))
        }
    }

    private fun onWidgetSelected(type: WidgetType) {
        // With no listener set, a tap only dismisses the dialog.
        listener?.onWidgetTypeSelected(type, position)
        dismiss()
    }

    fun setSelectionListener(listener: WidgetSelectionListener){
        this.listener = listener
    }

    interface WidgetSelectionListener {
        fun onWidgetTypeSelected(type: WidgetType, position: Int)
    }

    companion object {
        /**
         * Argument keys that init reads; WIDGET_TYPE must hold a WidgetType constant name.
         */
        const val WIDGET_TYPE: String = "widget_type"
        const val WIDGET_POSITION = "widget_position"
    }
}
