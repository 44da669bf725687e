/*
 * Shows one airport's SID or STAR procedures as a list and lets the user pick one for the flight
 * plan. The procedures and the airport's AirportFplItem arrive in the arguments bundle. A row
 * click writes the procedure into the item's sid or star slot, retitles the toolbar, redraws the
 * list and asks a ProceduresActivity host for a preview. The add and delete buttons then hand the
 * item to the host's addProcedureToRoute.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.ProceduresKitAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.ProceduresKitItem
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures

class ProceduresKitFragment : BaseDialogFragment() {

    private lateinit var procedures: Procedures
    /**
     * Last procedure picked in the list. It stays null until a row is clicked, so pressing add
     * before that stores null in the slot.
     */
    private var clicked: ProcedureTimeSlice? = null
    private lateinit var airportFplItem: AirportFplItem

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.addToRouteButton)
    lateinit var addToRouteButton: Button

    @BindView(R.id.deleteFromRouteButton)
    lateinit var deleteFromRouteButton: Button

    private lateinit var adapter: AutoRefreshDelegationAdapter

    /**
     * Procedure already in the item's slot for the current type. It is read once when the adapter
     * is built, so the delegate keeps the value present at setup rather than later picks.
     */
    private val selectedProcedure: ProcedureTimeSlice?
        get() = when (procedures.type) {
            ProcedureType.SID -> airportFplItem.sid
            ProcedureType.STAR -> airportFplItem.star
            else -> null
        }

    override fun fragmentLayout() = R.layout.fragment_procedures_kit

    override fun init(arguments: Bundle) {
        // Both keys come from ProceduresParams. A missing entry fails here through the !!.
        this.procedures = arguments.getParcelable(ProceduresParams.PROCEDURES)!!
        this.airportFplItem = arguments.getParcelable(ProceduresParams.AIRPORT_FPL_ITEM)!!
    }

    /**
     * Order matters: setupRecyclerView creates the lateinit adapter that setItems then fills, and
     * setupToolbar needs procedures from init.
     */
    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupButtonClickListener()
        setupRecyclerView()
        adapter.setItems(prepareData(procedures))
    }

    private fun setupToolbar() {
        // The title falls back in three steps: the clicked name, then the name already in the
        // flight plan, then generic text. For a SID at airfield X with nothing picked it reads
        // "Departure from X". Any type other than SID or STAR throws here.
        val title = when (procedures.type) {
            ProcedureType.SID -> clicked?.name ?: airportFplItem.sid?.name
            ?: "Departure from ${procedures.airfield}"
            ProcedureType.STAR -> clicked?.name ?: airportFplItem.star?.name
            ?: "Arrival into ${procedures.airfield}"
            else -> throw IllegalArgumentException()

        }

        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupButtonClickListener() {
        addToRouteButton.setOnClickListener {
            when (procedures.type) {
                // Commits the clicked procedure into the slot, even though onProcedureClick has
                // already written it.
                ProcedureType.SID -> airportFplItem.sid = clicked
                ProcedureType.STAR -> airportFplItem.star = clicked
                else -> { /* ignore */ }
            }

            val activity = activity
            // The change reaches the host only when the host is a ProceduresActivity; otherwise it
            // stays in airportFplItem.
            if (activity is ProceduresActivity) {
                activity.addProcedureToRoute(airportFplItem)
            }
        }
        // Clears the slot and reports through the same addProcedureToRoute call, so the host
        // receives the item without this procedure.
        deleteFromRouteButton.setOnClickListener {
            when (procedures.type) {
                ProcedureType.SID -> airportFplItem.sid = null
                ProcedureType.STAR -> airportFplItem.star = null
                else -> { /* ignore */ }
            }

            val activity = activity
            if (activity is ProceduresActivity) {
                activity.addProcedureToRoute(airportFplItem)
            }
        }
    }

    private fun setupRecyclerView() {
        initAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(HorizontalDividerDecoration(context))
        recyclerView.adapter = adapter
    }

    /**
     * The delegate gets the current selection and two row callbacks. Both route through
     * onProcedureClick and differ only in which button they reveal.
     */
    private fun initAdapter() {
        val manager = AdapterDelegatesManager()
                .addDelegate(ProceduresKitAdapterDelegate(
                        selectedProcedure,
                        { onAddProcedureClick(it) },
                        { onDeleteProcedureClick(it) }))
        adapter = AutoRefreshDelegationAdapter(manager)
    }

    /**
     * Makes one row per procedure, in the given order. An empty procedure list gives an empty
     * list.
     */
    private fun prepareData(procedures: Procedures): List<ListItem> = procedures
            .produres
            .map { ProceduresKitItem(it) }

    private fun onAddProcedureClick(procedure: ProcedureTimeSlice) {
        onProcedureClick(procedure)
        addToRouteButton.visibility = View.VISIBLE
        deleteFromRouteButton.visibility = View.GONE
    }

    private fun onDeleteProcedureClick(procedure: ProcedureTimeSlice) {
        onProcedureClick(procedure)
        addToRouteButton.visibility = View.GONE
        deleteFromRouteButton.visibility = View.VISIBLE
    }

    /**
     * Selecting a row already writes the procedure into the flight plan item before any button is
     * pressed. The whole list is then redrawn, and the host previews the route with this
     * procedure.
     */
    private fun onProcedureClick(procedure: ProcedureTimeSlice) {
        this.clicked = procedure
        when (procedures.type) {
            ProcedureType.SID -> airportFplItem.sid = procedure
            ProcedureType.STAR -> airportFplItem.star = procedure
            else -> { /* ignore */ }
        }
        setupToolbar()
        adapter.notifyDataSetChanged()

        val activity = activity
        if (activity is ProceduresActivity) {
            activity.drawRoutePreview(airportFplItem, procedure)
        }
    }
}
