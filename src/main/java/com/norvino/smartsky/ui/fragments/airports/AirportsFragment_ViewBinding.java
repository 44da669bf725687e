/*
 * Binds nine views of an AirportsFragment from an inflated layout into the fragment's fields, then
 * clears them on request. The constructor looks up each view by resource id and checks its type.
 * unbind is allowed exactly once; it drops the held fragment and nulls every field set here, so
 * the fragment does not keep views after its layout is gone.
 */
package com.norvino.smartsky.ui.fragments.airports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class AirportsFragment_ViewBinding implements Unbinder {
    private AirportsFragment target;

    public AirportsFragment_ViewBinding(AirportsFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from source or the view is not
        // of the given class; the quoted field name appears in that error.
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", ViewGroup.class);
        // Ids and field names do not always match: filtersListContainer feeds filterContainer,
        // progressBar feeds progress, and emptyViewHint feeds message, so renaming either side
        // means editing this mapping.
        target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filtersListContainer, "field 'filterContainer'", ViewGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.airfieldsList = Utils.findRequiredViewAsType(source, R.id.airfieldsList, "field 'airfieldsList'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.emptyViewHint, "field 'message'", TextView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", LinearLayout.class);
        target.errorViewHint = Utils.findRequiredViewAsType(source, R.id.errorViewHint, "field 'errorViewHint'", TextView.class);
    }

    @Override
    public void unbind() {
        AirportsFragment target = this.target;
        // The target is nulled on the first call, so a second unbind reaches this check and throws
        // instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here; a view field added there must
        // also be cleared here.
        target.contentContainer = null;
        target.filterContainer = null;
        target.refreshLayout = null;
        target.airfieldsList = null;
        target.progress = null;
        target.emptyView = null;
        target.message = null;
        target.errorView = null;
        target.errorViewHint = null;
    }
}
