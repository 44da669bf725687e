/*
 * Drives the navigation-data downloads screen by loading one NavData record, turning it into a
 * three-row list and pushing that list to the view state. Downloads start through the inherited
 * install manager. Its map of active tasks, keyed by uuid, is re-read on every view attach. That
 * map blocks a second download of the same item and blocks deletion while any download runs. Task
 * updates arrive in onDownloadDataChanged, which redraws one row or reloads the whole screen.
 * Delete and refresh rebuild the list from their own results and leave the cached navData
 * untouched.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCase
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase
import com.norvino.smartsky.extensions.rx.andThenSingle
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.NavDataInstallManager
import com.norvino.smartsky.installManagers.SourceDownloadPresenter
import com.norvino.smartsky.installManagers.task.StageExecutionTask
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.ui.adapters.delegates.NavDataDownloadableItem
import com.norvino.smartsky.ui.adapters.items.HintItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.utils.NetworkUtils

import java.util.concurrent.ConcurrentHashMap

@InjectViewState
class NavDataDownloadPresenter(
    private val context: Context,
    private val mainPresenter: MainPresenter,
    navDataInstallManager: NavDataInstallManager,
    private val getNavDataUseCase: GetNavDataUseCase,
    private val refreshNavDataUseCase: RefreshNavDataUseCase,
    private val deleteNavDataUseCase: DeleteNavDataUseCase
) : SourceDownloadPresenter<NavDataDownloadView, NavDataInstallManager>() {

    /**
     * Holds the last record loaded by initScreen. It stays null until that load succeeds, and
     * while it is null cancelTask does nothing.
     */
    private var navData: NavData? = null

    /**
     * Maps uuid to the state of each active download and is replaced with the install manager's
     * map on every attach. Delete proceeds only when this map is empty.
     */
    private var downloadsTasks: ConcurrentHashMap<String, TaskState> = ConcurrentHashMap()

    init {
        // Sets the inherited install manager before attachView or any click handler uses it.
        installManager = navDataInstallManager
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter. A re-attached view gets its list from the replayed setData
        // command rather than from a new load.
        initScreen()
    }

    override fun attachView(view: NavDataDownloadView?) {
        super.attachView(view)
        // Re-read on every attach so that the duplicate-download and delete guards see the current
        // downloads.
        downloadsTasks = installManager.getActiveDownloads()
        viewState.setTaskStates(downloadsTasks)
    }

    private fun initScreen() {
        disposeOnDestroy(
            fetchData()
                .doOnSuccess { navData = it }
                .map { prepareUiModel(it) }
                .subscribe(
                    { viewState.setData(it) },
                    { viewState.showToast(R.string.error_downloading_file) }
                )
        )
    }

    internal fun delete() {
        if (downloadsTasks.isNotEmpty()) {
            viewState.showToast(R.string.delete_failure_couse_download_running)
            return
        }
        viewState.showProgressDialog(true, "")
        // Deletes and then fetches again so that the list reflects the removal. doOnEvent fires on
        // both success and error, so the dialog is hidden in both cases before the subscriber
        // runs.
        disposeOnDestroy(deleteNavDataUseCase()
            .andThenSingle(fetchData())
            .map { prepareUiModel(it) }
            .observeOnMainThread()
            .doOnEvent { _, _ ->
                viewState.showProgressDialog(false, "")
                viewState.notifyDataSetChanged()
            }
            .subscribe(
                {
                    viewState.setData(it)
                    viewState.showToast(context.getString(R.string.success_delete, ""))
                },
                { viewState.showToast(R.string.delete_error) }
            )
        )
    }

    internal fun onItemClick(navData: NavData) {
        // The guards run in order: access, then network, then duplicate uuid. For example,
        // clicking an item whose uuid is already in downloadsTasks shows a toast and starts no
        // second install.
        if (!navData.isAvailable()) {
            mainPresenter.onDataAccessDenied()
            return
        }
        if (!NetworkUtils.isConnectionAvailable(context)) {
            viewState.showToast(R.string.network_connection_error)
            return
        }
        if (downloadsTasks.containsKey(navData.uuid)) {
            viewState.showToast(R.string.download_already_running)
            return
        }
        // Progress for this install comes back through onDownloadDataChanged.
        installManager.install(navData)
    }

    fun cancelTask() {
        navData?.run { installManager.onCancel(uuid) }
    }

    override fun onDownloadDataChanged(taskState: TaskState) {
        // stage 5 signals a failed download
        if (taskState.stage == StageExecutionTask.OnError) {
            // There is no return here, so a failed task still falls through to the single-row
            // redraw below.
            viewState.showToast(R.string.error_downloading_file)
        }
        // stage 2 reloads the whole list instead of a single item
        if (taskState.stage == StageExecutionTask.OnComplete) {
            initScreen()
            return
        }
        viewState.notifyItemChanged(taskState.uuid)
    }

    fun refresh() {
        // Uses the refresh use case's result directly and leaves navData as initScreen loaded it.
        // The pull-to-refresh spinner is hidden on both success and error.
        disposeOnDestroy(refreshNavDataUseCase()
            .map { prepareUiModel(it) }
            .observeOnMainThread()
            .doOnEvent { _, _ -> viewState.setRefreshProgressVisible(false) }
            .subscribe(
                {
                    viewState.setData(it)
                    viewState.notifyDataSetChanged()
                },
                {
                    viewState.showToast(R.string.error_downloading_file)
                }
            )
        )
    }

    private fun fetchData() = getNavDataUseCase()

    /**
     * A null record yields an empty list. Otherwise the list has three rows in this order: the
     * section header, the downloadable item, then the hint.
     */
    private fun prepareUiModel(navData: NavData?): List<ListItem> =
        navData?.let {
            mutableListOf<ListItem>().apply {
                add(Section(R.string.aeronautical_database))
                add(NavDataDownloadableItem(navData))
                add(HintItem(R.string.downloads_hint))
            }
        } ?: listOf()
}
