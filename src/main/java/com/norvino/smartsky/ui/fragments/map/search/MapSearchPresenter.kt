/*
 * Turns typed search text into map point list items for the search view. Each query goes into a
 * subject that feeds one long-lived Rx pipeline. The pipeline throttles the queries, runs the
 * search use case and maps each result to an item with open-details and add-to-route actions. It
 * then hands results or errors to the view on the main thread. The dependencies are injected only
 * on first view attach, so search must not run before then.
 */
package com.norvino.smartsky.ui.fragments.map.search

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.domain.map.search.MapSearchUseCase
import com.norvino.smartsky.extensions.android.getDrawableByPath
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.ui.adapters.items.AeronauticalObjectItem
import com.norvino.smartsky.ui.adapters.items.SecondaryAction
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@InjectViewState
class MapSearchPresenter : BasePresenter<MapSearchView>() {

    @Inject
    lateinit var mapSearchUseCase: MapSearchUseCase
    @Inject
    lateinit var mapRouter: MapRouter
    @Inject
    lateinit var mapController: MapPresenter
    @Inject
    lateinit var context: Context

    private var searchDisposable: Disposable? = null
    private var timer = 0L

    private val publishSubject: PublishSubject<String> by lazy {
        PublishSubject.create<String>()
    }

    override fun onFirstViewAttach() {
        SmartSkyApp.getMapComponent()
            .addSearchComponent()
            .inject(this)
    }

    /**
     * An empty query shows the hint and returns false; it also disposes the pipeline, so the next
     * non-empty query builds a new one. A blank query such as "  " is not empty, so it is emitted
     * as "" after trimming.
     */
    fun search(query: String): Boolean {
        if (query.isEmpty()) {
            viewState.showHintView()
            searchDisposable?.dispose()
            return false
        }
        // The search pipeline is built once and reused while it is still alive
        if (searchDisposable == null || searchDisposable!!.isDisposed) {
            // DROP discards queries the downstream cannot take yet. Debounce keeps only the last
            // query of a burst under 50 ms apart. distinctUntilChanged skips a repeat, e.g. "EDDF"
            // then "EDDF " once trimmed. switchMap abandons an in-flight search when a newer query
            // arrives.
            searchDisposable = publishSubject.toFlowable(BackpressureStrategy.DROP)
                .doOnNext {
                    timer = System.currentTimeMillis()
                }
                .debounce(50, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap {
                    mapSearchUseCase.invoke(it).toFlowable()
                }
                .map {
                    it.map { pointInfo -> createItem(pointInfo) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ airNavPoints -> onSearchComplete(airNavPoints) }, { onSearchError() })
                .disposeOnDestroy()
        }
        publishSubject.onNext(query.trim())
        return true
    }

    /**
     * A point without a database record gets an empty id; the directions action wraps the point in
     * a Waypoint for the map presenter.
     */
    private fun createItem(pointInfo: PointInfo) = AeronauticalObjectItem(
        pointInfo.dbRecord?.id ?: "",
        context.getDrawableByPath(pointInfo.iconPath),
        pointInfo.displayName,
        pointInfo.coordinates.toString(), {
            mapRouter.showDetailsFragment(pointInfo, true)
        }, SecondaryAction(
            context.getDrawableCompat(R.drawable.ic_directions_black_24dp)
        ) {
            addPointToRoute(Waypoint(pointInfo))
        }
    )

    /**
     * An empty list shows only the empty view and never reaches showSearchResult.
     */
    private fun onSearchComplete(airNavPoints: List<AeronauticalObjectItem>) {
        if (airNavPoints.isEmpty())
            viewState.showEmptyView()
        else
            viewState.showSearchResult(airNavPoints)
    }

    /**
     * Errors also push an empty list, clearing earlier results.
     */
    private fun onSearchError() {
        viewState.showEmptyView()
        viewState.showSearchResult(emptyList())
    }

    private fun addPointToRoute(waypoint: Waypoint) {
        mapController.addPointToRoute(waypoint)
    }
}
