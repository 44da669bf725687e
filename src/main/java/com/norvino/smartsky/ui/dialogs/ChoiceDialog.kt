/*
 * Shows a list of CheckableItem entries in a RecyclerView inside a CustomAlertDialog and reports
 * the user's pick through a listener set with setOnClickListener. In single-choice mode, tapping a
 * color or choice row passes a one-item list to the listener and closes the dialog. In
 * multi-choice mode, rows only change their own state, and the OK button passes every item whose
 * isChecked is true. The listener lives only in a field, so it must be set on the instance before
 * it is shown.
 */
package com.norvino.smartsky.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.ChoiceAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.ColorAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ChoiceItem
import com.norvino.smartsky.ui.adapters.items.ColorItem
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog

/**
 * Constructor arguments are not kept in a Bundle, so only the two factory functions below create
 * this dialog, and one restored from saved state closes at once.
 */
class ChoiceDialog private constructor(
    @StringRes private val title: Int,
    private val data: List<CheckableItem>,
    private val isMultiChoice: Boolean
) :
    BaseDialogFragment() {

    /**
     * Created in initAdapter, called from setupView; any use before setupView throws because of
     * lateinit.
     */
    private lateinit var adapter: AutoRefreshDelegationAdapter

    @BindView(R.id.choice_list)
    lateinit var recyclerView: RecyclerView

    /**
     * While null, choices are dropped, though single-choice taps still close the dialog.
     */
    private var listener: ((List<CheckableItem>) -> Unit)? = null

    /**
     * The one the framework calls when it restores the dialog after the app was ended.
     */
    constructor() : this(0, emptyList(), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The items and the listener went with the ended app.
        if (savedInstanceState != null) dismiss()
    }

    companion object {

        fun buildSingleChoiceDialog(@StringRes title: Int, data: List<CheckableItem>) =
            ChoiceDialog(title, data, false)

        fun buildMultiChoiceDialog(@StringRes title: Int, data: List<CheckableItem>) =
            ChoiceDialog(title, data, true)
    }

    override fun fragmentLayout(): Int = R.layout.choice_dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = CustomAlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setTitle(title)
            .setNegativeButton(
                R.string.cancel
            ) { dialog, _ -> dialog.dismiss() }

        // Only multi-choice gets an OK button; single-choice confirms by tapping a row.
        if (isMultiChoice) {
            builder.setPositiveButton(
                R.string.dialog_agreement_ok
            ) { _, _ ->
                val list = data.filter { it.isChecked }
                listener?.let { listener -> listener(list) }
            }
        }

        return builder.create()
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        // The cast relies on the dialog built in onCreateDialog being a CustomAlertDialog.
        val dialogView = dialog as CustomAlertDialog
        dialogView.setView(view)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        initAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = adapter
    }

    private fun initAdapter() {
        // Color rows and choice rows both go to onItemSelected; only the choice delegate is told
        // whether several rows may be checked.
        val adapterDelegatesManager = AdapterDelegatesManager()
            .addDelegate(
                ColorAdapterDelegate { item: ColorItem ->
                    onItemSelected(item)
                })
            .addDelegate(ChoiceAdapterDelegate(isMultiChoice) { item: ChoiceItem ->
                onItemSelected(item)
            })
        adapter = AutoRefreshDelegationAdapter(adapterDelegatesManager).apply {
            setItems(data)
        }

    }

    private fun onItemSelected(item: CheckableItem) {
        // In multi-choice mode a tap does nothing here, because the result is collected when OK is
        // pressed.
        if (!isMultiChoice) {
            listener?.let { listener -> listener(listOf(item)) }
            dismiss()
        }
    }

    /**
     * Replaces any earlier listener, and null turns reporting off.
     */
    fun setOnClickListener(listener: ((List<CheckableItem>) -> Unit)?) {
        this.listener = listener
    }
}
