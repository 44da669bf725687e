/*
 * Side-panel dialog that lists airport filters as checkable rows under section headers. The Moxy
 * presenter pushes the rows through setData into an AutoRefreshDelegationAdapter, and each row tap
 * goes back to the presenter's selectedFilter. The dialog window is a fixed-width, full-height
 * strip pinned to the top end of the screen. The toolbar's close item either dismisses the dialog
 * or, on tablets, asks the presenter to hide the side panel.
 */
package com.norvino.smartsky.ui.fragments.airports.filter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.CheckableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.AirportFilterItem
import com.norvino.smartsky.ui.adapters.items.ListItem

class AirportsFilterFragment : BaseDialogFragment(), AirportsFilterView {
    @InjectPresenter
    lateinit var presenter: AirportsFilterPresenter
    @BindView(R.id.toolbar) lateinit var toolbar : Toolbar
    @BindView(R.id.airfields_list_filter) lateinit var filtersList : RecyclerView
    @JvmField @BindView(R.id.shadow) var shadow : View ?= null

    private lateinit var adapter : AutoRefreshDelegationAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! requires the fragment to be attached when the dialog is created.
        return Dialog(context!!, R.style.SmartSkyTheme_AirportsFilter)
    }

    override fun setupDialog(dialog: Dialog) {
        dialog.window?.let {
            // getDimension returns pixels as a float, and toInt truncates it, so 320.7 becomes
            // 320.
            val width = it.context.resources.getDimension(R.dimen.dialog_width_phone).toInt()
            it.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
            // With the layout at full height, top-end gravity pins the strip to the end edge of
            // the screen.
            it.setGravity(Gravity.TOP or Gravity.END)
            it.setDimAmount(0.6f)
            it.setWindowAnimations(R.style.SlideLeftToRightAnimation)
        }
    }

    override fun fragmentLayout(): Int = R.layout.dialog_filter_airports

    override fun setupView(view: View, savedState: Bundle?) {
        setupToolbar()
        setupAdapter()
    }

    private fun setupToolbar() {
        toolbar.setTitle(R.string.filter)
        toolbar.inflateMenu(R.menu.menu_filter_airports)
        toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
    }

    private fun setupAdapter() {
        val delegatesManager = AdapterDelegatesManager()
                .addDelegate(SectionAdapterDelegate(3))
                .addDelegate(CheckableItemAdapterDelegate(CheckableItemAdapterDelegate.Type.MATERIAL_NO_ANIMATION, { presenter.selectedFilter(it as AirportFilterItem) }))

        adapter = AutoRefreshDelegationAdapter(delegatesManager)
        filtersList.layoutManager = LinearLayoutManager(context)
        (filtersList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        filtersList.adapter = adapter

        // The shadow is shown only while the list is scrolled away from its top
        filtersList.viewTreeObserver.addOnScrollChangedListener {
            shadow?.visibility = if (!filtersList.canScrollVertically(-1)) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun setData(list: List<ListItem>) {
        // Replaces the adapter's whole list each time the presenter sends it.
        adapter.setItems(list)
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.close_filter) {
            if(DisplayUtils.isTablet(context)) {
                presenter.hideSidePanel()
            } else {
                dismiss()
            }
            // Consumes the close click; any other item falls through to the default options
            // handling.
            true
        } else super.onOptionsItemSelected(item)
    }
}
