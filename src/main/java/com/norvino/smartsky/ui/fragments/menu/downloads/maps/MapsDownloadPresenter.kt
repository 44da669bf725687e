/*
 * Presenter for the raster map downloads list: it loads maps, turns them into IFR and VFR list
 * sections, and handles deleting, refreshing and clicking maps. The initial load, refresh and
 * purchase results all go through prepareUiModel, then setData on the view. Running install tasks
 * are read from RasterMapInstallManager on every attachView and kept in downloadsTasks. delete and
 * onItemClick check that map before acting, so a view must be attached before either is called.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.domain.products.map.linkedProductId
import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCase
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.installManagers.managers.ObservableTask
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.ui.adapters.delegates.MapDownloadableItem
import com.norvino.smartsky.ui.adapters.items.HintItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.utils.NetworkUtils
import io.reactivex.Observable
import io.reactivex.Single

@InjectViewState
class MapsDownloadPresenter(
        private val context: Context,
        private val mainPresenter: MainPresenter,
        private val rasterMapInstallManager: RasterMapInstallManager,
        private val getRasterMapsUseCase: GetRasterMapsUseCase,
        private val refreshRasterMapsUseCase: RefreshRasterMapsUseCase,
        private val deleteRasterMapUseCase: DeleteRasterMapUseCase
): BasePresenter<MapsDownloadView>() {

    /**
     * Install task state streams keyed by map uuid. This is lateinit, so reading it before
     * attachView throws.
     */
    private lateinit var downloadsTasks: Map<String, Observable<ObservableTask.State>>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter. doOnEvent hides the refresh indicator on both success and
        // error.
        val d = fetchData()
                .map(::prepareUiModel)
                .doOnEvent { _, _ ->
                    viewState.setRefreshProgressVisible(false)
                }
                .subscribe({ list ->
                    viewState.setData(list )
                }, {
                    viewState.showToast(R.string.error_downloading_file)
                })
        disposeOnDestroy(d)
    }

    override fun attachView(view: MapsDownloadView?) {
        super.attachView(view)
        // Read again on each attach so the running-task guards in delete and onItemClick see the
        // current set.
        downloadsTasks = rasterMapInstallManager.getTasksStates()
        viewState.setTaskStates(downloadsTasks)
    }

    internal fun delete(map: MapBox) {
        // A map with a running download cannot be deleted.
        if (downloadsTasks.containsKey(map.uuid)) {
            viewState.showToast(R.string.delete_failure_couse_download_running)
            return
        }

        viewState.showProgressDialog(true, "")
        val d = deleteRasterMapUseCase(map.uuid)
                .observeOnMainThread()
                .doOnTerminate {
                    viewState.showProgressDialog(false, "")
                    viewState.notifyDataSetChanged()
                }
                .subscribe({
                    viewState.showToast(context.getString(R.string.success_delete, ""))
                }, {
                    viewState.showToast(R.string.delete_error)
                })
        disposeOnDestroy(d)
    }

    internal fun onItemClick(map: MapBox) {
        // Order of checks: an installed, current map ignores the click. An unavailable map opens
        // the buy dialog if it has a linked product, otherwise access is denied. Only then are
        // network and running tasks checked before installing.
        if (isActual(map)) return

        if (!map.isAvailable) {
            if (isAvailableToBuy(map)) {
                viewState.showBuyMapRegionDialog(map)
            } else {
                mainPresenter.onDataAccessDenied()
            }
            return
        }

        if (!NetworkUtils.isConnectionAvailable(context)) {
            viewState.showToast(R.string.network_connection_error)
            return
        }

        if (downloadsTasks.containsKey(map.uuid)) {
            viewState.showToast(R.string.download_already_running)
            return
        }

        // A managed, valid Realm object is passed as an unmanaged copy from copyFromRealm, which
        // is not tied to the Realm instance or its thread.
        val mapToInstall = if (map.isManaged && map.isValid) realm.copyFromRealm(map) else map
        try {
            rasterMapInstallManager.install(mapToInstall)
        } catch (e: Exception) {
            viewState.showToast(R.string.error_downloading_file)
        }
    }

    internal fun cancelTask(map: MapBox) {
        rasterMapInstallManager.cancelTask(map.uuid)
    }

    fun refresh() {
        val s = refreshRasterMapsUseCase()
                .map(::prepareUiModel)

        // Unlike the first load, this switches to the main thread before touching the view.
        val d = s
                .observeOnMainThread()
                .doOnEvent { _, _ ->  viewState.setRefreshProgressVisible(false) }
                .subscribe({ list ->
                    viewState.setData(list )
                    viewState.notifyDataSetChanged()

                }, {
                    viewState.showToast(R.string.error_downloading_file)
                })
        disposeOnDestroy(d)
    }

    fun onMapPurchaseResult(maps: List<MapBox>) {
        if (maps.isNotEmpty()) {
            // Only a non-empty purchase result replaces the list. With no scheduler set,
            // fromCallable runs on the calling thread.
            val d = Single.fromCallable { prepareUiModel(maps) }
                    .doOnEvent { _, _ -> viewState.setRefreshProgressVisible(false) }
                    .subscribe({ list ->
                        viewState.setData(list)
                        viewState.notifyDataSetChanged()
                    }, {  })
            disposeOnDestroy(d)
        }
    }

    private fun fetchData(): Single<List<MapBox>> = getRasterMapsUseCase()

    /**
     * Example: IFR "B", vfr "A" in district North, VFR "C" in South gives Section(ifr_map), B,
     * HintItem, Section "VFR - North", A, Section "VFR - South", C. Types are uppercased before
     * matching, and types other than IFR and VFR are left out.
     */
    private fun prepareUiModel(maps: List<MapBox>): List<ListItem> {
        val items = mutableListOf<ListItem>()

        val sorted = maps.sortedBy { it.name }
        val groups = sorted.groupBy { it.type.toUpperCase() }

        groups["IFR"]?.takeIf { it.isNotEmpty() }?.let {
            items.add(Section(R.string.ifr_map))
            it.forEach {
                items.add(MapDownloadableItem(it))
            }
            items.add(HintItem(R.string.downloads_hint))
        }

        groups["VFR"]?.takeIf { it.isNotEmpty() }?.let {
            // groupBy keeps the name order inside each district.
            val g = it.groupBy { it.district.name }
            // Districts are listed in sorted order of district name.
            g.toSortedMap().forEach { (district, group) ->
                items.add(Section("VFR - $district"))
                group.forEach {
                    items.add(MapDownloadableItem(it))
                }
            }
        }
        return items
    }

    private fun isAvailableToBuy(map: MapBox) = map.linkedProductId != null

    /**
     * A map counts as current when it exists, has not expired and has no updates.
     */
    private fun isActual(map: MapBox) = map.isExist && !map.isExpired && !map.hasUpdates()

}
