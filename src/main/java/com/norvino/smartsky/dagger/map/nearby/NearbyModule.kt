/*
 * Wires the nearby-objects screen. The module publishes its NearbyParams to the graph and builds
 * four lookup use cases from navigation-data, waypoint, vector-layer and NOTAM repositories. It
 * then combines them into one aggregate use case, which the presenter receives alongside the
 * points use case. Every provider is NearbyScope, so the GetNearbyPointsUseCase given to the
 * presenter is the same instance that the aggregate use case wraps.
 */
package com.norvino.smartsky.dagger.map.nearby

import android.content.Context
import android.content.res.Resources

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCase
import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCaseImpl
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCaseImpl
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirspaceUseCase
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirspaceUseCaseImpl
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirwaySegmentsUseCase
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirwaySegmentsUseCaseImpl
import com.norvino.smartsky.domain.map.nearby.GetSelectedNotamsUseCase
import com.norvino.smartsky.domain.map.nearby.GetSelectedNotamsUseCaseImpl
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.repository.NotamMbtilesRepository
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.repository.layers.VectorLayerRepository
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsPresenter
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyParams

import dagger.Module
import dagger.Provides

@Module
class NearbyModule(val params: NearbyParams){

    /**
     * Exposes the params passed to the constructor as a binding, so providePresenter can take them
     * as an injected argument.
     */
    @NearbyScope
    @Provides
    fun provideNearbyParams() = params

    /**
     * Context, Resources, LocationManager, MapRouter and MapPresenter are not provided by this
     * module, so Dagger must resolve them elsewhere in the graph or compilation fails; the two use
     * cases come from the providers below.
     */
    @NearbyScope
    @Provides
    fun providePresenter(
        params: NearbyParams,
        context: Context,
        resources: Resources,
        locationManager: LocationManager,
        mapRouter: MapRouter,
        mapPresenter: MapPresenter,
        getNearbyPointsUseCase: GetNearbyPointsUseCase,
        getAllSelectedNearbyObjectsUseCase: GetAllSelectedNearbyObjectsUseCase
    ): NearbyObjectsPresenter = NearbyObjectsPresenter(
        params,
        context,
        resources,
        locationManager,
        mapRouter,
        mapPresenter,
        getNearbyPointsUseCase,
        getAllSelectedNearbyObjectsUseCase
    )

    /**
     * Point lookup draws on five sources: airports and heliports, navaids, designated points, user
     * waypoints and vector layers.
     */
    @NearbyScope
    @Provides
    fun provideGetNearbyPointsUseCase(
        airportRepo: AirportHeliportRepository,
        navaidRepo: NavaidRepository,
        designatedPoint: DesignatedPointRepository,
        userWaypointsRepository: UserWaypointsRepository,
        vectorLayerRepository: VectorLayerRepository
    ): GetNearbyPointsUseCase = GetNearbyPointsUseCaseImpl(
        airportRepo,
        navaidRepo,
        designatedPoint,
        userWaypointsRepository,
        vectorLayerRepository
    )

    /**
     * Airspace selection combines airspace data with vector layers and the NOTAM tiles repository.
     */
    @NearbyScope
    @Provides
    fun provideGetSelectedAirspaceUseCase(
        airspaceRepository: AirspaceRepository,
        vectorLayerRepository: VectorLayerRepository,
        notamMbtilesRepository: NotamMbtilesRepository
    ): GetSelectedAirspaceUseCase = GetSelectedAirspaceUseCaseImpl(
        airspaceRepository,
        vectorLayerRepository,
        notamMbtilesRepository
    )

    /**
     * NOTAM selection is built on AirspaceRepository alone; the NOTAM tiles repository is not
     * passed to it.
     */
    @NearbyScope
    @Provides
    fun provideGetSelectedNotamsUseCase(
        airspaceRepository: AirspaceRepository
    ): GetSelectedNotamsUseCase = GetSelectedNotamsUseCaseImpl(
        airspaceRepository
    )

    /**
     * Airway segment selection reads only from AirwaySegmentRepository.
     */
    @NearbyScope
    @Provides
    fun provideGetSelectedAirwaySegmentsUseCase(
        airwaySegmentRepository: AirwaySegmentRepository
    ): GetSelectedAirwaySegmentsUseCase = GetSelectedAirwaySegmentsUseCaseImpl(
        airwaySegmentRepository
    )

    /**
     * Aggregates the four single-kind use cases. Each of them is NearbyScope, so the points use
     * case here is the instance already handed to the presenter, and both share any state it
     * holds.
     */
    @NearbyScope
    @Provides
    fun provideGetAllSelectedNearbyObjectsUseCase(
        getNearbyPointsUseCase: GetNearbyPointsUseCase,
        getSelectedAirspaceUseCase: GetSelectedAirspaceUseCase,
        getSelectedAirwaySegmentsUseCase: GetSelectedAirwaySegmentsUseCase,
        getSelectedNotamsUseCase: GetSelectedNotamsUseCase
    ): GetAllSelectedNearbyObjectsUseCase = GetAllSelectedNearbyObjectsUseCaseImpl(
        getNearbyPointsUseCase,
        getSelectedAirspaceUseCase,
        getSelectedAirwaySegmentsUseCase,
        getSelectedNotamsUseCase
    )
}
