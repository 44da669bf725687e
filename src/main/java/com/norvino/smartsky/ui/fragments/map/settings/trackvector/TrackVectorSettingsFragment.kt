/*
 * Shows a toolbar and a list of track vector modes, one checkable row per mode, and passes a
 * tapped row to the presenter. setupView builds the toolbar and the list once. After that, the
 * presenter pushes whole item lists through setData, which replaces the adapter contents. The
 * adapter field is only filled in setupRecyclerView, so setData must not run before setupView.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector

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
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.TrackVectorModeItem

class TrackVectorSettingsFragment : BaseFragment(), TrackVectorSettingsView {
    @InjectPresenter
    lateinit var presenter: TrackVectorSettingsPresenter
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.recyclerView)
    lateinit var recycler: RecyclerView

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
        toolbar.setTitle(R.string.settings_track_vector)
    }

    private fun setupRecyclerView() {
        // A tapped row is cast to TrackVectorModeItem, which holds only while the presenter
        // supplies rows of that type.
        adapter = AutoRefreshDelegationAdapter(
            AdapterDelegatesManager().addDelegate(
                CheckableItemAdapterDelegate { item: CheckableItem -> presenter.onModeSelected(item as TrackVectorModeItem) }
            )
        )

        // Only top padding is set; the pixel float from getDimension is truncated to Int, and
        // start, end and bottom padding become zero.
        recycler.setPaddingRelative(0, resources.getDimension(R.dimen.extra_large_padding).toInt(), 0, 0)
        // Change animations are turned off on the next line, so rows whose checked state changes
        // are redrawn without a cross-fade.
        recycler.layoutManager = LinearLayoutManager(context)
        (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler.addItemDecoration(HorizontalDividerDecoration(context))
        recycler.adapter = adapter
    }

    override fun setData(items: List<ListItem>) {
        adapter.setItems(items)
    }
}
