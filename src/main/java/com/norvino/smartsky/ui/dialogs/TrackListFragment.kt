/*
 * Shows the stored tracks in a list inside a RouteSelectionDialogFragment parent and forwards
 * every user action to TrackListPresenter, which answers through the TrackListView methods. Setup
 * runs in a fixed order: Dagger injection in onAttach, then the toolbar menu and the RecyclerView
 * adapter in setupView. GPX import and export each go through an activity-result launcher, and
 * both are gated by a storage permission check. The Uri the user chooses goes back to the
 * presenter, which after an export calls showShareAppChooser with the written file.
 */
package com.norvino.smartsky.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.gpx.ExportGpxActivityContract
import com.norvino.smartsky.gpx.ImportGpxActivityContract
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.TrackItemAdapterDelegate
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import com.norvino.smartsky.utils.permissions.PermissionsResult
import com.norvino.smartsky.utils.permissions.isStoragePermissionsGranted
import com.norvino.smartsky.utils.permissions.requestStoragePermissions

import javax.inject.Inject

class TrackListFragment : BaseFragment(), TrackListView {

    override fun fragmentLayout(): Int {
        return R.layout.fragment_track_list
    }

    /**
     * Built in initAdapter during setupView, so setData must not run before setupView or this
     * lateinit access throws.
     */
    private lateinit var adapter: AutoRefreshDelegationAdapter
    /**
     * Filled by Dagger in onAttach and handed to Moxy through providePresenter, so Moxy uses this
     * instance instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TrackListPresenter

    @BindView(R.id.emptyView)
    lateinit var emptyView: View

    @BindView(R.id.trackList)
    lateinit var trackList: RecyclerView

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. A cancelled pick yields a null Uri, which is ignored.
     */
    private val importGpxLauncher =
        registerForActivityResult(ImportGpxActivityContract()) { uri: Uri? ->
            uri?.let { presenter.onGpxFileSelected(it) }
        }

    /**
     * The String passed to launch is the file name the presenter suggests, and the returned Uri is
     * where the presenter writes the GPX data.
     */
    private val exportGpxLauncher =
        registerForActivityResult(ExportGpxActivityContract()) { uri: Uri? ->
            uri?.let { presenter.onCreateEmptyFile(it) }
        }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already assigned when the base
        // class's attach logic runs.
        SmartSkyApp.getRouteSelectionComponent().inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupMenu()
        setupRecyclerView()
    }

    private fun setupMenu() {
        // If the parent is not a RouteSelectionDialogFragment, or it has no toolbar, the method
        // returns early and no menu is installed.
        val fragment = parentFragment as? RouteSelectionDialogFragment
        val title = fragment?.title
        title?.visibility = View.VISIBLE
        val toolbar = fragment?.toolbar ?: return
        // Clearing first stops items from piling up when setupView runs again on the same parent
        // toolbar.
        toolbar.menu?.clear()
        toolbar.inflateMenu(R.menu.menu_track_list)
        toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_import_from_gpx -> presenter.importGpx()
        }
        // Only the import item triggers an action. The return value comes from the fragment's
        // default options handler.
        return super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        initAdapter()
        trackList.layoutManager = LinearLayoutManager(activity)
        (trackList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        trackList.addItemDecoration(HorizontalDividerDecoration(activity))
        trackList.adapter = adapter
    }

    private fun initAdapter() {
        // The three callbacks map a row tap, the share button and the delete button to the
        // matching presenter method.
        val trackAdapterDelegate = TrackItemAdapterDelegate(
            { presenter.onTrackSelected(it) },
            { presenter.onShareButtonClick(it) },
            { presenter.onDeleteButtonClick(it) }
        )

        val adapterDelegateManager = AdapterDelegatesManager()
            .addDelegate(trackAdapterDelegate)
            .addDelegate(SectionAdapterDelegate(2))

        adapter = AutoRefreshDelegationAdapter(adapterDelegateManager).apply { setAutoRefresh(false) }
    }

    override fun setData(tracks: List<Track>) {
        emptyView.visibility = View.GONE
        trackList.visibility = View.VISIBLE
        adapter.setItems(tracks)
    }

    override fun setEmptyViewVisible() {
        emptyView.visibility = View.VISIBLE
        trackList.visibility = View.GONE
    }

    override fun showShareAppChooser(uri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The GPX MIME type and EXTRA_STREAM let the receiving app read the exported file
            // through the Uri.
            setDataAndType(uri, "application/xml+gpx")
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        startActivity(Intent.createChooser(shareIntent, "Share File"))
    }

    override fun close() {
        onBackPressed()
    }

    override fun showImportGpxLauncher() {
        checkStoragePermissions {
            importGpxLauncher.launch(emptyArray())
        }
    }

    override fun showExportGpxLauncher(name: String) {
        checkStoragePermissions {
            exportGpxLauncher.launch(name)
        }
    }

    /**
     * Runs block at once when storage permission is already held. Otherwise it requests the
     * permission and, on GRANTED, calls itself again, so the grant is re-checked before block
     * runs. Any other result drops block without notice.
     */
    private fun checkStoragePermissions(block: () -> Unit) {
        if (isStoragePermissionsGranted(this)) {
            block()
        } else {
            requestStoragePermissions(this) { result ->
                if (result == PermissionsResult.GRANTED) {
                    checkStoragePermissions(block)
                }
            }
        }
    }
}
