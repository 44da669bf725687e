/*
 * Contract for turning a list of tapped map features into at most one matching navigation point,
 * emitted once through a Single.
 */
package com.norvino.smartsky.domain.map

import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.ui.fragments.map.MapPointInfo

import io.reactivex.Single

interface MapTapSearchUseCase {
    fun invoke(mapFeatures: MutableList<MapPointInfo>): Single<Optional<PointInfo>>
}
