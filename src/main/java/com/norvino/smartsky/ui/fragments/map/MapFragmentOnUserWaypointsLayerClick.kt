/*
 * Wraps a MapPresenterImpl as a function on a list of feature id strings; each invocation forwards
 * the list to the presenter's onUserWaypointsLayerClick.
 */
package com.norvino.smartsky.ui.fragments.map

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapFragmentOnUserWaypointsLayerClick(presenter: MapPresenterImpl) :
    FunctionReferenceImpl(1, presenter, MapPresenterImpl::class.java, "onUserWaypointsLayerClick", "onUserWaypointsLayerClick(Ljava/util/List;)V", 0),
    ((@ParameterName(name = "featuresIds") List<String>) -> Any?) {

    override fun invoke(p0: List<String>) {
        (receiver as MapPresenterImpl).onUserWaypointsLayerClick(p0)
    }
}
