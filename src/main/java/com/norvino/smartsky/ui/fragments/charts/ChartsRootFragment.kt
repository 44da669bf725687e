/*
 * Hosts the airport charts screen as two side-by-side containers: a pager container and a list
 * container with the fixed side-panel width. The presenter is injected in onAttach and receives
 * the airport from the arguments in init. The fragment then renders whatever the presenter
 * requests through the ChartsRootView callbacks. The inline side sheet is shown by narrowing the
 * pager container, animated by the one ValueAnimator held in sideSheetAnimator. The list can also
 * open as a dialog fragment instead. Container widths are recomputed on setup and on every
 * configuration change from the presenter's isSideSheetOpened flag.
 */
package com.norvino.smartsky.ui.fragments.charts

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.dagger.charts.ChartModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.android.showDialogFragment
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListFragment
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment
import com.norvino.smartsky.utils.animation.SimpleAnimatorListener
import javax.inject.Inject

class ChartsRootFragment : BaseFragment(), ChartsRootView {

    companion object {
        /**
         * Argument key under which init expects the Airport parcelable; a bundle without it makes
         * init throw.
         */
        const val AIRPORT = "airport"
    }

    /**
     * Filled by the DI component in onAttach and handed to the MVP library through
     * providePresenter, so the library uses this injected instance.
     */
    @Inject @InjectPresenter
    lateinit var presenter: ChartsRootPresenter

    @BindView(R.id.chartsListContainer)
    lateinit var listContainer: ViewGroup
    @BindView(R.id.chartsPagerContainer)
    lateinit var pagerContainer: ViewGroup

    /**
     * The currently running width animation, if any; cancelAnimation and onDestroyView act on it.
     */
    private var sideSheetAnimator: ValueAnimator? = null

    /**
     * Read on every access, so it follows rotation; it requires the fragment to be attached to an
     * activity.
     */
    private val displayWidth: Int
        get() = DisplayUtils.getDisplayWidth(activity!!.windowManager)

    private val sideSheetWidth: Int
        get() = context!!.resources
                .getDimensionPixelSize(R.dimen.side_panel_width)

    /**
     * Opening adds the list fragment as soon as the animation starts, so the list fills in while
     * the pager shrinks; closing removes it only after the pager has grown back.
     */
    private val openListener = object : SimpleAnimatorListener() {
        override fun onAnimationStart(animator: Animator) {
            setSideSheetVisibility(true)
        }
    }

    private val closeListener = object : SimpleAnimatorListener() {
        override fun onAnimationEnd(animator: Animator) {
            setSideSheetVisibility(false)
        }
    }

