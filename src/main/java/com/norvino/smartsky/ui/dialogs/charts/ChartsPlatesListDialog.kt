/*
 * Shows a dialog listing chart plates grouped under section headers, as a passive view driven by
 * ChartsPlatesListPresenterImpl. The plates collection arrives in the arguments under
 * PLATES_COLLECTION and is handed to the presenter in init. setupView attaches the inflated layout
 * to the dialog and wires the list and remove button back to presenter callbacks. The presenter
 * then pushes data, scroll position and remove-button visibility through the ChartsPlatesListView
 * methods.
 */
package com.norvino.smartsky.ui.dialogs.charts

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.listitems.BaseListItem
import com.norvino.smartsky.ui.adapters.SchemesSheetsAdapter
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog

class ChartsPlatesListDialog : BaseDialogFragment(), ChartsPlatesListView {

    @InjectPresenter
    lateinit var presenter: ChartsPlatesListPresenterImpl

    @BindView(R.id.platesList)
    lateinit var platesList: RecyclerView

    @BindView(R.id.removePlateButton)
    lateinit var removePlateButton: Button

    @BindView(R.id.bottomDivider)
    lateinit var bottomDivider: View

    private lateinit var adapter: SchemesSheetsAdapter

    /**
     * Only a titled shell is built here; the content view is attached later in setupView, which
     * casts the dialog back to CustomAlertDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = CustomAlertDialog.Builder(context!!, R.style.AlertDialogStyle).setTitle("Выбор схемы")
        return builder.create()
    }

    /**
     * A missing collection argument fails fast with IllegalArgumentException rather than leaving
     * the presenter uninitialised.
     */
    override fun init(args: Bundle) {
        val plates = args.getParcelable<GeoreferencedSchemesCollection>(PLATES_COLLECTION)?:
                        throw IllegalArgumentException("Plates collection required");
        presenter.init(plates)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        (dialog as CustomAlertDialog).setView(view)

        removePlateButton.setOnClickListener {
            presenter.onRemovePlateButtonClick()
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = SchemesSheetsAdapter()
        // Each tapped scheme goes to the presenter, which decides whether the map changes and then
        // dismisses.
        adapter.setSelectionListener { presenter.onChartPlateSelected(it)}
        platesList.adapter = adapter
        platesList.layoutManager = LinearLayoutManager(context)
    }

    override fun scrollToPosition(position: Int) {
        val layoutManager = platesList.layoutManager as LinearLayoutManager
        // Places the target item 54dp below the top edge rather than flush with it, converted to
        // pixels for the device density.
        layoutManager.scrollToPositionWithOffset(position, DisplayUtils.convertDpToPx(54f))
    }

    /**
     * With the button shown, 8dp of bottom padding separates it from the dialog edge; when hidden,
     * the padding is dropped and a negative Cancel button that dismisses the dialog takes its
     * place.
     */
    override fun setRemovePlatesButtonVisible(visible: Boolean) {
        if (visible) {
            removePlateButton.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
            view?.setPaddingRelative(0, 0, 0, DisplayUtils.convertDpToPx(8f))
        } else {
            removePlateButton.visibility = View.GONE
            bottomDivider.visibility = View.GONE
            view?.setPaddingRelative(0, 0, 0, 0)

            (dialog as CustomAlertDialog?)?.setButton(DialogInterface.BUTTON_NEGATIVE,  resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    /**
     * The adapter receives both the rows and the currently selected scheme, then redraws
     * everything at once.
     */
    override fun setData(data: List<BaseListItem<*>>, selected: Scheme?) {
        adapter.setData(data)
        adapter.setCurrentScheme(selected)
        adapter.notifyDataSetChanged()
    }

    override fun fragmentLayout(): Int {
        return R.layout.dialog_scheme_sheet_selection;
    }

    companion object {
        const val PLATES_COLLECTION = "plates_collection"
    }
}
