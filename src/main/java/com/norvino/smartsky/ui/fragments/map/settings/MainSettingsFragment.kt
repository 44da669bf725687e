/*
 * Shows the map settings as a list under a toolbar, hosted in a SettingsDialog, and forwards user
 * input to MainSettingsPresenter. setupView builds the toolbar and then a delegate-based adapter
 * in which each delegate draws one kind of row and routes its click, toggle or seek-bar change to
 * a presenter method. The presenter sends rows back through setData, which replaces the adapter's
 * items. When the fragment is shown again after being hidden, it attaches itself to the presenter
 * once more.
 */
package com.norvino.smartsky.ui.fragments.map.settings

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
import com.norvino.smartsky.ui.adapters.decoration.SectionDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.CheckableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.ExpandedSettingsAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.MarkerSwitchDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SeekBarItemDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.SettingsItem
import com.norvino.smartsky.ui.dialogs.SettingsDialog

class MainSettingsFragment : BaseFragment(), MainSettingsView {

    @InjectPresenter
    lateinit var presenter: MainSettingsPresenter

    @BindView(R.id.recyclerView)
    lateinit var settingsRecycler: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private lateinit var adapter: AutoRefreshDelegationAdapter

    override fun fragmentLayout() = R.layout.fragment_recycler_toolbar

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener {
            (parentFragment as SettingsDialog).dismiss()
        }
        toolbar.setTitle(R.string.settings)
    }

    private fun setupRecyclerView() {
        // Each delegate turns one row type's UI event into a presenter call. The lambdas read
        // presenter only when an event fires.
        adapter = AutoRefreshDelegationAdapter(AdapterDelegatesManager()
                .addDelegate(SectionAdapterDelegate(2))
                .addDelegate(ExpandedSettingsAdapterDelegate { presenter.onSettingsItemClick(it) })
                .addDelegate(CheckableItemAdapterDelegate(CheckableItemAdapterDelegate.Type.SWITCH) { presenter.onSettingsItemClick(it as SettingsItem<*>) })
                .addDelegate(MarkerSwitchDelegate { item, position -> presenter.onMarkerTogglePositionChanged(item, position) })
                .addDelegate(SeekBarItemDelegate { item, value -> presenter.onSeekBarPositionChanged(item, value) })
        )
        settingsRecycler.layoutManager = LinearLayoutManager(context)
        (settingsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // context!! throws if the fragment is not attached when this runs.
        settingsRecycler.addItemDecoration(SectionDividerDecoration(context!!))
        settingsRecycler.adapter = adapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The view is attached only when the fragment becomes visible. Hiding it does not detach
        // it here.
        if (!hidden) {
            presenter.attachView(this)
        }
    }

    override fun setData(list: List<ListItem>) {
        // Each call hands over the full list from the presenter, not a partial update.
        adapter.setItems(list)
    }
}
