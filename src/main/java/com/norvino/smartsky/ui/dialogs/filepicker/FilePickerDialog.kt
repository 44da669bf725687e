/*
 * Full-screen dialog that browses directories and picks a file, showing a list supplied by
 * FilePickerPresenter. Row taps go to the presenter for navigation, while choosing a file invokes
 * fileSectionListener and closes the dialog. The extension filter is set on the dialog before it
 * is shown and handed to the presenter only on first creation.
 */
package com.norvino.smartsky.ui.dialogs.filepicker

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.SectionDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.FileItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.dialog.fullscreen.LargeDialogFragment
import java.io.File

class FilePickerDialog : LargeDialogFragment(), FilePickerView {

    override fun fragmentLayout(): Int = R.layout.dialog_file_picker

    @InjectPresenter
    internal lateinit var presenter: FilePickerPresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Must be set before the view is set up; it is read only once, in setupView.
     */
    var extensionFilter: String? = null

    var fileSectionListener: ((file: File) -> Unit)? = null

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        setupToolbar()

        setupRecyclerView()

        // Only on first creation: after a restore the presenter kept by Moxy already holds the
        // filter, while this field on the new dialog instance is back to null.
        if (savedInstanceState == null) {
            presenter.extensionFilter = extensionFilter
        }

    }

    private fun setupToolbar() {

        toolbar.setNavigationOnClickListener { onBackPressed() }

    }

    override fun setData(items: List<ListItem>) {
        adapter.setItems(items)
    }

    private fun setupRecyclerView() {

        // The three callbacks, in order, pass the item's file to navigateOneLevelUp, to
        // onDirSelected, or to fileSectionListener, the last one followed by dismiss.
        adapter = AutoRefreshDelegationAdapter(
            AdapterDelegatesManager().addDelegate(
                FileItemAdapterDelegate({ item ->
                    presenter.navigateOneLevelUp(item.file)
                }, { item ->
                    presenter.onDirSelected(item.file)
                }, { item ->
                    fileSectionListener?.invoke(item.file)
                    dismiss()
                })
            )
        )

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        // context!! throws if the fragment is not attached when this runs.
        recyclerView.addItemDecoration(SectionDividerDecoration(context!!))
        recyclerView.adapter = adapter
    }

}
