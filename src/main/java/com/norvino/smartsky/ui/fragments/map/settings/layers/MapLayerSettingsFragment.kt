/*
 * Shows the map layer settings as a list of section headers and checkable rows, under a toolbar
 * with a back arrow. setupView builds the toolbar and the RecyclerView. The presenter then pushes
 * whole lists through setItems. A tap on a row goes to presenter.onLayerClick, which changes the
 * stored visibility and pushes a fresh list back, so the fragment never edits item state itself.
 * setItems needs setupView to have run first, because adapter is lateinit and throws if read
 * before it is assigned.
 */
package com.norvino.smartsky.ui.fragments.map.settings.layers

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
import com.norvino.smartsky.extensions.android.dp
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.CheckableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem

class MapLayerSettingsFragment : BaseFragment(), MapLayerSettingsView {

    /**
     * The presenter binder assigns this property directly, so it must stay visible to that class.
     */
    @InjectPresenter lateinit var presenter: MapLayerSettingsPresenter

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView

    private lateinit var adapter: AutoRefreshDelegationAdapter

    override fun fragmentLayout(): Int = R.layout.fragment_recycler_toolbar

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    override fun setItems(items: List<ListItem>) {
        // Replaces the whole list each time; the presenter always sends the complete list, not a
        // diff.
        adapter.setItems(items)
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(R.string.layers_settings)
    }

    private fun setupRecyclerView() {
        // The click lambda reads presenter when a row is tapped, not when the adapter is built, so
        // the injected presenter only has to be set by the time of the first tap.
        adapter = AutoRefreshDelegationAdapter(
                AdapterDelegatesManager()
                        .addDelegate(SectionAdapterDelegate(2))
                        .addDelegate(CheckableItemAdapterDelegate(
                                onClickListener = { presenter.onLayerClick(it) }
                        ))
        )

        // The top and bottom padding keeps the first and last rows clear of the list edges.
        recyclerView.setPaddingRelative(0, 32.dp, 0, 32.dp)
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(HorizontalDividerDecoration(context))
        recyclerView.adapter = adapter
    }

}
