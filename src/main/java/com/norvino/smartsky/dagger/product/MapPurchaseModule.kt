/*
 * Wires the map purchase dialog. The module is constructed with the MapBox being bought, and that
 * instance flows into the presenter together with the buy and consume use cases built here.
 * Because the map is fixed per module instance, each map needs its own module and subcomponent.
 * All bindings are MapPurchaseScope, so one subcomponent holds one presenter and one of each use
 * case.
 */
package com.norvino.smartsky.dagger.product

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCase
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCaseImpl
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCase
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCaseImpl
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchasePresenter
import dagger.Module
import dagger.Provides

@Module
class MapPurchaseModule(private val map: MapBox) {

    /**
     * Passes the module's map into the presenter. The buy and consume use cases come from the
     * providers below, while BillingService and GetUserUseCase are resolved outside this module.
     */
    @MapPurchaseScope
    @Provides
    fun providePresenter(
        billingService: BillingService,
        getUserUseCase: GetUserUseCase,
        buyMapRegionUseCase: BuyMapRegionUseCase,
        consumeMapPurchaseUseCase: ConsumeMapPurchaseUseCase
    ): MapPurchasePresenter = MapPurchasePresenter(
        map = map,
        getUserUseCase = getUserUseCase,
        billingService = billingService,
        buyMapRegionUseCase = buyMapRegionUseCase,
        consumeMapPurchaseUseCase = consumeMapPurchaseUseCase
    )

    /**
     * Binds BuyMapRegionUseCase to its implementation, which depends on BillingService alone.
     */
    @MapPurchaseScope
    @Provides
    fun provideBuyMapRegionUseCase(
        billingService: BillingService
    ): BuyMapRegionUseCase {
        return BuyMapRegionUseCaseImpl(
            billingService = billingService
        )
    }

    /**
     * Binds ConsumeMapPurchaseUseCase to an implementation that uses billing, the remote user data
     * source and the raster map refresh use case.
     */
    @MapPurchaseScope
    @Provides
    fun provideConsumeMapPurchaseUseCase(
        billingService: BillingService,
        userRemoteDataSource: UserRemoteDataSource,
        refreshRasterMapsUseCase: RefreshRasterMapsUseCase
    ): ConsumeMapPurchaseUseCase {
        return ConsumeMapPurchaseUseCaseImpl(
            billingService = billingService,
            userRemoteDataSource = userRemoteDataSource,
            refreshRasterMapsUseCase = refreshRasterMapsUseCase
        )
    }
}