    @ProvidePresenter
    internal fun providePresenter(): ChartsRootPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so presenter is already set if the base class
        // reaches the presenter during attach.
        SmartSkyApp.addChartsComponent(ChartModule())
                .inject(this)
        super.onAttach(context)
    }

    override fun fragmentLayout(): Int {
        return R.layout.charts_fragment
    }

    override fun init(args: Bundle) {
        // A missing airport argument fails at once with IllegalArgumentException instead of
        // leaving the presenter without an airport.
        val airport = args.getParcelable<Airport>(AIRPORT)
                ?: throw IllegalArgumentException("Airport is required")
        presenter.setAirport(airport)
    }

    override fun setupView(view: View, state: Bundle?) {
        setupLayout()
        setupToolbar()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupLayout()
    }

    /**
     * A running side sheet animation is finished at once, so its end action runs while the views
     * still exist.
     */
    override fun onDestroyView() {
        sideSheetAnimator?.end()
        sideSheetAnimator = null
        super.onDestroyView()
    }

    /**
     * The list container always gets the side-panel width. The pager gets the remaining width only
     * while the sheet is open, and otherwise matches its parent. For example, a 1200 px display
     * with a 320 px panel gives an open pager 880 px.
     */
    private fun setupLayout() {
        val list = listContainer.layoutParams
        list.width = sideSheetWidth
        listContainer.layoutParams = list

        val pager = pagerContainer.layoutParams
        pager.width = if (presenter.isSideSheetOpened) displayWidth - sideSheetWidth else ViewGroup.LayoutParams.MATCH_PARENT
        pagerContainer.layoutParams = pager
    }

    /**
     * The host must be a MainActivity, whose shared toolbar is made visible and given a back arrow
     * that triggers the activity's back handling.
     */
    private fun setupToolbar() {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)

        (activity as MainActivity).appBarLayout.visibility = View.VISIBLE
        (activity as MainActivity).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        (activity as MainActivity).toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_charts, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both actions are forwarded to the presenter; the return value is left to super.
        when (item.itemId) {
            R.id.action_invert_color -> presenter.switchNegativeMode()
            R.id.open_list -> {
                presenter.onClickSideSheetButton()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: String) {
        (activity as MainActivity).toolbar.title = title
    }

    override fun showErrorDialog(error: String) {
        // Both pressing the close button and cancelling the dialog leave the screen through
        // onBackPressed.
        AlertDialog.Builder(context!!)
                .setMessage(error)
                .setPositiveButton(R.string.close, { dialog, which ->
                    onBackPressed()
                })
                .setOnCancelListener({ onBackPressed() })
                .create()
                .show()
    }

    override fun showPagerFragment() {
        val tag = ChartsPagerFragment::class.java.name
        val fragment = Fragment.instantiate(context!!, tag)

        val manager = childFragmentManager
        val ft = manager.beginTransaction()
        // replace keeps at most one pager fragment in the container, tagged with its class name.
        ft.replace(pagerContainer.id, fragment, tag)
        ft.commit()
    }

    override fun showSideSheetDialog() {
        val tag = ChartsListFragment::class.java.name
        childFragmentManager.showDialogFragment(context!!, tag, tag)
    }

    override fun showSideSheet(animate: Boolean) {
        if (animate) {
            animateSideSheetVisibility(true)
        } else {
            setSideSheetVisibility(true)
            setupLayout()
        }
    }

    override fun closeSideSheet() {
        animateSideSheetVisibility(false)
    }

    private fun setSideSheetVisibility(visible: Boolean) {
        if (visible) {
            val tag = ChartsListFragment::class.java.name
            val fragment = Fragment.instantiate(context!!, tag)

            val manager = childFragmentManager
            val ft = manager.beginTransaction()
            ft.replace(listContainer.id, fragment, tag)
            ft.commit()
        } else {
            val fragment = childFragmentManager.findFragmentById(listContainer.id)
            // If no fragment is present, for example after an earlier close already removed it,
            // nothing happens.
            if (fragment != null) {
                childFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
            }
        }
    }

    private fun animateSideSheetVisibility(isOpen: Boolean) {
        // Any previous run is stopped first, so two animators never write the pager width at the
        // same time.
        cancelAnimation()

        // Start from the current pager width, or from the expected width if it has not been measured yet
        val fromValue = when {
            pagerContainer.measuredWidth != 0 -> pagerContainer.measuredWidth
            isOpen -> displayWidth
            else -> displayWidth - sideSheetWidth
        }
        // With a 1200 px display and a 320 px panel, opening from an unmeasured pager runs from
        // 1200 to 880 and closing runs from 880 to 1200. An interrupted animation continues from
        // the pager's current measured width.
        val toValue = if (isOpen) displayWidth - sideSheetWidth else displayWidth

        val animator = createAnimator(fromValue, toValue, if (isOpen) openListener else closeListener)
        animator.start()
        sideSheetAnimator = animator
    }

    private fun cancelAnimation() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would let the close listener remove the list during a switch.
        sideSheetAnimator?.removeAllListeners()
        sideSheetAnimator?.cancel()
    }

    private fun createAnimator(fromW: Int, toW: Int, animatorListener: Animator.AnimatorListener): ValueAnimator {
        val animator = ValueAnimator.ofInt(fromW, toW)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 350
        // Each frame writes the animated value into the pager's layout width, over 350 ms with
        // ease-in-ease-out timing.
        animator.addUpdateListener {
            val width = it.animatedValue as Int

            val lp = pagerContainer.layoutParams
            lp.width = width
            pagerContainer.layoutParams = lp
        }
        animator.addListener(animatorListener)

        return animator
    }
}
