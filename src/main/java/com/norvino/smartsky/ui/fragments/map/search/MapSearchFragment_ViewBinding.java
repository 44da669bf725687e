/*
 * Uses ButterKnife to find the search screen's views inside the source view, store them in the
 * MapSearchFragment's fields, and wire the back and clear buttons to the fragment's click
 * handlers. The constructor does all the binding at once, and unbind reverses it. unbind may run
 * only once per binding, because a second call finds target already null and throws. The two
 * button views are kept in fields so that unbind can detach their listeners.
 */
package com.norvino.smartsky.ui.fragments.map.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class MapSearchFragment_ViewBinding implements Unbinder {
    private MapSearchFragment target;

    private View backButtonView;

    private View clearButtonView;

    public MapSearchFragment_ViewBinding(final MapSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if source has no view with that id or the view
        // is not of the given class. The quoted text names the field in the error message.
        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
        target.searchHint = Utils.findRequiredViewAsType(source, R.id.searchHint, "field 'searchHint'", ViewGroup.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ViewGroup.class);
        target.searchProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'searchProgress'", ProgressBar.class);
        target.searchResultList = Utils.findRequiredViewAsType(source, R.id.searchResultList, "field 'searchResultList'", RecyclerView.class);
        target.resizableContainer = Utils.findRequiredViewAsType(source, R.id.resizableContainer, "field 'resizableContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");

        backButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap reaches onBackButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClick();
            }
        });
        view = Utils.findRequiredView(source, com.mlsdev.android.smartsky.R.id.clearButton, "method 'onClearButtonClick'");

        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearButtonClick();
            }
        });
    }

    @Override
    public void unbind() {

        MapSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the views, so any later unbind call fails fast instead of
        // clearing the fields again.
        this.target = null;

        target.searchInputView = null;
        target.searchHint = null;
        target.emptyView = null;
        target.searchProgress = null;
        target.searchResultList = null;
        target.resizableContainer = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
