/*
 * Shows the map-type settings screen, a toolbar with a back arrow above a list whose section and
 * map rows come from the presenter through setData. setupView builds the toolbar and then the
 * list. Row taps go to presenter.onItemClick. The snackbar's OK action reports to the presenter
 * before closing a parent dialog. The adapter only exists after setupRecyclerView runs, so setData
 * must not be called before setupView.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.snackbar.Snackbar
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.ItemMapAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem

class MapTypeSettingsFragment : BaseFragment(), MapTypeSettingsView {

    @InjectPresenter
    lateinit var presenter: MapTypeSettingsPresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: AutoRefreshDelegationAdapter

    override fun fragmentLayout(): Int = R.layout.fragment_recycler_toolbar

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(R.string.settings_map_type)
    }

    private fun setupRecyclerView() {
        // Two delegates render section rows and map rows, and map-row clicks are forwarded to the
        // presenter.
        AdapterDelegatesManager()
            .addDelegate(SectionAdapterDelegate(2))
            .addDelegate(ItemMapAdapterDelegate { presenter.onItemClick(it) })
            .let { AutoRefreshDelegationAdapter(it).also { adapter = it } }
        // One dimension serves as the list's top padding and as the extra space below the item at
        // position 0.
        resources.getDimensionPixelSize(R.dimen.extra_large_padding).let { padding ->
            recyclerView.setPaddingRelative(0, padding, 0, 0)
            recyclerView.layoutManager = LinearLayoutManager(context)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The non-null assertion throws if the fragment has no context at this point.
            recyclerView.addItemDecoration(HorizontalDividerDecoration(context!!))
            // Only the item at adapter position 0 gets bottom space equal to the padding.
            recyclerView.addItemDecoration(BottomOffsetItemDecoration(0, padding))
        }
        recyclerView.adapter = adapter
    }

    override fun setData(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun showSnackBar(stringRes: Int) {
        // The fixed downloads message is shown with indefinite duration, so it stays until OK is
        // tapped or it is replaced. The view!! call throws if the view is gone.
        Snackbar.make(view!!, R.string.snack_go_to_map_downloads, Snackbar.LENGTH_INDEFINITE)
            .setAction(android.R.string.ok) {
                // The presenter is notified first, and the enclosing DialogFragment is then
                // dismissed only if the parent is one.
                presenter.onGoToDownloadsButtonClick()
                (parentFragment as? DialogFragment)?.dismiss()
            }
            .show()
    }

    /**
     * Adds bottomOffset pixels below the one item whose position equals itemPosition, and leaves
     * all other offsets at zero. For example, with (0, 24) only the first item gets 24 px beneath
     * it.
     */
    class BottomOffsetItemDecoration(private val itemPosition: Int, private val bottomOffset: Int) :
        RecyclerView.ItemDecoration() {

        /**
         * This overload receives the adapter position directly, which is then compared with the
         * stored position.
         */
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            if (itemPosition == this.itemPosition) outRect.bottom = bottomOffset
        }
    }
}
