/*
 * Shows one page of the subscription dialog as a list of seven feature rows, where a leading run
 * of rows is marked enabled according to the page's subscription type. setupView reads the
 * SubscriptionPage stored under "params" in the arguments, builds the feature list for its type,
 * connects an adapter with one feature-item delegate to the RecyclerView and then passes it the
 * items.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.domain.subscription.SubscriptionType
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.SubscriptionFeatureItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.SubscriptionFeatureItem

class SubscriptionPageFragment : BaseFragment() {

    @BindView(R.id.featuresRecyclerView)
    lateinit var featuresRecyclerView: RecyclerView

    private lateinit var adapter: AutoRefreshDelegationAdapter

    override fun fragmentLayout(): Int = R.layout.fragment_subscription_page
    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Missing arguments, a missing "params" entry or a value of another type all end in
        // IllegalArgumentException, so the fragment must always be created with that bundle.
        val page = arguments?.getParcelable<Parcelable>("params") as? SubscriptionPage ?: throw IllegalArgumentException()
        // The when has no else, so it covers every SubscriptionType: BASIC enables the first four
        // rows, BASIC_CHARTS adds charts for five, and ADVANCED enables all seven.
        val items = when (page.type) {
            SubscriptionType.BASIC -> getAvailableFeatures(4)
            SubscriptionType.BASIC_CHARTS -> getAvailableFeatures(5)
            SubscriptionType.ADVANCED -> getAvailableFeatures(7)
        }

        val featureDelegateManager = AdapterDelegatesManager()
            .addDelegate(SubscriptionFeatureItemAdapterDelegate())

        adapter = AutoRefreshDelegationAdapter(featureDelegateManager)

        featuresRecyclerView.layoutManager = LinearLayoutManager(context)
        (featuresRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        featuresRecyclerView.adapter = adapter

        adapter.setItems(items)
    }

    private fun getAvailableFeatures(
        enabledFeaturesCount: Int): List<SubscriptionFeatureItem> {
        // New items are built on each call, so enabling rows here never affects another page's
        // list.
        val featuresItems = listOf(
            SubscriptionFeatureItem(
                name = R.string.feature_aeronautical_database,
                icon = R.drawable.ic_database_white_24dp),
            SubscriptionFeatureItem(
                name = R.string.feature_obstacles_database,
                icon = R.drawable.ic_obstacle),
            SubscriptionFeatureItem(
                name = R.string.feature_notams,
                icon = R.drawable.ic_assignment_black_24dp),
            SubscriptionFeatureItem(
                name = R.string.feature_two_devices_access,
                icon = R.drawable.ic_devices),
            SubscriptionFeatureItem(
                name = R.string.feature_charts,
                icon = R.drawable.ic_airport_fill_24dp),
            SubscriptionFeatureItem(
                name = R.string.feature_procedures,
                icon = R.drawable.ic_procedures),
            SubscriptionFeatureItem(
                name = R.string.feature_georeferenced_charts,
                icon = R.drawable.ic_georeferenced_charts)
        )

        // Enable the first enabledFeaturesCount features
        if (enabledFeaturesCount > 0) {
            featuresItems.forEachIndexed { index, item ->
                item.enabled = true

                // Stops once enabledFeaturesCount rows are enabled: with 4, indices 0 to 3 are
                // enabled and the return happens at index 3. A count above seven enables every row
                // and falls through to the return below, while zero or less skips the loop.
                if (index+1 >= enabledFeaturesCount) return@getAvailableFeatures featuresItems
            }
        }

        return featuresItems
    }
}
