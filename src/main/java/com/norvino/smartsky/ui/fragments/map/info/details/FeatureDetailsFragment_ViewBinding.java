/*
 * Wires a FeatureDetailsFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches click listeners that call the fragment's back
 * and close handlers; unbind reverses this. The back and close buttons each exist in an expanded
 * and a collapsed header, and both copies route to the same handler. The four view fields keep the
 * clicked views so unbind can remove their listeners. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.norvino.smartsky.ui.fragments.map.info.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class FeatureDetailsFragment_ViewBinding implements Unbinder {
    private FeatureDetailsFragment target;
    /**
     * Kept only so unbind can clear the click listener on the matching view.
     */
    private View view2131361920;
    private View view2131361921;
    private View view2131361998;
    private View view2131361999;

    public FeatureDetailsFragment_ViewBinding(final FeatureDetailsFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent from the layout, so a
        // missing view surfaces here rather than as a later null.
        target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
        target.headerCollapsed = Utils.findRequiredViewAsType(source, R.id.headerCollapsed, "field 'headerCollapsed'", ViewGroup.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleCollapsed = Utils.findRequiredViewAsType(source, R.id.titleCollapsed, "field 'titleCollapsed'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.actionsContainer = Utils.findRequiredViewAsType(source, R.id.actionsContainer, "field 'actionsContainer'", LinearLayout.class);
        target.featureInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.featureDetailsList, "field 'featureInfoRecyclerView'", RecyclerView.class);
        // Optional lookup: dragHandlerImageView stays null when the layout lacks this id, so
        // fragment code must check it before use.
        target.dragHandlerImageView = Utils.findOptionalViewAsType(source, R.id.dragHandlerImageView, "field 'dragHandlerImageView'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
        view2131361920 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so quick double taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButtonCollapsed, "method 'onBackButtonClick'");
        view2131361921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
        view2131361998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButtonCollapsed, "method 'onCloseButtonClick'");
        view2131361999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
        // The two back buttons are looked up again as ImageButton to build a list;
        // listFilteringNull leaves out null entries, though both lookups here are required.
        target.backButtons = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButtons'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.backButtonCollapsed, "field 'backButtons'", ImageButton.class));
    }

    @Override
    public void unbind() {
        FeatureDetailsFragment target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the view hierarchy be released after the
        // fragment's views are destroyed.
        target.header = null;
        target.headerCollapsed = null;
        target.nestedScrollView = null;
        target.title = null;
        target.titleCollapsed = null;
        target.description = null;
        target.actionsContainer = null;
        target.featureInfoRecyclerView = null;
        target.dragHandlerImageView = null;
        target.backButtons = null;

        // Listeners are removed so the detached views no longer hold the anonymous listeners,
        // which reference the fragment.
        view2131361920.setOnClickListener(null);
        view2131361920 = null;
        view2131361921.setOnClickListener(null);
        view2131361921 = null;
        view2131361998.setOnClickListener(null);
        view2131361998 = null;
        view2131361999.setOnClickListener(null);
        view2131361999 = null;
    }
}
