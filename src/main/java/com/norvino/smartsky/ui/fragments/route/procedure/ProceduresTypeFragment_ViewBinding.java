/*
 * Sets the procedures type fragment's toolbar, empty view and list from a root view and nulls them
 * again on unbind.
 */
package com.norvino.smartsky.ui.fragments.route.procedure;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ProceduresTypeFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ProceduresTypeFragment_ViewBinding implements Unbinder {
  private ProceduresTypeFragment target;

  public ProceduresTypeFragment_ViewBinding(ProceduresTypeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The empty view is kept as a plain View; findRequiredView only checks that the id exists.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which is what
    // makes a repeated call throw.
    ProceduresTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyView = null;
    target.recyclerView = null;
  }
}
