/*
 * Loads the given airport's charts through ChartsEventProvider and drives ChartsRootView from the
 * result. setAirport must be called before the first view attach. Failures become an error dialog.
 * isSideSheetOpened is the flag the fragment reads for its layout and the side sheet button
 * toggles.
 */
package com.norvino.smartsky.ui.fragments.charts

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.airfields.Airport
import java.io.FileNotFoundException

@InjectViewState
class ChartsRootPresenter(private val context: Context, private val chartsEventProvider: ChartsEventProvider) : BasePresenter<ChartsRootView>() {

    private var airport: Airport? = null
    var isSideSheetOpened = false

    override fun onFirstViewAttach() {
        val currentAirport = airport
        // Without an airport nothing is loaded, and the error dialog takes the user back out of
        // the screen.
        if (currentAirport == null) {
            viewState.showErrorDialog("Ошибка инициализации")
            return
        }

        // After init succeeds, the title, pager and tablet side sheet are set up in that order on
        // the main thread; the subscription is disposed when the presenter is destroyed.
        val disposable = chartsEventProvider.init(currentAirport)
                .observeOnMainThread()
                .doOnSuccess{ setTitle(currentAirport) }
                .doOnSuccess{ showPagerFragment() }
                .doOnSuccess{ displaySideSheetIfNeeded() }
                .subscribe({}, {onError(it)})
        disposeOnDestroy(disposable)
    }

    fun setAirport(airport: Airport) {
        this.airport = airport
    }

    private fun showPagerFragment() {
        viewState.showPagerFragment()
    }

    private fun onError(error: Throwable) {
        val errorMessage = when (error) {
            is FileNotFoundException -> "Файл повреждён"
            else                     -> "Ошибка инициализации"
        }
        viewState.showErrorDialog(errorMessage)
    }

    private fun setTitle(airport: Airport) {
        // For example, the name Alpha with the ICAO code ABCD gives the title "Alpha ABCD"; with
        // no code, only the name is used.
        val title = airport.icaoName?.let { airport.name + " " + airport.icaoName } ?: airport.name
        viewState.setTitle(title)
    }

    private fun displaySideSheetIfNeeded() {
        if (DisplayUtils.isTablet(context)) {
            isSideSheetOpened = true
            viewState.showSideSheet(false)
        }
    }

    fun switchNegativeMode() {
        chartsEventProvider.switchNegativeMode()
    }

    fun onClickSideSheetButton() {
        // Phones show the list as a dialog and leave the flag unchanged; other devices toggle the
        // inline sheet and flip the flag.
        if (DisplayUtils.isPhone(context)) {
            viewState.showSideSheetDialog()
        } else {
            if (isSideSheetOpened) {
                viewState.closeSideSheet()
            } else {
                viewState.showSideSheet()
            }
            isSideSheetOpened = !isSideSheetOpened
        }
    }
}
