/*
 * Shows a bottom-sheet panel listing objects near a map point, acting as the passive view for
 * NearbyObjectsPresenter. On attach it reads NearbyParams from its arguments, builds a nearby
 * Dagger component from them and injects the presenter, which Moxy then receives through
 * providePresenter; on detach it clears that component. The presenter pushes the title,
 * description and list items through the NearbyObjectsView methods. The show and set methods
 * switch which of the list, the empty text and the progress bar is visible. The bottom sheet and
 * its behavior come from the parent MapFragment.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.map.nearby.NearbyModule
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.decoration.HorizontalDividerDecoration
import com.norvino.smartsky.ui.adapters.delegates.AeronauticalObjectItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SunriseSunsetItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.behavior.CustomBottomSheetBehavior
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.info.ActionsBarPanelFragment

import javax.inject.Inject

class NearbyObjectsFragment : ActionsBarPanelFragment(), NearbyObjectsView {

    companion object {
        const val GEOPOINT = "geopoint"
    }

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.titleCollapsed)
    lateinit var titleCollapsed: TextView

    @BindView(R.id.nearbyObjectsList)
    lateinit var nearbyObjectsList: RecyclerView

    @BindView(R.id.description)
    lateinit var description: TextView

    @BindView(R.id.emptyView)
    lateinit var emptyView: TextView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @JvmField
    @BindView(R.id.dragHandlerImageView)
    var dragHandlerImageView: ImageView? = null

    @BindView(R.id.nestedScrollView)
    override lateinit var nestedScrollView: NestedScrollView

    @BindView(R.id.headerCollapsed)
    override lateinit var headerCollapsed: ViewGroup

    @BindView(R.id.header)
    override lateinit var header: View

    @BindView(R.id.actionsContainer)
    override lateinit var actionsContainer: LinearLayout

    override val childScrollView: RecyclerView
        get() = nearbyObjectsList

    override val dragHandler: ImageView?
        get() = dragHandlerImageView

    /**
     * Both bottom-sheet getters go through the parent on every read and give null when the parent
     * is not a MapFragment.
     */
    override val bottomSheet: View?
        get() = (parentFragment as? MapFragment)?.bottomSheetView

    override val bottomSheetBehavior: CustomBottomSheetBehavior<View>?
        get() = (parentFragment as? MapFragment)?.bottomSheetBehavior

    /**
     * Dagger fills this in onAttach, and providePresenter hands the same instance to Moxy, so Moxy
     * does not build its own.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: NearbyObjectsPresenter

    @OnClick(R.id.back_button, R.id.close_button)
    fun onCloseButtonClick() = presenter.onCloseButtonClick()

    @ProvidePresenter
    fun providePresenter(): NearbyObjectsPresenter {
        return presenter
    }

    override fun fragmentLayout(): Int {
        return R.layout.fragment_nearby_objects
    }

    override fun onAttach(context: Context) {
        // Without a NearbyParams under "params" the component cannot be built, so attaching fails
        // with IllegalArgumentException.
        val params = arguments?.getParcelable<NearbyParams>("params")
                ?: throw IllegalArgumentException()
        // Injection comes before super.onAttach so presenter is already set when base-class
        // lifecycle code asks providePresenter for it; reading the unset lateinit would throw.
        SmartSkyApp.getMapComponent()
                .addNearbyComponent(NearbyModule(params))
                .inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun setupBottomSheet(bottomSheetView: View, bottomSheetBehavior: CustomBottomSheetBehavior<*>) {
        // The state is set before the base setup runs, so the base class starts from it.
        bottomSheetBehavior.setState(5)
        super.setupBottomSheet(bottomSheetView, bottomSheetBehavior)
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration = HorizontalDividerDecoration(context).apply {
            setStartOffset(resources.getDimension(R.dimen.start_offset).toInt())
        }

        nearbyObjectsList.layoutManager = LinearLayoutManager(context)
        nearbyObjectsList.addItemDecoration(dividerItemDecoration)
        // Each row is drawn by one of three delegates (section headers, sunrise/sunset,
        // aeronautical objects); sunrise/sunset clicks are forwarded to the presenter.
        nearbyObjectsList.adapter = AutoRefreshDelegationAdapter(
                AdapterDelegatesManager()
                        .addDelegate(SectionAdapterDelegate())
                        .addDelegate(SunriseSunsetItemAdapterDelegate { presenter.onSunriseItemClick() })
                        .addDelegate(AeronauticalObjectItemAdapterDelegate())
        )
    }

    /**
     * Every state change of the sheet asks the presenter to show the location again.
     */
    override fun onBottomSheetStateChanged() {
        presenter.showLocation()
    }

    /**
     * The title is written to both the expanded and the collapsed header so it matches in either
     * sheet state.
     */
    override fun setTitle(title: String) {
        this.title.text = title
        this.titleCollapsed.text = title
    }

    override fun setDescription(description: String) {
        this.description.text = description
    }

    /**
     * Items reach the adapter only if it is an AutoRefreshDelegationAdapter; otherwise the list is
     * still made visible but keeps its old contents.
     */
    override fun setData(data: List<ListItem>) {
        (nearbyObjectsList.adapter as? AutoRefreshDelegationAdapter)?.items = data
        nearbyObjectsList.visibility = View.VISIBLE
        emptyView.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    override fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        nearbyObjectsList.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * Unlike showEmptyView, this leaves none of the three views visible.
     */
    override fun showErrorView() {
        emptyView.visibility = View.INVISIBLE
        nearbyObjectsList.visibility = View.INVISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        nearbyObjectsList.visibility = View.INVISIBLE
        emptyView.visibility = View.INVISIBLE
    }

    override fun onDetach() {
        // Drops the component built in onAttach, so the next attach builds a fresh one from its
        // own params.
        SmartSkyApp.cleaNearbyComponent()
        super.onDetach()
    }
}
