/*
 * Base presenter for a map feature's details panel: on the first view attach it sends the title,
 * description and action items from subclass hooks through the view state. Each view attach then
 * highlights the feature on the map, and each view destroy clears the map selection. Both map
 * fields must be injected before any view attaches, or access throws.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter
import javax.inject.Inject

abstract class FeatureDetailsPresenter(private val featureInfo: FeatureInfo) : BasePresenter<FeatureDetailsView>() {

    @Inject
    lateinit var mapPresenter: MapPresenter
    @Inject
    lateinit var mapRouter: MapRouter

    abstract fun getTitle(): CharSequence
    abstract fun getDescription(): CharSequence
    abstract fun getActions(): List<ActionItem>

    /**
     * Called after first view attached
     */
    override fun onFirstViewAttach() {
        viewState.setTitle(getTitle())
        viewState.setDescription(getDescription())
        viewState.setupActionsBar(getActions())
    }

    override fun attachView(view: FeatureDetailsView) {
        super.attachView(view)
        // Throws ClassCastException if featureInfo is not also a MapDisplayable.
        mapPresenter.displayOnMap(featureInfo as MapDisplayable)
    }

    override fun destroyView(view: FeatureDetailsView) {
        super.destroyView(view)
        mapPresenter.clearSelection()
    }

    open fun onBottomSheetPositionChanged() {}

    open fun onCloseButtonClick() {
        mapRouter.closeInfoView()
    }
}
