/*
 * Wraps a MapPresenterImpl as a one-argument function on a screen PointF; each invocation forwards
 * that point to the presenter's onTrackClick.
 */
package com.norvino.smartsky.ui.fragments.map

import android.graphics.PointF
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapFragmentOnTrackClick(presenter: MapPresenterImpl) :
    FunctionReferenceImpl(1, presenter, MapPresenterImpl::class.java, "onTrackClick", "onTrackClick(Landroid/graphics/PointF;)V", 0),
    ((@ParameterName(name = "screenLoc") PointF) -> Any?) {

    override fun invoke(p0: PointF) {
        (receiver as MapPresenterImpl).onTrackClick(p0)
    }
}
