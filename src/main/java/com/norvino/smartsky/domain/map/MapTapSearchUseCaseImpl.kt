/*
 * Resolves tapped map features to a single navigation point by asking the airport, navaid and
 * designated-point repositories in turn. Features are tried in list order, and the first one that
 * yields any match decides the result, so later features are never queried. The lookups run inside
 * Single.fromCallable, so they happen on subscription, on whatever scheduler the caller subscribes
 * on.
 */
package com.norvino.smartsky.domain.map

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.SimpleLocation
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.models.toOptional
import com.norvino.smartsky.ui.fragments.map.MapPointInfo
import com.norvino.smartsky.utils.getNearest

import io.reactivex.Single

class MapTapSearchUseCaseImpl(
    private val airportRepo: AirportHeliportRepository,
    private val navaidRepo: NavaidRepository,
    private val designatedPointRepo: DesignatedPointRepository
) : MapTapSearchUseCase {

    override fun invoke(mapFeatures: MutableList<MapPointInfo>): Single<Optional<PointInfo>> {
        return Single
            .fromCallable {
                for (mapFeature in mapFeatures) {
                    // Airports first, then navaids, then designated points; empty results fall through
                    val points = mapFeature
                        .name?.let { airportRepo.findAll(mapFeature.designator, mapFeature.name).takeIf { it.isNotEmpty() } }
                        ?: mapFeature
                            .designator?.let { designator ->
                                navaidRepo.findAll(mapFeature.designator, mapFeature.name).takeIf { it.isNotEmpty() }
                                    ?: designatedPointRepo.findAll(designator).takeIf { it.isNotEmpty() }
                            }
                    // points is null when a feature has neither name nor designator, or when every
                    // repository it reached returned an empty list; such features are skipped.
                    if (points != null) {
                        // Several matches for one feature are narrowed to the one nearest that
                        // feature's own coordinates.
                        if (points.size > 1) {
                            return@fromCallable (SimpleLocation(mapFeature.coordinates).getNearest(points) as PointInfo?).toOptional()
                        } else {
                            return@fromCallable points.first().toOptional()
                        }
                    }
                }
                // Reached only when no feature matched, so the caller gets an empty Optional
                // rather than an error.
                return@fromCallable Optional<PointInfo>(null)

            }
    }

}
