/*
 * Presenter for the user waypoint list, which keeps a working copy in points and renders every
 * change from it through setPointList: the empty view for no points, otherwise the list sorted by
 * name. Adding, editing and deleting points and importing GPX files update both the repository and
 * this copy. Search filters the same copy off the main thread, pull-to-refresh replaces it with
 * synced data, and export writes it to a document the user picks. The presenter also serves as the
 * store delegate for the point dialog and as the swipe-refresh listener.
 */
package com.norvino.smartsky.ui.fragments.menu.poi

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.extensions.getUriPath
import com.norvino.smartsky.extensions.info
import com.norvino.smartsky.gpx.parser.GpxWayPointParser
import com.norvino.smartsky.gpx.writer.GpxWptWriter
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.dialogs.poi.UserWaypointStoreDelegate

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@InjectViewState
class UserWaypointsListPresenter(
    private val context: Context,
    private val tabsRouter: MainRouter,
    private val userWaypointsRepository: UserWaypointsRepository,
    private val syncDataUseCase: SyncDataUseCase
) :
    BasePresenter<UserWaypointsListView>(), UserWaypointStoreDelegate,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced whole on load, edit and successful sync, and changed in place on add, delete and
     * import, so the other methods always read the latest copy.
     */
    private var points = mutableListOf<UserWaypoint>()
    private var searchDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null

    override fun onFirstViewAttach() {

        // Loading has to come before rendering, because points starts out empty.
        getPointList()
        setPointList(points)

    }

    private fun setPointList(points: List<UserWaypoint>) {

        if (points.isEmpty()) {
            viewState.setEmptyViewVisible()
        } else {
            val sortedPoints = points.sortedBy { item -> item.name }

            viewState.setData(sortedPoints)
        }
    }

    internal fun onAddNewPointBtnClicked() {

        viewState.showUserDefinedPointDialog(null, this)

    }

    fun onPointSelected(point: UserWaypoint) {

        tabsRouter.navigateToMap(point.info)
    }

    //edit point
    fun onEditButtonClick(point: UserWaypoint) {

        viewState.showUserDefinedPointDialog(point, this)
    }

    //delete point
    fun onDeleteButtonClick(point: UserWaypoint) {

        // The point is removed from the local copy by equality and from storage by uuid, so the
        // list redraws without a reload.
        points.remove(point)
        userWaypointsRepository.deleteUserWaypoint(point.uuid)

        setPointList(points)
    }

    //Save new points and updated points
    override fun storeUserWaypoint(point: UserWaypoint, isEdited: Boolean) {

        userWaypointsRepository.saveUserWaypoint(point)

        // An edited point is still in the list as its older object, so the list is reloaded from
        // the repository; a new point is appended and the list is re-sorted by name.
        if (isEdited) {
            getPointList()
        } else {
            points.add(point)

            if (points.size > 1) {
                points.sortBy { item -> item.name }
            }
        }
        setPointList(points)
    }


    private fun getPointList() {

        points = userWaypointsRepository.getAllUserWaypoints().toMutableList()
    }

    //search
    internal fun executeQuery(query: String) {
        val queryStr = query.trim().lowercase()
        // Disposes any earlier search that has not finished, so its result cannot overwrite this
        // one.
        searchDisposable?.let { if (!it.isDisposed) searchDisposable!!.dispose() }

        // A blank or whitespace-only query shows the full list again.
        if (queryStr.isNotEmpty()) {
            val d = Flowable.just(queryStr)
                .debounce(300, TimeUnit.SECONDS)
                .flatMap {
                    Flowable.fromIterable(points)
                }
                .filter {
                    // Case-insensitive substring match, e.g. the query "  Lake " becomes "lake"
                    // and matches "Big lake".
                    it.name.lowercase().contains(queryStr)
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    if (it.isEmpty()) {
                        viewState.setEmptySearchResultViewVisible()
                    } else {
                        setPointList(it)
                    }
                }
            searchDisposable = d
            // Also disposed when the presenter is destroyed.
            unsubscribeOnDestroy(d)
        } else {
            setPointList(points)
        }
    }

    override fun onRefresh() {

        viewState.setProgressVisibility(true)

        // Returns while a sync is still running, so repeated pulls start no second sync; the
        // running sync hides the progress indicator when it finishes.
        refreshDisposable?.let { if (!it.isDisposed) return }


        refreshDisposable = syncDataUseCase()
            .map {
                it.waypoints
            }
            .subscribe(this::onSuccess, { onFailure() })
            .disposeOnDestroy()
    }

    private fun onSuccess(points: List<UserWaypoint>) {
        // The synced waypoints become the new working copy for search, delete and export.
        this.points = points.toMutableList()
        viewState.setProgressVisibility(false)
        setPointList(points)
    }

    private fun onFailure() {
        viewState.setProgressVisibility(false)
        viewState.showToast(R.string.synchronization_error_message)
    }

    // import gpx wayponts
    fun importGpx() {

        viewState.showImportGpxLauncher()
    }

    fun onGpxFileSelected(uri: Uri) {

        // isValidUri returns true for an unsupported extension, so a .txt file is rejected here; a
        // path that cannot be resolved gives false, and that file is still parsed.
        if (isValidUri(uri)) {
            viewState.showToast(R.string.invalid_file_format)
            return
        }

        // If the resolver returns no stream, nothing happens and no message is shown.
        val input = context.contentResolver.openInputStream(uri) ?: return

        try {
            val wayPoints = GpxWayPointParser().parse(input)

            if (wayPoints.isEmpty()) {
                viewState.showToast(R.string.gpx_waypoints_empty_warning)
                return
            }

            // insertOrUpdate replaces stored waypoints that have the same primary key and adds the
            // others, all in one transaction.
            realm.executeTransaction { realm ->
                realm.insertOrUpdate(wayPoints)
            }

            // The imported points are appended to the local copy, then setPointList redraws the
            // list sorted by name.
            points.addAll(wayPoints)
            setPointList(points)

        } catch (exception: Exception) {
            // A failure in parsing or storing ends here with a toast, and the list is left
            // unchanged.
            viewState.showToast(R.string.read_file_error)
            Log.e("GpxError", "Error occurred while parse gpx file", exception)
        }
    }


    // true when the file extension is neither xml nor gpx
    private fun isValidUri(uri: Uri): Boolean {

        val filePath = context.getUriPath(uri) ?: return false
        val extension = FileUtils.getFileExtension(filePath)

        return extension != "xml" && extension != "gpx"
    }

    //export gpx waypoints
    fun exportGpx() {

        // Only the file's name is used, as the suggested name in the save picker.
        val file = FileUtils.getWaypointstExportFile()
        viewState.showExportGpxLauncher(file.name)
    }

    fun onCreateEmptyFile(uri: Uri) {

        // The uri comes from the export picker, and the current working copy is written to it.
        val outputStream = context.contentResolver.openOutputStream(uri) ?: return

        try {
            GpxWptWriter().writeToFile(points, outputStream)
        } catch (exception: Exception) {
            viewState.showToast(R.string.create_file_error)
        }
    }
}
