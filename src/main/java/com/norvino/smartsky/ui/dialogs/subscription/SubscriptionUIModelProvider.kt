/*
 * Turns tariff plan data and fixed dialog messages into display strings, reading them from the
 * app's string resources through the given Context.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.content.Context
import com.norvino.smartsky.R
import com.norvino.smartsky.domain.subscription.BillingPeriod
import com.norvino.smartsky.domain.subscription.TariffPlan

class SubscriptionUIModelProvider(private val context: Context) {

    fun getTariffPlanString(tariffPlan: TariffPlan): String{
        // Joins the formatted price, a slash and the localized period; for a plan priced "4.99"
        // with period MONTH the result is "4.99/" followed by the R.string.month text.
        return tariffPlan.priceFormatted + "/" + getBillingPeriodLocalized(tariffPlan.period)
    }

    fun getBillingPeriodLocalized(period: BillingPeriod): String{
        // The when has no else branch, so every BillingPeriod value needs its own branch here;
        // each maps to exactly one string resource.
        return when(period){
            BillingPeriod.MONTH ->
                context.getString(R.string.month)
            BillingPeriod.QUARTER ->
                context.getString(R.string.quarter)
            BillingPeriod.YEAR ->
                context.getString(R.string.year)
        }
    }


    fun getDataLoadingText(): String = context.getString(R.string.loading_subscription_plans)

    fun getDataLoadingErrorText(): String = context.getString(R.string.loading_subscription_plans)

    fun getSuccessText(): String = context.getString(R.string.success)

    fun getWaitPaymentText(): String = context.getString(R.string.wait_payment_transaction)

    fun getWaitSubsAcknowledgmentText(): String = context.getString(R.string.wait_subscription_acknowledgment)

    fun getDataLoadingError(): String = context.getString(R.string.success)

    fun getAcknowledgeErrorText(): String = context.getString(R.string.subscription_acknowledge_error)


}
