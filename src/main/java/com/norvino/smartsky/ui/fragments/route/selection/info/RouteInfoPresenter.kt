/*
 * Loads a stored route when a view attaches and shows its name and description. It writes the
 * route as GPX to a URI the view returns and then offers sharing it. It also saves an edited name
 * and description back to local storage.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info

import android.content.Context
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.gpx.writer.GpxRouteWriter
import com.norvino.smartsky.models.fpl.FplRoute

@InjectViewState
class RouteInfoPresenter(
    private val context: Context,
    private val routeLocalDataSource: RouteLocalDataSource
) : BasePresenter<RouteInfoView>() {

    /**
     * Must be assigned before the first attachView, which uses it to look up the route.
     */
    lateinit var uuid: String
    private lateinit var route: FplRoute

    override fun attachView(view: RouteInfoView) {
        super.attachView(view)
        // Reloaded on every attach; the !! throws if no route has this uuid, and the methods below
        // need route, so they require an attach first.
        route = routeLocalDataSource.get(uuid)!!
        setupTextFields(route)
    }

    private fun setupTextFields(route: FplRoute) {
        viewState.setTitle(route.name)
        viewState.setRouteName(route.name)
        viewState.setRouteDescription(route.description)
    }

    fun onShareButtonClick() {
        // Only the export file's name is passed on to the view.
        val file = FileManager.getRouteExportFile(route)
        viewState.showExportGpxLauncher(file.name)
    }

    fun onCreateEmptyFile(uri: Uri) {
        // A null stream skips writing silently; any exception while writing shows an error toast
        // instead of the share chooser.
        context.contentResolver.openOutputStream(uri)?.let { os ->
            try {
                GpxRouteWriter().writeToFile(route, os)
                viewState.showShareAppChooser(uri)
            } catch (ex: Exception) {
                viewState.showToast(R.string.create_file_error)
            }
        }
    }

    fun save(name: String?, description: String?) {
        route.name = name
        route.description = description
        routeLocalDataSource.save(route)
    }
}
