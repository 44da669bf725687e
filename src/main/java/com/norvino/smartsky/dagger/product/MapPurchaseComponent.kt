/*
 * Declares the MapPurchaseScope subcomponent, built from MapPurchaseModule, that injects fields
 * into MapPurchaseDialog.
 */
package com.norvino.smartsky.dagger.product

import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog
import dagger.Subcomponent

@MapPurchaseScope
@Subcomponent(
    modules = [MapPurchaseModule::class]
)
interface MapPurchaseComponent {
    fun inject(mapPurchaseDialog: MapPurchaseDialog)
}
