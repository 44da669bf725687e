/*
 * Shows a list of charts as swipeable pages, each page a ChartPageFragment loading a JPEG whose
 * path is built from a directory path and the chart's name. The presenter drives it through the
 * view methods: setPath and setData fill the adapter, notifyPagerDataSetChanged rebuilds the pages
 * and setCurrentPage moves to one. Swipes go back to the presenter through onPagePositionChanged.
 * The adapter keeps the live page fragments by position, so the rotate buttons can reach the page
 * at the presenter's pagerPosition. Each new page gets its saved image state and negative mode
 * from the presenter.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.models.airfields.schemes.Scheme

import java.io.File
import java.util.LinkedList

import javax.inject.Inject

class ChartsPagerFragment : BaseFragment(), ChartsPagerView {

    interface RotationListener {
        fun rotate(angle: Int)
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: ChartsPagerPresenter

    @BindView(R.id.image_view_pager)
    lateinit var imagePager: ViewPager
    @BindView(R.id.airac_warning)
    lateinit var airacWarning: FrameLayout
    @BindView(R.id.showOnMapButton)
    lateinit var showOnMapButton: ImageButton

    private lateinit var pagerAdapter: ImagePagerAdapter

    @ProvidePresenter
    internal fun providePresenter() = presenter

    override fun fragmentLayout() = R.layout.charts_pager_fragment

    /**
     * Injection runs before super.onAttach, so the lateinit presenter is already set when
     * providePresenter is asked for it; reading it unset would throw.
     */
    override fun onAttach(context: Context) {
        SmartSkyApp.getChartsComponent().inject(this)
        super.onAttach(context)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) = setupImagePageAdapter()

    private fun setupImagePageAdapter() {
        pagerAdapter = ImagePagerAdapter(childFragmentManager)
        imagePager.adapter = pagerAdapter
        imagePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                presenter.onPagePositionChanged(position)
            }
        })
    }

    override fun setData(list: List<Scheme>) {
        pagerAdapter.schemes = list
    }

    override fun setPath(path: String) {
        pagerAdapter.path = path
    }

    override fun setWarningVisible(visible: Boolean) {
        airacWarning.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Once the fragment state is saved the call is dropped; a position outside the list is ignored
     * too, so with 3 schemes position 3 does nothing.
     */
    override fun setCurrentPage(position: Int) {
        if (!isStateSaved) {
            if (pagerAdapter.schemes.isNotEmpty() && position < pagerAdapter.schemes.size) {
                imagePager.currentItem = position
                pagerAdapter.currentScheme = pagerAdapter.schemes[position]
            }
        }
    }

    override fun notifyPagerDataSetChanged() = pagerAdapter.notifyDataSetChanged()

    /**
     * Rotates only the page at presenter.pagerPosition; if no fragment is registered there, the
     * safe call makes the click do nothing.
     */
    @OnClick(R.id.rotate_left)
    internal fun onRotateLeftBtnClick() = pagerAdapter.getRegisteredFragment(presenter.pagerPosition)?.rotate(-90)

    @OnClick(R.id.rotate_right)
    internal fun onRotateRightBtnClick() = pagerAdapter.getRegisteredFragment(presenter.pagerPosition)?.rotate(90)

    /**
     * A null listener leaves any earlier click listener attached, even though the button may be
     * hidden.
     */
    override fun setupShowOnMapButton(enabled: Boolean, clickListener: (() -> Unit)?) {
        showOnMapButton.visibility = if (enabled) VISIBLE else GONE
        clickListener?.let { listener -> showOnMapButton.setOnClickListener { listener() } }
    }

    private inner class ImagePagerAdapter(fragmentManager: FragmentManager)
        : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position-to-fragment map, filled in instantiateItem and cleared in destroyItem, so it
         * holds only the pages the pager currently keeps.
         */
        private var registeredFragments = SparseArray<ChartPageFragment>()

        var currentScheme: Scheme? = null
        var schemes: List<Scheme> = LinkedList()
        var path: String? = null

        override fun getCount() = schemes.size

        /**
         * Returns a bare page; all setup happens in instantiateItem, which also runs for pages the
         * base adapter restores from saved state.
         */
        override fun getItem(position: Int): Fragment =
                Fragment.instantiate(context, ChartPageFragment::class.java.name)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as ChartPageFragment
            // With path "/charts/slice" and a scheme named "ILS", this gives
            // "/charts/slice/ILS.jpg"; setPath must come before pages are built.
            val imagePath = "$path${File.separator}${schemes[position].name}.jpg"
            fragment.setImagePath(imagePath)
            // Restores the zoom and position the presenter saved under this same path, so a
            // recreated page looks as it was left.
            presenter.imageStates[imagePath]?.let { fragment.setImageState(it) }
            fragment.setStateListener(presenter)
            fragment.setNegativeModeOn(presenter.isNegativeModeOn)
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, obj)
        }

        internal fun getRegisteredFragment(position: Int) = registeredFragments.get(position)

        /**
         * POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a new chart list or
         * a negative mode change reaches pages already shown.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE

    }

}
