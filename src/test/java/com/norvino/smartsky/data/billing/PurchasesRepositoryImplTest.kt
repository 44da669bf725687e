/*
 * Checks that PurchasesRepositoryImpl keeps purchases apart by product type. A purchase saved as a
 * subscription reads back with its product id and time, and it is absent under the consumable
 * type. Deleting by a list of ids removes the saved purchase, and the call does not fail on an id
 * that was never saved.
 */
package com.norvino.smartsky.data.billing

import android.app.Application
import com.norvino.smartsky.domain.billing.ProductType
import com.norvino.smartsky.domain.subscription.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application is set, so the app's own startup stays out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesRepositoryImplTest {

    private val repository = PurchasesRepositoryImpl(RuntimeEnvironment.getApplication())

    @Test
    fun savedPurchaseIsReadBackUnderItsOwnTypeOnly() {
        repository.savePurchase(Purchase("GPA.1", "russia.basic.month", ProductType.SUBSCRIPTION, "token", 42L))

        val read = repository.getPurchase("GPA.1", ProductType.SUBSCRIPTION)!!
        assertEquals("russia.basic.month", read.productId)
        assertEquals(42L, read.purchaseTime)
        // a purchase saved without a user id keeps having none
        assertNull(read.userId)
        // The same id under another product type finds nothing.
        assertNull(repository.getPurchase("GPA.1", ProductType.CONSUMABLE_PRODUCT))
        assertTrue(repository.getAllPurchases(ProductType.CONSUMABLE_PRODUCT).isEmpty())

        // "unknown" matches no saved purchase.
        repository.deletePurchaseEntries(listOf("GPA.1", "unknown"), ProductType.SUBSCRIPTION)
        assertTrue(repository.getAllPurchases(ProductType.SUBSCRIPTION).isEmpty())
    }
}
