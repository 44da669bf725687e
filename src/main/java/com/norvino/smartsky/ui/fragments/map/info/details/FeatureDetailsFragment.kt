/*
 * Shows the details of one map feature inside the map's bottom sheet. The fragment reads a
 * FeatureDetailsParams argument and picks the presenter subclass that matches the concrete
 * FeatureInfo type. That presenter then pushes a title, a description and list items back through
 * the FeatureDetailsView setters. The list is a RecyclerView driven by a delegation adapter, with
 * HorizontalDividerDecoration drawing separators between chosen rows. isBackEnabled is set only
 * inside provideDetailsPresenter, so setupView and setupBottomSheet see the real flag only if the
 * presenter was provided before they run.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.ProcedurePointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.NavigationAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.OneLinePropertyValueAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.RadioItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.RunwayItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SimpleTextAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SubsectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.TwoLinesPropertyValueAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.ViewRelatedNotamsItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.behavior.CustomBottomSheetBehavior
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.info.ActionsBarPanelFragment
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirportDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirspaceDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirwaySegmentDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.DesignatedPointDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.NavaidDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.UserWaypointDetailsPresenter

import kotlin.math.roundToInt

class FeatureDetailsFragment: ActionsBarPanelFragment(),
    FeatureDetailsView {

    /**
     * Assigned by FeatureDetailsFragment$$PresentersBinder from provideDetailsPresenter; its
     * concrete class depends on the feature type.
     */
    @InjectPresenter
    lateinit var presenter: FeatureDetailsPresenter
    @BindView(R.id.header)
    override lateinit var header: View
    @BindView(R.id.headerCollapsed)
    override lateinit var headerCollapsed: ViewGroup
    @BindView(R.id.nestedScrollView)
    override lateinit var nestedScrollView: NestedScrollView
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.titleCollapsed)
    lateinit var titleCollapsed: TextView
    @BindView(R.id.actionsContainer)
    override lateinit var actionsContainer: LinearLayout
    @BindView(R.id.featureDetailsList)
    lateinit var featureInfoRecyclerView: RecyclerView
    /**
     * Both the expanded and collapsed headers have a back button, and setBackButtonVisible always
     * changes the two together.
     */
    @BindViews(R.id.backButton, R.id.backButtonCollapsed)
    lateinit var backButtons: List<ImageButton>
    @BindView(R.id.description)
    lateinit var description: TextView
    /**
     * Nullable and passed to dragHandler without a check, so the base panel receives null when
     * this view is not bound.
     */
    @JvmField
    @BindView(R.id.dragHandlerImageView)
    var dragHandlerImageView: ImageView? = null

    /**
     * Created in setupRecyclerView; calling setDetails before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AutoRefreshDelegationAdapter
    /**
     * Stays false until provideDetailsPresenter copies it from the params.
     */
    private var isBackEnabled = false

    override val dragHandler: ImageView?
        get() = dragHandlerImageView
    override val childScrollView: RecyclerView
        get() = featureInfoRecyclerView
    /**
     * Both sheet accessors return null when the parent fragment is not a MapFragment.
     */
    override val bottomSheet: View? get() = (parentFragment as? MapFragment)?.bottomSheetView
    override val bottomSheetBehavior: CustomBottomSheetBehavior<View>? get() = (parentFragment as? MapFragment)?.bottomSheetBehavior

    @OnClick(R.id.backButton, R.id.backButtonCollapsed)
    fun onBackButtonClick() {
        onBackPressed()
    }

    @OnClick(R.id.closeButton, R.id.closeButtonCollapsed)
    fun onCloseButtonClick() {
        presenter.onCloseButtonClick()
    }

    @ProvidePresenter
    fun provideDetailsPresenter(): FeatureDetailsPresenter {
        // A missing "params" argument, or one of another type, throws IllegalArgumentException, so
        // the fragment must be created with a FeatureDetailsParams under that key.
        val params = arguments?.get("params")
            as? FeatureDetailsParams
            ?: throw IllegalArgumentException()
        // This assignment is a side effect of presenter creation, and later setup code reads the
        // flag.
        this.isBackEnabled = params.isBackEnabled
        // Each supported FeatureInfo subtype gets its own presenter, and any other subtype throws
        // IllegalStateException.
        return when(val featureInfo = params.featureInfo) {
            is AirportHeliportInfo -> AirportDetailsPresenter(featureInfo)
            is NavaidInfo -> NavaidDetailsPresenter(featureInfo)
            is DesignatedPointInfo -> DesignatedPointDetailsPresenter(featureInfo)
            is UserWaypointInfo -> UserWaypointDetailsPresenter(featureInfo)
            is ProcedurePointInfo -> ProcedurePointDetailsPresenter(featureInfo)
            is AirwaySegmentInfo -> AirwaySegmentDetailsPresenter(featureInfo)
            is AirspaceInfo -> AirspaceDetailsPresenter(featureInfo)
            else -> throw IllegalStateException()
        }
    }

    override fun fragmentLayout(): Int = R.layout.fragment_feature_details

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)

        setupRecyclerView()
        // Back buttons appear only when back navigation is enabled and the device is a tablet, so
        // phones hide them even when isBackEnabled is true.
        setBackButtonVisible(this.isBackEnabled && DisplayUtils.isTablet(context))
    }

    /**
     * The starting sheet state follows isBackEnabled and is assigned before the base class setup
     * runs.
     */
    override fun setupBottomSheet(bottomSheetView: View, bottomSheetBehavior: CustomBottomSheetBehavior<*>) {
        // 4 = collapsed, 5 = hidden
        bottomSheetBehavior.state = if(this.isBackEnabled) 4
                                    else 5
        super.setupBottomSheet(bottomSheetView, bottomSheetBehavior)
    }

    private fun setupRecyclerView() {
        val delegatesManager = AdapterDelegatesManager()
            .addDelegate(SectionAdapterDelegate())
            .addDelegate(SubsectionAdapterDelegate())
            .addDelegate(NavigationAdapterDelegate())
            .addDelegate(ViewRelatedNotamsItemAdapterDelegate())
            .addDelegate(RunwayItemAdapterDelegate())
            .addDelegate(RadioItemAdapterDelegate())
            .addDelegate(OneLinePropertyValueAdapterDelegate())
            .addDelegate(TwoLinesPropertyValueAdapterDelegate())
            .addDelegate(SimpleTextAdapterDelegate())

        adapter = AutoRefreshDelegationAdapter(delegatesManager)
        featureInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        featureInfoRecyclerView.adapter = adapter

        // context!! throws if the fragment is not attached when the list is set up.
        val dividerItem = HorizontalDividerDecoration(context!!)
        // Each divider's left end is indented by 16dp converted to pixels, and its right end
        // reaches the edge because endOffset stays 0.
        dividerItem.startOffset = DisplayUtils.convertDpToPx(16f)
        featureInfoRecyclerView.addItemDecoration(dividerItem)
    }

    /**
     * The same text goes to both headers, so the expanded and collapsed states always agree.
     */
    override fun setTitle(title: CharSequence) {
        this.title.text = title
        titleCollapsed.text = title
    }

    override fun setDescription(description: CharSequence) {
        this.description.apply {
            text = description
            // An empty description uses GONE rather than INVISIBLE, so it takes no space in the
            // header.
            visibility = if(description.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun setDetails(items: List<ListItem>) {
        adapter.setItems(items)
    }

    private fun setBackButtonVisible(visible: Boolean) {
        val backButtonVisibility = if(visible) View.VISIBLE else View.GONE
        backButtons.forEach { it.visibility = backButtonVisibility }
    }

    /**
     * The presenter is told about every sheet state change so it can react to the panel moving.
     */
    override fun onBottomSheetStateChanged() {
        presenter.onBottomSheetPositionChanged()
    }

    /**
     * Draws a horizontal line at the bottom of selected rows. onDrawOver paints it on top of the
     * item views instead of reserving space for it.
     */
    class HorizontalDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        var endOffset = 0
        var startOffset = 0
        var divider: Drawable? = null
        /**
         * Reused for every child on every draw, so no Rect is allocated while drawing.
         */
        private val mBounds = Rect()

        init {
            // Uses the platform divider drawable, and if it comes back null onDrawOver draws
            // nothing.
            divider = context.resources.getDrawable(android.R.drawable.divider_horizontal_dark)
            if (divider == null) {
                Log.w(
                    TAG,
                    "@android:drawable/divider_horizontal_dark was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()"
                )
            }
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val divider = this.divider
            // Without a layout manager there are no laid-out children to measure, so nothing is
            // drawn.
            if (parent.layoutManager == null || divider == null) {
                return
            }

            draw(c, parent, divider)
        }

        private fun draw(canvas: Canvas, parent: RecyclerView, divider: Drawable) {
            val left: Int
            val right: Int

            // The canvas is saved so that the clip set below is undone by restore at the end.
            canvas.save()
            // With clipToPadding, dividers span only the padded content area and are clipped to
            // it; otherwise they span the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // Children that are being removed or are not yet bound report a negative position
                // and are skipped.
                val childPosition = parent.getChildAdapterPosition(child)

                //draw divider only between items
                if(childPosition >= 0 && childPosition < parent.adapter!!.itemCount - 1) {
                    //no divider after items of view type 0 or 1, nor before items of view type 0
                    val currentItemViewType = parent.adapter!!.getItemViewType(childPosition)
                    // The bound check above makes position+1 valid. For example, with 5 items only
                    // positions 0 to 3 are compared and the last row never gets a divider.
                    val secondItemViewType = parent.adapter!!.getItemViewType(childPosition + 1)
                    // For example, a row of type 3 followed by type 2 gets a divider, while type 3
                    // followed by type 0, or any row of type 1, does not.
                    if (currentItemViewType != 0
                        && currentItemViewType != 1
                        && secondItemViewType != 0
                    ) {
                        parent.getDecoratedBoundsWithMargins(child, mBounds)
                        // Adding translationY makes the divider follow rows while they animate.
                        // For example, bounds bottom 200, translation 10.4 and divider height 2
                        // give bottom 210 and top 208.
                        val bottom = mBounds.bottom + child.translationY.roundToInt()
                        val top = bottom - divider.intrinsicHeight
                        // startOffset and endOffset shrink the line inward from the left and right
                        // edges chosen above.
                        divider.setBounds(left + startOffset, top, right - endOffset, bottom)
                        divider.draw(canvas)
                    }
                }
            }

            canvas.restore()
        }

        companion object {

            /**
             * Used only for the warning logged when the divider drawable is missing.
             */
            private const val TAG = "DividerItem"
        }
    }
}
