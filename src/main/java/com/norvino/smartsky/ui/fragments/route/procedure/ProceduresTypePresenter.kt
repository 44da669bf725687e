/*
 * Loads the SID and STAR procedures for the airport once a view attaches, then picks which
 * procedure kinds to show from the airport's place on the route. Both lateinit fields must be set
 * before attachView, because it reads them. The loading runs on the io scheduler, and its results
 * are delivered on the main thread. An empty database result falls back to parsing a file. The
 * slices are then grouped by type into Procedures, sorted, filtered, and passed to the view state.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.models.procedures.ProceduresParser
import com.norvino.smartsky.ui.adapters.items.ProceduresTypeItem
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@InjectViewState
class ProceduresTypePresenter(
        private val localDataSource: ProceduresLocalDataSource,
        private val proceduresParser: ProceduresParser
) : BasePresenter<ProceduresTypeView>() {

    lateinit var airportFplItem: AirportFplItem
    lateinit var airportPositionOnRoute: AirportRoutePosition

    override fun attachView(view: ProceduresTypeView) {
        super.attachView(view)

        val designator = airportFplItem.designator

        // Both the database query and the file fallback run inside the io-scheduled chain. An
        // exception from either step, or from the grouping, ends up in showError rather than
        // crashing.
        val disposable = getProceduresFromDb(designator)
                .map { if (it.isEmpty()) getProceduresFromFile(designator) else it }
                .map { toProcedures(designator, it) }
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .subscribe({
                    showProcedures(it)
                }, {
                    viewState.showError()
                })

        disposeOnDestroy(disposable)
    }

    private fun getProceduresFromDb(airportDesignator: String)
            : Single<List<ProcedureTimeSlice>>
            = Single.fromCallable {
                // Only SID and STAR are requested, so at most those two groups can come out of
                // toProcedures.
                localDataSource.get(airportDesignator, setOf(ProcedureType.SID, ProcedureType.STAR))
            }

    private fun getProceduresFromFile(designator: String)
            : List<ProcedureTimeSlice>
            = proceduresParser.parse(designator)

    /**
     * For example, slices typed STAR, SID, STAR give two groups of sizes 1 and 2. These groups are
     * then ordered by the ProcedureType ordinal, not by the order the slices arrived in.
     */
    private fun toProcedures(designator: String,
                             proceduresTimeSlice: List<ProcedureTimeSlice>)
            :List<Procedures>
            = proceduresTimeSlice
                .groupBy { it.type }
                .map { Procedures(designator, ProcedureType.get(it.key), it.value) }
                .sortedBy { it.type.ordinal }

    private fun showProcedures(procedures: List<Procedures>) {
        // This happens when neither the database nor the file had any slice for the designator.
        if (procedures.isEmpty()) {
            viewState.showEmptyView()
        } else {
            setData(procedures)
        }
    }

    private fun setData(procedures: List<Procedures>) {
        val data = ArrayList<ProceduresTypeItem>()
        val fplItems = procedures
                .filter { it.produres.isNotEmpty() }
                .map { ProceduresTypeItem(it) }

        // Departure airports offer only SID, arrival airports only STAR
        when (airportPositionOnRoute) {
            AirportRoutePosition.DEPARTURE -> {
                fplItems.firstOrNull { it.itemId == ProcedureType.SID }?.let { data.add(it) }
            }
            // An intermediate airport keeps every non-empty group, both SID and STAR.
            AirportRoutePosition.INTERMEDIATE -> {
                data.addAll(fplItems)
            }
            AirportRoutePosition.ARRIVAL -> {
                fplItems.firstOrNull { it.itemId == ProcedureType.STAR }?.let { data.add(it) }
            }
            else -> { }
        }

        // This also covers a departure airport that has only STAR procedures, an arrival airport
        // that has only SID procedures, and any other position, because all of these leave data
        // empty.
        if (data.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showProcedures(data)
        }
    }
}
