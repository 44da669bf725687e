/*
 * Presenter for the route list screen. It loads displayable routes from local storage off the main
 * thread, keeps them in the `routes` cache, and shows them in the view as a user section followed
 * by a company section. Search filters that cache, and deleting or importing routes updates it.
 * Pull-to-refresh syncs data, then reloads through initScreen. Choosing a route closes this
 * fragment through mapRouter and opens the route through routeManager.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.extensions.getUriPath
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.gpx.parser.GpxRouteParser
import com.norvino.smartsky.models.fpl.DisplayableFplRoute
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouter

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

@InjectViewState
class RouteListPresenter(
    private val context: Context,
    private val mapRouter: MapRouter,
    private val routeSelectionRouter: RouteSelectionRouter,
    private val routeManager: RouteManager,
    private val routeLocalDataSource: RouteLocalDataSource,
    private val syncDataUseCase: SyncDataUseCase
) : BasePresenter<RouteListView>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the pending search so that each new query disposes of the previous one first.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Cache that search filters in memory. deleteRoute, the empty-query branch and multi-route
     * import all rewrite it before redrawing.
     */
    private var routes: MutableList<DisplayableFplRoute> = mutableListOf()

    override fun attachView(view: RouteListView) {
        super.attachView(view)
        // The list is reloaded from storage every time a view attaches.
        initScreen()
    }

    private fun initScreen() {
        // doOnSuccess fills the cache before setRouteList runs, so later searches and deletes see
        // the loaded data. A load error shows the empty stub.
        val loadRoutesDisposable = fetchRoutes().wrapInAsyncTask()
            .doOnSuccess { routes = it.toMutableList() }
            .subscribe({ setRouteList(routes) }, { viewState.setEmptyListStubVisible() })
        disposeOnDestroy(loadRoutesDisposable)
    }

    private fun fetchRoutes(): Single<List<DisplayableFplRoute>> {
        return Single.fromCallable(routeLocalDataSource::getAllDisplayable)
    }

    private fun setRouteList(routes: List<DisplayableFplRoute>) {
        val routeList = mutableListOf<ListItem>()
        // `first` holds routes with isCompany true and `second` the rest. For example, 2 user
        // routes and 1 company route give [user Section, u1, u2, company Section, c1], which is 5
        // items.
        val partitionList = routes.partition { it.isCompany }
        val companyRoutes = partitionList.first
        val userRoutes = partitionList.second

        if (userRoutes.isNotEmpty()) {
            routeList += listOf(Section(R.string.user_routes_title))
            routeList += userRoutes
        }
        if (companyRoutes.isNotEmpty()) {
            routeList += listOf(Section(R.string.company_routes_title))
            routeList += companyRoutes
        }

        // Only reached when both groups are empty, because a section header is added only
        // alongside its routes.
        if (routeList.isEmpty()) {
            viewState.setEmptyListStubVisible()
        } else {
            viewState.setRoutesList(routeList)
        }
    }

    fun deleteRoute(uuid: String) {
        routeLocalDataSource.delete(uuid)
        // The route is removed from both storage and the cache, so the list is redrawn without a
        // reload.
        routes.removeAll { it.uuid == uuid }

        setRouteList(routes)
    }

    fun executeQuery(query: String) {
        // A query of only spaces trims to empty and takes the reload branch.
        val text = query.trim().lowercase(Locale.getDefault())
        searchDisposable?.dispose()

        if (text.isNotEmpty()) {
            // This local value shadows the field; the field is set on the assignment below.
            val searchDisposable = Flowable.just(text)
                .debounce(300, TimeUnit.SECONDS)
                .flatMap {
                    Flowable.fromIterable(routes)
                }
                .filter {
                    // Case-insensitive substring match, so "alp" matches "Alpine Loop".
                    it.routeName!!.lowercase(Locale.getDefault()).contains(text)
                }
                .toList()
                .wrapInAsyncTask()
                .subscribe { it ->
                    if (it.isNotEmpty()) {
                        setRouteList(it)
                    } else {
                        // No match shows the search-empty stub instead of an empty list.
                        viewState.setEmptySearchResultStubVisible()
                    }
                }
            this.searchDisposable = disposeOnDestroy(searchDisposable)
        } else {
            // This reload runs synchronously on the calling thread, unlike initScreen.
            routes = routeLocalDataSource.getAllDisplayable().toMutableList()
            setRouteList(routes)
        }
    }

    fun onRouteSelected(uuid: String) {
        val selectedRoute = routeLocalDataSource.get(uuid)
        if (selectedRoute != null) {
            // The route is opened only in the callback passed to handleCloseRouteFragment, and the
            // view is closed right after.
            mapRouter.handleCloseRouteFragment {
                routeManager.openRoute(selectedRoute)
            }
            viewState.close()
        } else {
            viewState.showToast(R.string.error_open_route)
        }
    }

    fun openNewRoute() {
        mapRouter.handleCloseRouteFragment {
            routeManager.openRoute(FplRoute())
        }
        viewState.close()
    }

    override fun onRefresh() {
        val refreshDisposable = syncDataUseCase()
            .subscribe({ onRefreshSuccess() }, { onRefreshError(it) })
        disposeOnDestroy(refreshDisposable)
    }

    private fun onRefreshSuccess() {
        viewState.setProgressVisibility(false)
        initScreen()
    }

    private fun onRefreshError(throwable: Throwable) {
        viewState.setProgressVisibility(false)
        viewState.showToast(R.string.synchronization_error_message)
    }

    fun importGpx() {
        viewState.showImportGpxLauncher()
    }

    fun onGpxFileSelected(uri: Uri) {
        // Rejects a file only when its path resolves and its extension is neither xml nor gpx. A
        // path that cannot be resolved still goes on to parsing.
        if (isValidUri(uri)) {
            viewState.showToast(R.string.invalid_file_format)
            return
        }

        // If no stream can be opened, the method returns without any message.
        val stream = context.contentResolver.openInputStream(uri) ?: return
        try {
            // This local list shadows the `routes` field, which is why `this.routes` is used
            // below.
            val routes = GpxRouteParser().parse(stream)
            if (routes.isEmpty()) {
                viewState.showToast(R.string.gpx_routes_empty_warning)
            } else if (routes.size == 1) {
                val savedRoute = routes.first()
                routeLocalDataSource.save(savedRoute)
                onRouteSelected(savedRoute.uuid)
            } else {
                routes.forEach { routeLocalDataSource.save(it) }
                this.routes = routeLocalDataSource.getAllDisplayable().toMutableList()
                setRouteList(this.routes)
            }
        } catch (exception: Exception) {
            viewState.showToast(R.string.read_file_error)
            Log.e("GpxError", "Error occurred while parse gpx file", exception)
        }
    }

    // Returns true when the file path is known and its extension is neither "xml" nor "gpx".
    private fun isValidUri(uri: Uri) = context.getUriPath(uri)
        ?.let { path -> FileUtils.getFileExtension(path).let { it != "xml" && it != "gpx" } }
        ?: false

    fun onRouteInfoClick(uuid: String) {
        // Checks that the route still exists before navigating, and shows the same error as
        // onRouteSelected when it does not.
        if (routeLocalDataSource.get(uuid) != null) {
            routeSelectionRouter.showRouteInfoFragment(uuid)
        } else {
            viewState.showToast(R.string.error_open_route)
        }
    }
}
