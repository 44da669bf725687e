/*
 * Shows the night-mode choices as a checkable list under a toolbar with a back arrow. Moxy injects
 * the presenter and ButterKnife binds the views, and then setupView builds the toolbar and the
 * list. A row tap goes to presenter.onModeSelected. The presenter answers through setData, which
 * passes the new items to the adapter.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.CheckableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.NightModeItem

class NightModeSettingFragment : BaseFragment(), NightModeSettingsView {

    @InjectPresenter
    lateinit var presenter: NightModePresenter

    @BindView(R.id.recyclerView)
    lateinit var recycler: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Assigned in setupRecyclerView; a setData call that arrives before then hits an uninitialised
     * lateinit and throws.
     */
    private lateinit var adapter: AutoRefreshDelegationAdapter

    override fun fragmentLayout(): Int {
        return R.layout.fragment_recycler_toolbar
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        setupToolbar()

        setupRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(R.string.night_mode)
    }

    private fun setupRecyclerView() {
        // The delegate passes back the tapped row as a plain list item. The presenter's lists hold
        // only NightModeItem rows, so the cast holds; any other item type here would throw
        // ClassCastException.
        val manager = AdapterDelegatesManager()
                .addDelegate(CheckableItemAdapterDelegate { (it as NightModeItem).let { item -> presenter.onModeSelected(item) } })

        adapter = AutoRefreshDelegationAdapter(manager)

        // Adds padding at the top only, taken from the extra_large_padding dimension and cut to
        // whole pixels by toInt.
        recycler.setPaddingRelative(0, resources.getDimension(R.dimen.extra_large_padding).toInt(), 0, 0)
        // Change animations are switched off below, so when a setData call moves the checkmark,
        // the rows redraw in place instead of cross-fading. The cast throws if the animator is not
        // a SimpleItemAnimator.
        recycler.layoutManager = LinearLayoutManager(context)
        (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler.addItemDecoration(HorizontalDividerDecoration(context))
        recycler.adapter = adapter
    }

    override fun setData(items: List<ListItem>) {
        // Each call replaces the full list of rows rather than patching one row.
        adapter.setItems(items)
    }

}
